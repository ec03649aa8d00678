package app.auth;

import com.calvenia.datacenter.http.modules.base.user.passport.beans.RegisterBean;
import com.calvenia.datacenter.http.modules.base.user.passport.beans.RegisterByPhoneBean;

import java.util.HashMap;

import app.core.TaskRequest;

import io.reactivex.functions.Function;

/**
 * Builds the registration call once the upstream Boolean arrives. Type 0 registers by email, and
 * every other type registers by phone.
 */
public final class RegisterRequest implements Function {
    public final int type;
    public final String account;
    public final String password;
    public final String verifyCode;
    public final String inviteCode;

    public RegisterRequest(int type, String account, String password, String verifyCode, String inviteCode) {
        this.type = type;
        this.account = account;
        this.password = password;
        this.verifyCode = verifyCode;
        this.inviteCode = inviteCode;
    }

    @Override // u5.d
    public final Object apply(Object obj) {
        Boolean ready = (Boolean) obj;
        switch (this.type) {
            case 0:
                HashMap hashMap = new HashMap();
                hashMap.put("email", this.account);
                hashMap.put("password", this.password);
                String str = this.verifyCode;
                // A null verify or invite code is left out of the params rather than sent, while
                // an empty string is still sent.
                if (str != null) {
                    hashMap.put("verify_code", str);
                }
                String str2 = this.inviteCode;
                if (str2 != null) {
                    hashMap.put("invite_code", str2);
                }
                TaskRequest apiRequest2 = new TaskRequest("/api/user/passport/register");
                apiRequest2.params = hashMap;
                // Type 0 parses into RegisterBean and the phone branch into RegisterByPhoneBean,
                // which InstanceCreator types 2 and 3 take their tokens from.
                return apiRequest2.execute(RegisterBean.class);
            default:
                HashMap hashMap2 = new HashMap();
                hashMap2.put("phone", this.account);
                hashMap2.put("password", this.password);
                String str3 = this.verifyCode;
                if (str3 != null) {
                    hashMap2.put("verify_code", str3);
                }
                String str4 = this.inviteCode;
                if (str4 != null) {
                    hashMap2.put("invite_code", str4);
                }
                TaskRequest apiRequest22 = new TaskRequest("/api/user/passport/registerByPhone");
                apiRequest22.params = hashMap2;
                return apiRequest22.execute(RegisterByPhoneBean.class);
        }
    }
}
