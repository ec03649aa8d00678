/*
 * Routes many small callbacks through one class, with the int mode choosing the behaviour of each
 * method. As a Consumer it logs load failures and, in mode 17, does the one-time startup wiring of
 * managers and rule downloaders. As a Function it transforms stream values: it persists and
 * announces config changes, checks the app version, merges plans with promotions, builds invite
 * info and stores a token. pairOf combines two values for zip, parseResponse turns HTTP responses
 * into beans, and the bridge methods answer bridge calls with JSON or navigator actions. Each
 * method switches on the same field, and a mode a method does not list takes that method's default
 * branch.
 */
package app.dispatch;

import android.content.res.Resources;
import android.text.TextUtils;
import android.util.Pair;

import app.auth.CommonRepository;
import app.auth.AuthRepository;
import app.auth.RouteController;
import app.auth.ShopRepository;
import app.auth.UserInfoMapper;
import app.repository.BaseRepository;
import app.blacklist.BlackGlobalRuleManager;
import app.blacklist.BlackInRuleManager;
import app.blacklist.BlackOutRuleManager;
import app.bridge.BridgeCallback;
import app.bridge.BridgeFeature;
import app.bridge.BridgeHandler;
import reactive.ChainedTask;
import config.ConfigProvider;
import app.core.ApiCall;
import app.core.ResponseParser;
import app.core.TaskRunner;
import app.creator.ResponseBeanAdapter;
import notice.DeviceState;
import errors.ApiException;
import events.ApiConfigChangedEvent;
import events.ServerConfigChangedEvent;
import app.func.BiFunction;
import app.func.Consumer;
import app.func.Function;
import app.http.HttpChain;
import app.json.JsonParser;
import locator.ServiceLocator;
import logging.LogProvider;
import manager.AccountManager;
import security.CertManager;
import manager.ConnectionManager;
import mapper.ListMapper;
import app.managers.ReadyListener;
import app.managers.UserStateManager;
import app.model.InviteInfo;
import app.model.PlanItem;
import app.model.PlanList;
import app.network.NetworkMonitor;
import app.parse.BodyReader;
import logging.Logger;
import app.platform.MainNavigator;
import app.listener.ListenerRegistry;
import api.ApiResult;
import app.rules.GlobalRuleManager;
import app.rules.InRuleManager;
import app.rules.OutRuleManager;
import reactive.Observable;
import app.steps.ChainStep;
import store.ConfigManager;
import store.SessionStore;
import app.tasks.TaskChain;
import app.util.AppContext;

