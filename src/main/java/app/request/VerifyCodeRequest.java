/*
 * Builds a registration request as one Function step of a chain. apply ignores its input and puts
 * the account, plus any invite code, into the params. It then picks the endpoint and the answer
 * class from type and returns the posted request for the rest of the chain.
 */
package app.request;

import app.core.TaskRequest;

import com.calvenia.datacenter.http.modules.base.user.passport.beans.RegisterByDypnsBean;
import com.calvenia.datacenter.http.modules.base.user.passport.beans.RegisterByGoogleBean;
import com.calvenia.datacenter.http.modules.base.user.passport.beans.RegisterByPhoneCodeBean;

import io.reactivex.functions.Function;

import java.util.HashMap;

/**
 * Registers the third-party account the server answered "not registered" (ret 107) for:
 * type 1 phone + SMS code, 2 one-tap, 3 Google; invitation is the optional invite code.
 */
public final class VerifyCodeRequest implements Function<Object, Object> {
    public final int type;
    public final String account;
    public final String invitation;

    public VerifyCodeRequest(int type, String account, String invitation) {
        this.type = type;
        this.account = account;
        this.invitation = invitation;
    }

    @Override
    public Object apply(Object ready) {
        HashMap params = new HashMap();
        params.put("account", account);
        // A null invitation leaves the invite_code key out of the params entirely.
        if (invitation != null) {
            params.put("invite_code", invitation);
        }
        TaskRequest request;
        Class beanClass;
        switch (type) {
            case 1:
                request = new TaskRequest("/api/user/passport/registerByPhoneCode");
                beanClass = RegisterByPhoneCodeBean.class;
                break;
            case 2:
                request = new TaskRequest("/api/user/passport/registerByDypns");
                beanClass = RegisterByDypnsBean.class;
                break;
            // Every type other than 1 and 2 lands here, including 3 and any unexpected value such
            // as 0, so those all register through the Google endpoint.
            default:
                request = new TaskRequest("/api/user/passport/registerByGoogle");
                beanClass = RegisterByGoogleBean.class;
                break;
        }
        request.params = params;
        // The params are set after the endpoint is chosen, so every branch sends the same account
        // and invite code. Only the endpoint path and the answer class differ.
        return request.post(beanClass);
    }
}
