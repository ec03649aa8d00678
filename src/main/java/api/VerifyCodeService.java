/*
 * Asks the server, through one shared instance, to send a verification code to an e-mail address
 * or a phone number. Each call builds a POST TaskRequest with one parameter and returns its
 * Single.
 */
package api;

import app.core.TaskRequest;

import io.reactivex.Single;

import java.util.HashMap;

/**
 * Verification codes: asks the server to send a code to an e-mail address or a phone number.
 */
public final class VerifyCodeService {
    private static final VerifyCodeService INSTANCE = new VerifyCodeService();

    private VerifyCodeService() {
    }

    public static VerifyCodeService getInstance() {
        return INSTANCE;
    }

    public Single sendEmailCode(String email) {
        HashMap params = new HashMap<>();
        params.put("email", email);
        TaskRequest request = new TaskRequest("/api/user/passport/sendEmailCode");
        request.params = params;
        // The caller must subscribe to the returned Single for its answer, which is read as a
        // plain Object.
        return request.post(Object.class);
    }

    public Single sendPhoneCode(String phone) {
        HashMap params = new HashMap<>();
        params.put("phone", phone);
        TaskRequest request = new TaskRequest("/api/user/passport/sendPhoneCode");
        request.params = params;
        return request.post(Object.class);
    }
}