import com.calvenia.vpn.R;
import com.calvenia.centralhub.services.config.beans.DataBean;
import com.calvenia.centralhub.services.config.beans.ServerConfigBean;
import com.calvenia.centralhub.services.config.beans.VersionBean;
import com.calvenia.datacenter.http.modules.base.base.beans.ConfigBean;
import com.calvenia.datacenter.http.modules.base.beans.UploadOSSBean;
import com.calvenia.datacenter.http.modules.base.hall.activity.beans.BuyVipActivityBean;
import com.calvenia.datacenter.http.modules.base.hall.activity.beans.InviteActivityBean;
import com.calvenia.datacenter.http.modules.base.trans.shop.beans.PlansBean;
import com.calvenia.datacenter.http.modules.base.trans.shop.beans.PlansByIdBean;
import com.calvenia.datacenter.http.modules.base.user.beans.InfoBean;
import com.calvenia.datacenter.http.modules.base.user.passport.beans.RegisterByGoogleBean;
import com.tencent.mmkv.MMKV;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public final class CallbackHandler implements Consumer, BridgeHandler, BridgeFeature, ResponseParser, Function, BiFunction {
    /**
     * Picks the branch taken by every method below. It is set once in the constructor and never
     * changes.
     */
    public final int mode;

    public CallbackHandler(int mode) {
        this.mode = mode;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public void accept(Object input) {
        // Modes 10 to 14 and the default branch all cast the input to Throwable and log it, each
        // under its own tag. Passing any other type in those modes throws ClassCastException.
        switch (this.mode) {
            case 0: {
                // The Boolean is never read; any emission triggers a navigator refresh.
                Boolean value = (Boolean) input;
                MainNavigator.getInstance().refresh();
                return;
            }
            case 10: {
                Throwable t = (Throwable) input;
                Logger logger = (Logger) ServiceLocator.get(LogProvider.class);
                logger.exception("com.calvenia.datacenter.manager.AccountManager", "Load account info failed.", t);
                return;
            }
            case 11: {
                Throwable t = (Throwable) input;
                Logger logger = (Logger) ServiceLocator.get(LogProvider.class);
                logger.exception("com.calvenia.datacenter.manager.ApiServerManager", "pickFastestApiServer failed", t);
                return;
            }
            case 12: {
                Throwable t = (Throwable) input;
                Logger logger = (Logger) ServiceLocator.get(LogProvider.class);
                logger.exception("com.calvenia.datacenter.manager.LotteryManager", "Load lottery desc failed.", t);
                return;
            }
            case 13: {
                Throwable t = (Throwable) input;
                Logger logger = (Logger) ServiceLocator.get(LogProvider.class);
                logger.exception("com.calvenia.datacenter.manager.MessageManager", "Load message unread failed.", t);
                return;
            }
            case 14: {
                Throwable t = (Throwable) input;
                Logger logger = (Logger) ServiceLocator.get(LogProvider.class);
                logger.exception("com.calvenia.datacenter.manager.notice.NoticesManager", "Load notices failed.", t);
                return;
            }
            // Each manager below is guarded by its own initialized flag, so repeated emissions
            // wire its listeners only once and never register the same manager twice.
            case 17: {
                ApiResult apiResult = (ApiResult) input;
                UserStateManager userStateManager = UserStateManager.getInstance();
                if (!userStateManager.initialized) {
                    userStateManager.initialized = true;
                    // An existing session is replayed through onLogin(null) before subscribing,
                    // because registering alone would only deliver later auth events.
                    if (AuthRepository.getInstance().loggedIn) {
                        userStateManager.onLogin(null);
                    }
                    AuthRepository.getInstance().events().register(userStateManager);
                }
                DeviceState deviceState = DeviceState.getInstance();
                if (!deviceState.initialized) {
                    deviceState.initialized = true;
                    // The listener is added before the ready check, so a network that becomes
                    // ready later is still seen. A network that is already ready triggers an
                    // immediate refresh.
                    NetworkMonitor.addListener(new ReadyListener(deviceState, 3));
                    if (NetworkMonitor.getInstance().ready) {
                        deviceState.refresh();
                    }
                }
                ConnectionManager connectionManager = ConnectionManager.getInstance();
                if (!connectionManager.initialized) {
                    connectionManager.initialized = true;
                    // State is refreshed once with false before the manager starts receiving
                    // network, config listener, auth and route events.
                    connectionManager.refresh(false);
                    NetworkMonitor.addListener(new ReadyListener(connectionManager, 2));
                    ((LinkedList) ConfigManager.getListenerProxy().data).add(connectionManager);
                    AuthRepository.getInstance().events().register(connectionManager);
                    RouteController.getInstance().events().register(connectionManager);
                }
                AccountManager accountManager = AccountManager.getInstance();
                if (!accountManager.initialized) {
                    accountManager.initialized = true;
                    // Persisted account data is restored before any registered listener can
                    // deliver updates.
                    accountManager.restore();
                    AuthRepository.getInstance().events().register(accountManager);
                    ShopRepository.getInstance().events().register(accountManager);
                    NetworkMonitor.addListener(new ReadyListener(accountManager, 0));
                    ((LinkedList) ListenerRegistry.getInstance().listeners).add(accountManager);
                }
                // The six rule managers are created lazily, each with a fixed name string, but
                // start() runs on every emission of this mode, not only the first.
                if (InRuleManager.instance == null) {
                    InRuleManager.instance = new InRuleManager("com.calvenia.datacenter.manager.rule.download.InRuleManager");
                }
                InRuleManager.instance.start();
                if (OutRuleManager.instance == null) {
                    OutRuleManager.instance = new OutRuleManager("com.calvenia.datacenter.manager.rule.download.OutRuleManager");
                }
                OutRuleManager.instance.start();
                if (GlobalRuleManager.instance == null) {
                    GlobalRuleManager.instance = new GlobalRuleManager("com.calvenia.datacenter.manager.rule.download.GlobalRuleManager");
                }
                GlobalRuleManager.instance.start();
                if (BlackInRuleManager.instance == null) {
                    BlackInRuleManager.instance = new BlackInRuleManager("com.calvenia.datacenter.manager.rule.download.black.BlackInRuleManager");
                }
                BlackInRuleManager.instance.start();
                if (BlackOutRuleManager.instance == null) {
                    BlackOutRuleManager.instance = new BlackOutRuleManager("com.calvenia.datacenter.manager.rule.download.black.BlackOutRuleManager");
                }
                BlackOutRuleManager.instance.start();
                if (BlackGlobalRuleManager.instance == null) {
                    BlackGlobalRuleManager.instance = new BlackGlobalRuleManager("com.calvenia.datacenter.manager.rule.download.black.BlackGlobalRuleManager");
                }
                BlackGlobalRuleManager.instance.start();
                ListenerRegistry listenerRegistry = ListenerRegistry.getInstance();
                if (!listenerRegistry.initialized) {
                    listenerRegistry.initialized = true;
                    // The registry loads once, then watches network readiness like the managers
                    // above.
                    listenerRegistry.load();
                    NetworkMonitor.addListener(new ReadyListener(listenerRegistry, 1));
                }
                // The cert manager is created and started the same way as the rule managers.
                if (CertManager.instance == null) {
                    CertManager.instance = new CertManager("com.calvenia.datacenter.manager.OAIDCertManager");
                }
                CertManager.instance.start();
                return;
            }
            default: {
                Throwable t = (Throwable) input;
                Logger logger = (Logger) ServiceLocator.get(LogProvider.class);
                // Any mode not listed above logs its input as a getApiConfig failure.
                logger.exception("com.calvenia.datacenter.repository.CommonRepository", "getApiConfig exception", t);
                return;
            }
        }
    }

    @Override
    public Object apply(Object input) {
        switch (this.mode) {
            case 15: {
                ConfigBean configBean = (ConfigBean) input;
                ConfigManager configManager = ConfigManager.apiConfig();
                // Because Objects.equals is used, an equal bean leaves the cache, the MMKV copy
                // and the listeners untouched. Only a real change is written and announced.
                if (!Objects.equals((ConfigBean) configManager.value, configBean)) {
                    configManager.value = configBean;
                    // The new config is written as JSON into the data_center MMKV instance under
                    // this key, so it persists across app restarts.
                    MMKV.mmkvWithID("data_center").encode("data_center_api_config_7", new JsonParser().toJson((ConfigBean) configManager.value));
                    ConfigChangeListener listener = (ConfigChangeListener) configManager.listener;
                    // Without a registered listener the change is still cached and persisted, but
                    // no event is posted.
                    if (listener != null) {
                        BaseRepository repository = (CommonRepository) listener.repository;
                        repository.getClass();
                        LogProvider logProvider = ServiceLocator.get(LogProvider.class);
                        String message = "onApiConfigChanged: " + configBean;
                        ((Logger) logProvider).info("com.calvenia.datacenter.repository.CommonRepository", message);
                        repository.events().post(new ApiConfigChangedEvent(configBean));
                    }
                }
                // The input is returned unchanged whether or not it differed, so the stream
                // continues with the same bean.
                return configBean;
            }
            case 16: {
                ApiResult result = (ApiResult) input;
                List steps = (List) TaskChain.getInstance().steps;
                ApiResult empty = ApiResult.NONE;
                // With no steps the result is a single Observable of NONE. Otherwise one
                // Observable of NONE per step is folded with zip through the mode-21 pairOf, which
                // also yields NONE. For three steps the chain is just, then zip(just, just), then
                // zip(that, just).
                if (steps != null && !steps.isEmpty()) {
                    Observable chain = null;
                    for (ChainStep step : (List<ChainStep>) steps) {
                        step.getClass();
                        if (chain == null) {
                            chain = Observable.just(empty);
                        } else {
                            chain = Observable.zip(chain, Observable.just(empty), new CallbackHandler(21));
                        }
                    }
                    return chain;
                }
                return Observable.just(empty);
            }
            case 18: {
                Throwable t = (Throwable) input;
                Logger logger = (Logger) ServiceLocator.get(LogProvider.class);
                logger.exception("com.calvenia.datacenter.repository.CommonRepository", "getServerConfigFromServer error", t);
                // On failure the server config already cached in ConfigManager is emitted instead,
                // so downstream code keeps the last known value.
                return (ServerConfigBean) ConfigManager.serverConfig().value;
            }
            case 19: {
                ServerConfigBean serverConfigBean = (ServerConfigBean) input;
                VersionBean data = serverConfigBean.getData().getVersion();
                ApiResult none = ApiResult.NONE;
                // Returns NONE when no Android version data exists or the installed build is not
                // older. For example, installed versionCode 40 against a server version_code of 42
                // yields an ApiResult carrying the Android data, while 42 or higher yields NONE.
                if (data == null || data.getAndroid() == null || AppContext.versionCode() >= data.getAndroid().getVersion_code()) {
                    return none;
                }
                return new ApiResult(data.getAndroid());
            }
            case 20: {
                ServerConfigBean serverConfigBean = (ServerConfigBean) input;
                ConfigManager configManager = ConfigManager.serverConfig();
                // Unlike mode 15, this compares references. A newly parsed bean that equals the
                // cached one is still stored, persisted and announced.
                if ((ServerConfigBean) configManager.value != serverConfigBean) {
                    configManager.value = serverConfigBean;
                    MMKV.mmkvWithID("data_center").encode("data_center_server_config_2", new JsonParser().toJson((ServerConfigBean) configManager.value));
                    ConfigChangeListener listener = (ConfigChangeListener) configManager.listener;
                    if (listener != null) {
                        BaseRepository repository = (CommonRepository) listener.repository;
                        repository.getClass();
                        LogProvider logProvider = ServiceLocator.get(LogProvider.class);
                        String message = "onServerConfigChanged: " + serverConfigBean;
                        ((Logger) logProvider).info("com.calvenia.datacenter.repository.CommonRepository", message);
                        ServerConfigChangedEvent event = new ServerConfigChangedEvent(serverConfigBean, 0);
                        repository.events().post(event);
                    }
                }
                // As in mode 15, the incoming bean is passed on whether or not it replaced the
                // cached one.
                return serverConfigBean;
            }
            case 23: {
                ConfigBean configBean = (ConfigBean) input;
                // The config is ignored; only completion is signalled with NONE.
                return ApiResult.NONE;
            }
            case 26: {
                Pair pair = (Pair) input;
                HashMap map = new HashMap<>();
                // Promotion entries are indexed by target only when the activity is active and has
                // content. A later entry with the same target replaces an earlier one.
                if (((BuyVipActivityBean) pair.second).isStatus() && ((BuyVipActivityBean) pair.second).getContent() != null) {
                    for (BuyVipActivityBean.ContentBean content : ((BuyVipActivityBean) pair.second).getContent()) {
                        map.put(content.getTarget(), content);
                    }
                }
                // Every plan yields one PlanItem, in server order. For example, a plan with
                // product id p1 gets the desc of the content whose target is p1, and a plan with
                // no matching target gets desc null.
                int size = ((PlansBean) pair.first).getPlans().size();
                ArrayList<PlanItem> plans = new ArrayList<>(size);
                for (PlansBean.PlanGoodsBean plan : ((PlansBean) pair.first).getPlans()) {
                    BuyVipActivityBean.ContentBean contentNode = (BuyVipActivityBean.ContentBean) map.get(plan.getProduct_id());
                    String desc = contentNode == null ? null : contentNode.getDesc();
                    PlanItem planItem = new PlanItem();
                    planItem.plan = plan;
                    planItem.desc = desc;
                    plans.add(planItem);
                }
                PlanList planList = new PlanList();
                planList.plans = plans;
                return planList;
            }
            case 27: {
                InviteActivityBean inviteBean = (InviteActivityBean) input;
                InviteInfo listener = new InviteInfo();
                listener.status = inviteBean.isStatus();
                // An inactive campaign returns the info with only status set and skips every
                // lookup.
                if (!inviteBean.isStatus()) {
                    return Observable.just(listener);
                }
                List<InviteActivityBean.ContentBean> list = inviteBean.getContent();
                if (list != null && !list.isEmpty()) {
                    // Target ids are converted to Long and sent as a JSON array in the product_ids
                    // parameter of the plansById request.
                    LinkedList<Long> targetIds = new LinkedList<>();
                    for (InviteActivityBean.ContentBean content : list) {
                        targetIds.add(Long.valueOf(content.getTarget()));
                    }
                    ShopRepository.getInstance().getClass();
                    Observable plans;
                    if (targetIds.isEmpty()) {
                        plans = Observable.just(Collections.emptyList());
                    } else {
                        HashMap params = new HashMap<>();
                        params.put("product_ids", new JsonParser().toJson(targetIds));
                        ApiCall apiCall = new ApiCall("/api/trans/shop/plansById");
                        apiCall.params = params;
                        plans = new ChainedTask(apiCall.fetch(PlansByIdBean.class), new ListMapper(1, targetIds), 1);
                    }
                    // The plans stream is chained into a TaskRunner that holds the original
                    // content list and the info object, which carries the combined result.
                    return new ChainedTask(plans, new TaskRunner(2, list, listener), 1);
                }
                // Active campaigns with null or empty content also return the bare info.
                return Observable.just(listener);
            }
            case 28: {
                RegisterByGoogleBean registerByGoogleBean = (RegisterByGoogleBean) input;
                // The token from the Google registration is saved in the session before completion
                // is signalled.
                SessionStore.getInstance().saveToken(registerByGoogleBean.getToken());
                return ApiResult.NONE;
            }
            default: {
                ApiResult result = (ApiResult) input;
                // All other modes clear both the value and the listener of the cached holder, then
                // pass the result through unchanged.
                ConfigManager configManager = ConfigManager.cachedHolder();
                configManager.value = null;
                configManager.listener = null;
                return result;
            }
        }
    }

    @Override
    public void produce(BridgeCallback callback) {
        // Every mode, listed or default, goes to produceDirect, which in turn sends every mode to
        // produceResult.
        switch (this.mode) {
            case 2:
                produceDirect(callback);
                return;
            case 3:
                produceDirect(callback);
                return;
            case 4:
                produceDirect(callback);
                return;
            case 5:
                produceDirect(callback);
                return;
            case 6:
                produceDirect(callback);
                return;
            default:
                produceDirect(callback);
                return;
        }
    }

    @Override
    public Object parseResponse(retrofit2.Response chain, app.core.RequestBuilder apiCall) throws ApiException {
        HttpChain httpChain = new HttpChain(chain);
        // Mode 8 reads the body directly as a ServerConfigBean through BodyReader variant 0. All
        // other modes first require HTTP success, then read an UploadOSSBean through variant 1.
        if (this.mode != 8) {
            Response response = httpChain.raw;
            // When response.isSuccessful() is false, an ApiException is thrown. Its message is the error body
            // text, or response.message() when there is no body or reading it fails.
            if (!response.isSuccessful()) {
                String message;
                try {
                    ResponseBody responseBody = httpChain.errorBody;
                    if (responseBody != null) {
                        // Try-with-resources closes the error body after it is read. string()
                        // consumes the body, so it can be read only once.
                        try (ResponseBody body = responseBody) {
                            message = body.string();
                        }
                    } else {
                        message = response.message();
                    }
                } catch (IOException e) {
                    message = response.message();
                }
                // The error code is 0 and the cause is null. For example, a 403 with body text
                // carries that text, and a 403 with no body carries the status message.
                throw new ApiException(message, 0, null);
            }
            return (UploadOSSBean) ResponseBeanAdapter.requireValidResult(new BodyReader(httpChain, 1), apiCall);
        }
        return (ServerConfigBean) ResponseBeanAdapter.requireValidResult(new BodyReader(httpChain, 0), apiCall);
    }

    public void produceResult(BridgeCallback callback) {
        JSONObject reply = new JSONObject();
        switch (this.mode) {
            // Mode 2 replies with three keys. k is the server's wc value, or the bundled default
            // when that value is absent or empty. l is the system locale language. u is the user
            // id, or the localized guest string when no user info is stored.
            case 2:
                try {
                    CommonRepository.getInstance().getClass();
                    DataBean.SalesiqConfig dataSalesiq = ((ServerConfigBean) ConfigManager.serverConfig().value).getData().getSalesiq();
                    reply.put("k", dataSalesiq != null && !TextUtils.isEmpty(dataSalesiq.getWc()) ? dataSalesiq.getWc() : ServiceLocator.get(ConfigProvider.class).defaults().getSalesiq().getWc());
                    reply.put("l", AppContext.locale(Resources.getSystem().getConfiguration()).getLanguage());
                    UserInfoMapper.getInstance().getClass();
                    InfoBean userInfoData = (InfoBean) SessionStore.getInstance().userInfo;
                    reply.put("u", userInfoData == null ? AppContext.get().getString(R.string.guest) : String.valueOf(userInfoData.getUser_id()));
                } catch (JSONException e) {
                    // A JSONException returns without calling the callback, so the bridge caller
                    // receives no reply.
                    return;
                }
                callback.respond(reply, null);
                return;
            // Modes 3, 5 and 6 act on MainNavigator and then reply with null; mode 4 only answers
            // true.
            case 3:
                MainNavigator.getInstance().open();
                callback.respond(null, null);
                return;
            case 4:
                callback.respond(Boolean.TRUE, null);
                return;
            case 5:
                MainNavigator.getInstance().minimize();
                callback.respond(null, null);
                return;
            case 6:
                MainNavigator.getInstance().close();
                callback.respond(null, null);
                return;
            default:
                try {
                    UserInfoMapper.getInstance().getClass();
                    // The default reply carries the session token and the fixed terminal name
                    // Android.
                    reply.put("token", SessionStore.getInstance().token);
                    reply.put("terminal", "Android");
                } catch (JSONException e) {
                    return;
                }
                callback.respond(reply, null);
                return;
        }
    }

    public void produceDirect(BridgeCallback callback) {
        // Like produce, every mode here forwards to produceResult, where the real per-mode work
        // happens.
        switch (this.mode) {
            case 2:
                produceResult(callback);
                return;
            case 3:
                produceResult(callback);
                return;
            case 4:
                produceResult(callback);
                return;
            case 5:
                produceResult(callback);
                return;
            case 6:
                produceResult(callback);
                return;
            default:
                produceResult(callback);
                return;
        }
    }

    @Override
    public Object pairOf(Object first, Object second) {
        // Mode 21 merges two ApiResults into NONE for the zip fold in apply mode 16. Any other
        // mode packs plans and activity into the Pair that apply mode 26 consumes.
        if (this.mode != 21) {
            return new Pair<>((PlansBean) first, (BuyVipActivityBean) second);
        }
        ApiResult firstResult = (ApiResult) first;
        ApiResult secondResult = (ApiResult) second;
        return ApiResult.NONE;
    }
}
