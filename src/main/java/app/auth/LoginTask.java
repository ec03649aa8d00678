/*
 * Builds and returns a login pipeline for one credential pair, with the pipeline chosen by kind;
 * call only assembles the chain. Kinds 0, 1 and 3 start from the network module's prepared client
 * and add a VerifyCodeRequest step. They then add a mapping step and finish with a
 * LoginResultMapper that calls completeLogin. Kind 2 and the default post the credentials to a
 * login endpoint and then check the reply with a LoginResultMapper, which ends any existing
 * session first. They then map the reply and finish with another LoginResultMapper. The request
 * stages are scheduled on the background scheduler.
 */
package app.auth;

import app.core.TaskRequest;
import app.dispatch.CallbackHandler;
import app.http.HttpClient;
import locator.ServiceLocator;
import app.module.NetworkModule;
import app.request.VerifyCodeRequest;
import app.rx.Schedulers;
import app.task.ChainedTask;
import app.task.DisposableTask;

import com.calvenia.datacenter.http.modules.base.user.passport.beans.LoginByAccountBean;
import com.calvenia.datacenter.http.modules.base.user.passport.beans.LoginByPhoneCodeBean;

import java.util.HashMap;
import java.util.concurrent.Callable;

public final class LoginTask implements Callable {

    public final int kind;
    public final AuthRepository repository;
    /**
     * Their meaning depends on kind: phone and verify code for kind 2, account and password for
     * the default, and the two VerifyCodeRequest arguments for kinds 0, 1 and 3.
     */
    public final String identifier, secret;

    public LoginTask(AuthRepository repository_, String identifier_, String secret_, int kind_) {
        kind = kind_;
        repository = repository_;
        identifier = identifier_;
        secret = secret_;
    }

    @Override
    public Object call(){
        switch (kind) {
            case 0: {
                DisposableTask source = ((HttpClient) ServiceLocator.get(NetworkModule.class))
                        .prepare()
                        .scheduleOn(Schedulers.background());
                // The first VerifyCodeRequest argument is 1 here, 2 in kind 1 and 3 in kind 3; the
                // identifier and secret are passed the same way in all three.
                DisposableTask verified = new ChainedTask(source, new VerifyCodeRequest(1, identifier, secret), 0)
                        .scheduleOn(Schedulers.background());
                ChainedTask mapped = new ChainedTask(verified, new InstanceCreator(0), 1);
                // Mapper kind 1 ignores its input and calls completeLogin(10003).
                return new ChainedTask(mapped, new LoginResultMapper(repository, 1), 0);
            }

            case 1: {
                DisposableTask source = ((HttpClient) ServiceLocator.get(NetworkModule.class))
                        .prepare()
                        .scheduleOn(Schedulers.background());
                DisposableTask verified = new ChainedTask(source, new VerifyCodeRequest(2, identifier, secret), 0)
                        .scheduleOn(Schedulers.background());
                ChainedTask mapped = new ChainedTask(verified, new InstanceCreator(1), 1);
                // Mapper kind 2 calls completeLogin(10012).
                return new ChainedTask(mapped, new LoginResultMapper(repository, 2), 0);
            }

            case 2: {
                HashMap params = new HashMap<>();
                params.put("phone", identifier);
                params.put("verify_code", secret);
                // The request body uses the keys "phone" and "verify_code" for the identifier and
                // secret.
                TaskRequest request = new TaskRequest("/api/user/passport/loginByPhoneCode");
                request.params = params;
                DisposableTask response = request.post(LoginByPhoneCodeBean.class)
                        .scheduleOn(Schedulers.background());
                // Mapper kind 11 logs out any active session before the LoginByPhoneCodeBean
                // continues down the chain.
                DisposableTask checked = new ChainedTask(response, new LoginResultMapper(repository, 11), 0)
                        .scheduleOn(Schedulers.background());
                ChainedTask mapped = new ChainedTask(checked, new InstanceCreator(9), 1);
                // Mapper kind 12 has no case of its own, so it takes the default branch and calls
                // completeLogin(4).
                return new ChainedTask(mapped, new LoginResultMapper(repository, 12), 0);
            }

            case 3: {
                DisposableTask source = ((HttpClient) ServiceLocator.get(NetworkModule.class))
                        .prepare()
                        .scheduleOn(Schedulers.background());
                DisposableTask verified = new ChainedTask(source, new VerifyCodeRequest(3, identifier, secret), 0)
                        .scheduleOn(Schedulers.background());
                // This path maps with CallbackHandler(28) instead of an InstanceCreator, then
                // mapper kind 0 calls completeLogin(10004).
                ChainedTask mapped = new ChainedTask(verified, new CallbackHandler(28), 1);
                return new ChainedTask(mapped, new LoginResultMapper(repository, 0), 0);
            }

            // Every kind outside 0–3 logs in with account and password.
            default: {
                HashMap params = new HashMap<>();
                params.put("account", identifier);
                params.put("password", secret);
                TaskRequest request = new TaskRequest("/api/user/passport/loginByAccount");
                request.params = params;
                DisposableTask response = request.post(LoginByAccountBean.class)
                        .scheduleOn(Schedulers.background());
                // Mapper kind 6 applies the same logout-first check as kind 11, here to a
                // LoginByAccountBean.
                DisposableTask checked = new ChainedTask(response, new LoginResultMapper(repository, 6), 0)
                        .scheduleOn(Schedulers.background());
                ChainedTask mapped = new ChainedTask(checked, new InstanceCreator(4), 1);
                // Mapper kind 7 calls completeLogin(3).
                return new ChainedTask(mapped, new LoginResultMapper(repository, 7), 0);
            }
        }
    }

}
