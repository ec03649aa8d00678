/*
 * Builds and runs a registration request once the upstream Boolean arrives, using the fields
 * captured at construction. Type 0 sends the account as "email" to the register endpoint and
 * parses a RegisterBean. Any other type sends it as "phone" to registerByPhone and parses a
 * RegisterByPhoneBean.
 */
package app.auth;

import com.calvenia.datacenter.http.modules.base.user.passport.beans.RegisterBean;
import com.calvenia.datacenter.http.modules.base.user.passport.beans.RegisterByPhoneBean;

import java.util.HashMap;

import app.core.TaskRequest;

import io.reactivex.functions.Function;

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

    @Override
    public final Object apply(Object input) {
        // The input is only cast, so a non-Boolean input throws ClassCastException before any
        // request is built.
        Boolean ready = (Boolean) input;
        switch (this.type) {
            case 0:
                HashMap emailParams = new HashMap();
                emailParams.put("email", this.account);
                emailParams.put("password", this.password);
                // An optional code is added only when it is non-null, so a null code leaves its
                // key out of the request. An empty string is still sent.
                if (this.verifyCode != null) {
                    emailParams.put("verify_code", this.verifyCode);
                }
                if (this.inviteCode != null) {
                    emailParams.put("invite_code", this.inviteCode);
                }
                TaskRequest emailRequest = new TaskRequest("/api/user/passport/register");
                emailRequest.params = emailParams;
                // Whatever execute produces for the bean class becomes this function's result
                // unchanged.
                return emailRequest.execute(RegisterBean.class);
            default:
                HashMap phoneParams = new HashMap();
                phoneParams.put("phone", this.account);
                phoneParams.put("password", this.password);
                if (this.verifyCode != null) {
                    phoneParams.put("verify_code", this.verifyCode);
                }
                if (this.inviteCode != null) {
                    phoneParams.put("invite_code", this.inviteCode);
                }
                TaskRequest phoneRequest = new TaskRequest("/api/user/passport/registerByPhone");
                phoneRequest.params = phoneParams;
                return phoneRequest.execute(RegisterByPhoneBean.class);
        }
    }
}
