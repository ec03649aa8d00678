/*
 * Maps each stage of a login or logout pipeline to its next step, with the step chosen by kind.
 * Most kinds ignore their input and call completeLogin with a fixed code. Kinds 6, 9 and 11 take a
 * login reply bean: if a session is already active, they chain a logout ahead of it, and otherwise
 * they emit the bean at once. Kind 8 turns a failure into a logout followed by two ErrorMapper
 * steps. LoginTask builds its chains from these kinds.
 */
package app.auth;

import api.ApiResult;
import app.dispatch.CallbackAdapter;
import errors.ApiException;
import app.rx.Function;
import app.rx.Observable;
import app.task.ChainedTask;

import com.calvenia.datacenter.http.modules.base.user.passport.beans.LoginByAccountBean;
import com.calvenia.datacenter.http.modules.base.user.passport.beans.LoginByGoogleBean;
import com.calvenia.datacenter.http.modules.base.user.passport.beans.LoginByPhoneCodeBean;

public final class LoginResultMapper implements Function {

	/**
	 * Kinds 0–4, 7, 10 and every value above 11 (or below 0) end in completeLogin; each of these
	 * maps to a fixed code that is passed on unchanged.
	 */
	public final int kind;
	public final AuthRepository repository;

	public LoginResultMapper(AuthRepository repository_,int kind_) {
		kind = kind_;
		repository = repository_;
	}

	@Override
	public Object apply(Object input) {
		switch (kind) {
			case 0: {
				return repository.completeLogin(10004);
			}
			case 1: {
				return repository.completeLogin(10003);
			}
			case 2: {
				return repository.completeLogin(10012);
			}
			case 3: {
				return repository.completeLogin(10002);
			}
			case 4: {
				return repository.completeLogin(10001);
			}
			case 5: {
				ApiResult result = (ApiResult) input;
				// The ApiResult is cast and not used; the branch always returns a logout with
				// arguments 5 and false.
				return repository.logout(5, false);
			}
			case 6: {
				LoginByAccountBean result = (LoginByAccountBean) input;
				AuthRepository repository_ = repository;
				// An existing session is logged out before the new login result is passed on
				if (repository_.loggedIn) {
					// The bean is wrapped in a CallbackAdapter with tag 10 and chained after
					// logout(4, true), so the earlier session is ended before the new login result
					// goes on.
					return new ChainedTask(repository_.logout(4, true), new CallbackAdapter(result, 10), 1);
				} else {
					return Observable.just(result);
				}
			}

			case 7: {
				return repository.completeLogin(3);
			}

			case 8: {
				Throwable ex = (Throwable) input;
				AuthRepository repository_ = repository;
				boolean logout = false;
				// The flag is false only for an ApiException whose code is 100; any other
				// throwable, including an ApiException with code 101, gives true.
				if (!(ex instanceof ApiException && ((ApiException) ex).code == 100)) {
					logout = true;
				}
				// The same throwable goes to both ErrorMapper steps, with chaining mode 2 on the
				// inner link and 0 on the outer one.
				return new ChainedTask(
						new ChainedTask(repository_.logout(3, logout), new ErrorMapper(0, ex), 2),
						new ErrorMapper(1, ex),
						0);
			}

			case 9: {
				LoginByGoogleBean result = (LoginByGoogleBean) input;
				AuthRepository repository_ = repository;
				if (repository_.loggedIn) {
					// Same pattern as kind 6, for a Google login reply, with adapter tag 11.
					return new ChainedTask(repository_.logout(4, true), new CallbackAdapter(result, 11), 1);
				} else {
					return Observable.just(result);
				}
			}

			case 10: {
				ApiResult result = (ApiResult) input;
				// The input is ignored, so this branch always calls completeLogin(5).
				return repository.completeLogin(5);
			}

			case 11: {
				LoginByPhoneCodeBean result = (LoginByPhoneCodeBean) input;
				AuthRepository repository_ = repository;
				if (repository_.loggedIn) {
					// Same pattern as kind 6, for a phone-code login reply, with adapter tag 12.
					return new ChainedTask(repository_.logout(4, true), new CallbackAdapter(result, 12), 1);
				} else {
					return Observable.just(result);
				}
			}
			default: {
				// Reached by kind 12, which LoginTask's phone-code chain uses, and by any other
				// unmatched kind.
				return repository.completeLogin(4);
			}
		}
	}

}
