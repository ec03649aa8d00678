/*
 * Turns login, logout and user-info replies into changes to shared session state, with one of
 * three behaviours chosen by kind. Kind 0 clears the stored account and token and posts a
 * LogoutEvent. Kind 1 posts a LoginEvent and passes the reply through unchanged. Any other kind
 * loads the user's saved settings into the settings proxy and hands the InfoBean on to be saved.
 * The repository's loggedIn flag is shared between the first two branches, so each event is posted
 * only when that flag actually changes.
 */
package app.auth;

import api.ApiResult;
import org.greenrobot.eventbus.EventBus;
import store.ConfigManager;
import store.SessionStore;
import events.LoginEvent;
import events.LogoutEvent;
import com.google.gson.Gson;
import locator.ServiceLocator;
import logging.Logger;
import logging.LogProvider;
import app.repository.BaseRepository;
import app.rx.Function;
import store.KeyValueStore;
import app.ui.ToastUtils;

import com.calvenia.datacenter.http.modules.base.user.beans.InfoBean;
import com.calvenia.datacenter.proxy.beans.UserSettingInfo;

public final class AuthStateMapper implements Function {

	/**
	 * Selects the branch in apply: 0 and 1 are matched exactly, and every other value, negatives
	 * included, takes the default branch.
	 */
	public final int kind;
	public final AuthRepository repository;
	/**
	 * Put into the log text and into the posted Login or Logout event, and tested against a fixed
	 * set of values in the default branch.
	 */
	public final int code;

	public AuthStateMapper(AuthRepository repository_,int code_,int kind_) {
		kind = kind_;
		repository = repository_;
		code = code_;
	}

	@Override
	public Object apply(Object input) {
		switch(kind) {

			case 0:
			{
				Object result = input;   // the logout reply (LogoutBean, or the error step's SUCCESS)
				AuthRepository repo = repository;
				SessionStore store = SessionStore.getInstance();
				// Account and token are cleared on every call, even when no session is active;
				// only the log line and the event depend on the flag.
				store.setAccount(null);
				store.setToken(null);
				// A second logout in a row finds loggedIn false and posts nothing, so two logouts
				// produce one LogoutEvent.
				if (repo.loggedIn) {
					repo.loggedIn = false;
					String msg = "onLogout. code: " + code + ", data: null";
					((Logger) ServiceLocator.get(LogProvider.class)).info("com.calvenia.datacenter.repository.VerifyRepository", msg);
					EventBus bus = repo.getEventBus();
					bus.post(new LogoutEvent(code));
				}
				// Whatever reply came in, downstream steps always receive ApiResult.EMPTY.
				return ApiResult.EMPTY;
			}

			case 1:
			{
				ApiResult result = (ApiResult) input;
				AuthRepository repo = repository;
				// A repeated login while already logged in returns the reply unchanged without
				// posting a second LoginEvent.
				if (repo.loggedIn) {
					return result;
				}
				// The flag is set before the event is posted, so the repository already reads as
				// logged in when the event goes out.
				repo.loggedIn = true;
				String msg = "onLogin: " + code;
				((Logger) ServiceLocator.get(LogProvider.class)).info("com.calvenia.datacenter.repository.VerifyRepository", msg);
				EventBus bus = repo.getEventBus();
				bus.post(new LoginEvent(code));
				return result;
			}

			default:
			{
				InfoBean result = (InfoBean) input;
				BaseRepository repo = repository;
				int code_ = code;
				// Only these six codes post the event; for any other code the branch goes straight
				// to loading the settings.
				if (code_ == 10001  ||  code_ == 10002
						||  code_ == 10000  ||  code_ == 10003
						 ||  code_ == 10004  ||  code_ == 10012) {
					String msg = "onRegister: " + result.getUser_id();
					((Logger) ServiceLocator.get(LogProvider.class)).info("com.calvenia.datacenter.repository.VerifyRepository", msg);
					EventBus bus = repo.getEventBus();
					result.getUser_id();
					bus.post(new ToastUtils());
				}
				// The user id is set on the shared proxy before its data, and both are overwritten
				// on each call.
				ConfigManager proxy = ConfigManager.getUserSettingProxy();
				long id = result.getUser_id();
				proxy.userId = id;
				// Load the user's stored settings, falling back to defaults
				KeyValueStore mgr = KeyValueStore.forUser(id);
				// The settings are kept as JSON under a per-user key; null means nothing has been
				// saved for this user yet.
				String value = mgr.getString("data_center_user_setting_info");
				UserSettingInfo info;
				if(value != null) {
					try {
						info = (UserSettingInfo) new Gson().fromJson(value, UserSettingInfo.class);
					} catch(Exception ex) {
						((Logger) ServiceLocator.get(LogProvider.class)).error("com.calvenia.datacenter.proxy.UserSettingInfoProxy", "Parse UserSettingInfo failed", ex);
						String msg = "Local kv invalid, k: data_center_user_setting_info, v: " + value;
						((Logger) ServiceLocator.get(LogProvider.class)).warn("com.calvenia.datacenter.proxy.UserSettingInfoProxy", msg);
						// The entry that failed to parse is deleted, so the next load for this
						// user finds null and gets defaults without logging the error again.
						KeyValueStore.forUser(id).remove("data_center_user_setting_info");
						info = new UserSettingInfo();
					}
				} else {
					info = new UserSettingInfo();
				}
				proxy.data = info;
				// The mapper's output is whatever saveUserInfo returns for this InfoBean, not the
				// settings object.
				return UserInfoMapper.getInstance().saveUserInfo(result);
			}

		}
	}
}
