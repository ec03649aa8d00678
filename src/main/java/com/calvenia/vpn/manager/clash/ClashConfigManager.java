/*
 * Keeps the proxy core's configuration in step with app events. It picks a local controller
 * address and a random secret, starts a full config apply, and registers on the route and
 * connection event buses, so each change event stores its new value through a setter task. Every
 * chain is delivered on the main thread and observed through a scoped result observer whose error
 * side logs, toasts or goes to a ManagerCallback. Full applies and server changes set applyState
 * to 0, notify stateListeners and stamp a fresh applyVersion that travels with their result
 * handlers. mergeRules puts DIRECT rules for API server hosts at the front of a YAML rule list.
 */
package com.calvenia.vpn.manager.clash;

import util.Binding;
import app.util.PortHolder;

import events.ApiConfigChangedEvent;
import events.EnhancedModeChangedEvent;
import events.RouteChangedEvent;
import events.ServerConfigChangedEvent;
import events.ServersChangedEvent;
import events.VpnModeChangedEvent;

import app.dispatch.DeferredAction;

import reactive.Scope;
import reactive.SourceTask;

import text.EnhancedModeStep;

import chain.CallableTask;
import chain.ChainedTask;
import chain.ContinuationTask;
import chain.DeliveringTask;
import chain.ResultObserver;

import config.ConfigScheduler;

import collection.ApiServersStep;

import control.ConfigSetter;
import control.ConnectionController;
import app.auth.RouteController;

import network.NetworkWatcher;

import android.annotation.SuppressLint;
import android.os.DeadObjectException;
import android.text.TextUtils;

import com.calvenia.centralhub.services.config.beans.ServerConfigBean;
import com.calvenia.datacenter.http.modules.base.base.beans.ConfigBean;
import com.calvenia.datacenter.http.modules.base.hall.beans.ServersBean;
import com.calvenia.vpn.util.IpUtils;
import com.calvenia.vpn.util.PortFinder;
import com.tencent.bugly.proguard.F_2;

import format.StringFormatter;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.regex.Pattern;

import lifecycle.Lifetime;

import locator.ServiceLocator;

import handlers.ApplyResultHandler;
import handlers.ApplyStep;
import handlers.DeviationStep;
import handlers.ManagerCallback;
import handlers.PercentStep;
import handlers.ProxyType;
import handlers.UpdateConfigStep;
import handlers.NetworkChangeHandler;
import handlers.ConfigReloadStep;
import handlers.ConfigFileStep;
import handlers.RouteSetter;
import handlers.RouteStep;
import handlers.ServersResultHandler;
import handlers.ServersStep;
import handlers.TrafficMonitor;

import logging.LogProvider;

import org.greenrobot.eventbus.ThreadMode;
import org.snakeyaml.engine.v2.api.Dump;
import org.snakeyaml.engine.v2.api.DumpSettings;
import org.snakeyaml.engine.v2.api.Load;
import org.snakeyaml.engine.v2.api.LoadSettings;
import org.snakeyaml.engine.v2.common.FlowStyle;

import async.Task;

import report.ErrorToastConsumer;

import report.ToastReporter;

import functions.Callback;

import schedulers.MainThreadScheduler;

import binding.Bindings;

import defaults.Callbacks;

import org.greenrobot.eventbus.Subscribe;

import scope.ScopedObserver;
import scope.Scopes;

/**
 * Each construction picks ports, starts an apply and registers on both event buses, so a second
 * instance would also receive every event.
 */
public final class ClashConfigManager {

    private static final String TAG = "com.calvenia.vpn.manager.clash.ClashConfigManager";

    /**
     * Filled by getInstance on first use; it is public and can be reassigned from outside.
     */
    public static ClashConfigManager instance;

    /**
     * Route used by applies; the constructor seeds it from RouteController.
     */
    public int routeMode;
    public final String controllerAddress;
    /**
     * Thirty-two alphanumeric characters generated per instance, so a new instance gets a
     * different secret.
     */
    public final String secret;
    public String enhancedMode;
    public ServersBean servers;
    public ProxyType rule;
    public Float autoSelectPercent;
    public Integer autoSelectDeviation;
    public List apiServers;
    /**
     * The config-file step of buildUpdateConfig runs on this scheduler.
     */
    public final ConfigScheduler configScheduler = new ConfigScheduler();
    /**
     * Each listener is told the new value through onCode on every real change of applyState, in
     * insertion order.
     */
    public final LinkedList<DeferredAction> stateListeners = new LinkedList<>();
    /**
     * Starts at 1; applyConfig and onServersChanged set it to 0 when they begin.
     */
    public int applyState = 1;
    /**
     * Incremented at the start of each full apply or servers change; the captured value is handed
     * to that run's result handlers.
     */
    public int applyVersion;
    public boolean initialized = false;

    /**
     * Builds the instance, with all its constructor side effects, only on the first call and
     * returns the same object afterwards.
     */
    public static ClashConfigManager getInstance() {
        if (instance == null) {
            instance = new ClashConfigManager();
        }
        return instance;
    }

    public ClashConfigManager() {
        // 初始化控制器地址
        StringBuilder sb = new StringBuilder();
        sb.append("127.0.0.1").append(":");
        PortHolder portHolder = PortHolder.getInstance();
        Integer port = (Integer) portHolder.controllerPort;
        // A controller port already recorded in PortHolder is reused, so the address stays the
        // same across instances; a new port is chosen only when none is stored.
        if (port == null) {
            // pick a free port that does not collide with the proxy port
            ArrayList<Integer> excludedPorts = new ArrayList<>();
            // The proxy port is excluded so the two listeners cannot get the same port; with
            // proxyPort 7890 the excluded list is [7890].
            Integer proxyPort = (Integer) portHolder.proxyPort;
            if (proxyPort != null) {
                excludedPorts.add(proxyPort);
            }
            port = PortFinder.findFreePort(excludedPorts);
            // When PortFinder finds nothing, 9090 is used without checking that it is free.
            if (port == null) {
                port = 9090;
            }
            // Writing the chosen port back makes it stick for any later instance.
            portHolder.controllerPort = port;
        }
        sb.append(port.intValue());
        controllerAddress = sb.toString();
        // 生成密钥
        Random random = new SecureRandom();
        // Each of the 32 draws picks one of the 62 characters uniformly through SecureRandom,
        // giving 62^32 possible secrets.
        int length = 32; // 32位长度
        String characters = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"; // 允许的字符
        StringBuilder secretKey = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            int randomIndex = random.nextInt(characters.length());
            secretKey.append(characters.charAt(randomIndex));
        }
        secret = secretKey.toString();
        // the first apply uses the saved route; later ones the route of the last RouteChangedEvent
        routeMode = RouteController.getRoute();
        // The first apply starts before the bus registrations below, so no event handler of this
        // instance runs before it.
        applyConfig();
        // reading the static field makes sure NetworkWatcher is initialized
        int watcherState = NetworkWatcher.state;
        // The network listener and the traffic callback both hold this manager; assigning the
        // callback replaces whatever TrafficMonitor held before.
        NetworkChangeHandler networkListener = new NetworkChangeHandler(this, 0);
        NetworkWatcher.listeners.add(networkListener);
        TrafficMonitor.getInstance().callback = new ManagerCallback(this);
        // Registering enables every @Subscribe method below on both buses; all of them are
        // delivered on the main thread.
        RouteController.getInstance().getEventBus().register(this);
        ConnectionController.getInstance().getEventBus().register(this);
    }

    public final void applyConfig() {
        ServiceLocator.get(LogProvider.class).info(TAG, "ApplyConfig start");

        // The state is set before the version is bumped, so listeners hear state 0 before the new
        // run exists.
        setApplyState(0);
        int version = ++applyVersion;

        TaskRunner runner = TaskRunner.getInstance();
        ApplyStep applyStep = new ApplyStep(this, 0);
        // ApplyStep goes to the runner's executor, and its result or error is delivered on the
        // main thread.
        Task task = ((F_2) runner.executor).b(applyStep).deliverOn(MainThreadScheduler.get());
        Binding binding = Bindings.bind(Scopes.DEFAULT);
        // Both handlers capture this run's version, which tells them which apply a result belongs
        // to.
        ApplyResultHandler onSuccess = new ApplyResultHandler(this, version, 0);
        ApplyResultHandler onError = new ApplyResultHandler(this, version, 1);
        Scope scope = (Scope) binding.scope;
        ResultObserver observer = new ResultObserver(onSuccess, onError);
        // A NullPointerException passes through unchanged; any other throwable from subscribing is
        // wrapped by StringFormatter.wrapFailure with "subscribeActual failed" and thrown. Every
        // handler below repeats this pattern.
        try {
            task.subscribeActual(new ScopedObserver(scope, observer));
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            throw StringFormatter.wrapFailure(e, "subscribeActual failed", e);
        }
    }

    /**
     * Builds the update chain and returns it without subscribing; the config-file step runs first,
     * then the reload continuation, then the success and error mappings.
     */
    public final ChainedTask buildUpdateConfig(int route, int mixedPort, String controllerAddress, String secret, String enhancedMode, ServersBean servers, ProxyType rule, Float selectPercent, Integer selectDeviation, List apiServers) {

        StringBuilder builder = new StringBuilder("UpdateConfig start. Route: ").append(route).append(" mixedPort: ").append(mixedPort).append("externalController: ");
        // The secret is logged as "***" and servers only by hashCode, so this log line never
        // contains the secret or the server content; keep it that way when adding fields.
        StringFormatter.appendAll(builder, controllerAddress, "secret: ", "***", "enhancedMode: ");
        String message = builder.append(enhancedMode).append("servers: ").append(servers == null ? "null" : (Object) Integer.valueOf(servers.hashCode())).append("rule: ").append(rule).append("autoSelectPercent: ").append(selectPercent).append("autoSelectDeviation: ").append(selectDeviation).append("apiServers: ").append(apiServers).toString();
        ServiceLocator.get(LogProvider.class).info(TAG, message);

        // Only this step receives selectPercent, selectDeviation and apiServers; the later steps
        // get just the core settings.
        ConfigFileStep configFileStep = new ConfigFileStep(
                this,
                route,
                enhancedMode,
                servers,
                mixedPort,
                controllerAddress,
                secret,
                selectPercent,
                selectDeviation,
                rule,
                apiServers
        );

        // The config-file step runs on configScheduler, and its result is delivered on the main thread
        // before the hook continues.
        DeliveringTask requestTask = new SourceTask(configFileStep, 1).runOn(configScheduler).deliverOn(MainThreadScheduler.get());

        // Runs as a continuation once the config-file result has been delivered on the main
        // thread.
        ConfigReloadStep configReloadStep = new ConfigReloadStep(
                this,
                route,
                mixedPort,
                controllerAddress,
                secret,
                enhancedMode,
                servers,
                rule
        );
        ContinuationTask hookedTask = new ContinuationTask(requestTask, configReloadStep, 1);

        UpdateConfigStep successStep = new UpdateConfigStep(
                route,
                mixedPort,
                controllerAddress,
                secret,
                enhancedMode,
                servers,
                rule,
                0
        );
        // The success step (flag 0) is wrapped with mode 2 and the error step (flag 1) with mode
        // 0, the same nesting that every setter chain in this class uses.
        ChainedTask chainedTask = new ChainedTask(hookedTask, successStep, 2);

        UpdateConfigStep errorStep = new UpdateConfigStep(
                route,
                mixedPort,
                controllerAddress,
                secret,
                enhancedMode,
                servers,
                rule,
                1
        );
        return new ChainedTask(chainedTask, errorStep, 0);
    }

    /**
     * A repeated state returns before logging, so listeners hear each transition once; the copy
     * lets a listener add or remove listeners during the loop without a
     * ConcurrentModificationException.
     */
    public final void setApplyState(int state) {
        if (this.applyState == state) return;
        this.applyState = state;
        ServiceLocator.get(LogProvider.class).info(TAG, StringFormatter.concat(state, "onServerApplyStateChanged: "));
        for (DeferredAction listener : new ArrayList<>(stateListeners)) {
            listener.onCode(state);
        }
    }

    /**
     * Only the throwable and its direct cause are checked; a DeadObjectException nested deeper is
     * toasted instead of logged. A null throwable fails at getCause.
     */
    public static void reportError(Throwable throwable) {
        if (throwable instanceof DeadObjectException || throwable.getCause() instanceof DeadObjectException) {
            LogProvider logProvider = ServiceLocator.get(LogProvider.class);
            logProvider.error(TAG, throwable.toString(), throwable);
        } else {
            ToastReporter toastReporter = ServiceLocator.get(ToastReporter.class);
            ToastReporter.report(throwable);
        }
    }

    /**
     * Neither stream is closed here, so the caller keeps ownership of both; every entry in
     * apiServers must be a String.
     */
    public static void mergeRules(OutputStream output, InputStream input, List apiServers) throws IOException {
        Map config;
        // available() is only an estimate, so a stream that reports 0 while it still holds data is
        // treated as empty and a fresh config with an empty rules list is used.
        if (input.available() > 0) {
            // The top level of the YAML must be a mapping, or the cast fails; parsing is capped by
            // the code point limit.
            config = (Map) new Load(LoadSettings.builder().setCodePointLimit(20971520).build()).loadFromInputStream(input);
        } else {
            config = new HashMap();
            config.put("rules", new ArrayList());
        }

        // A loaded document must contain a "rules" list, while the fresh map always has one.
        List rules = (List) config.get("rules");
        for (String url : (List<String>) apiServers) {
            URL apiServer;
            try {
                // Malformed URLs are skipped without a log entry, unlike hosts that are empty.
                apiServer = new URL(url);
            } catch (MalformedURLException e) {
                continue;
            }
            String host = apiServer.getHost();
            if (TextUtils.isEmpty(host)) {
                ServiceLocator.get(LogProvider.class).warn(TAG, "Wrong apiServer: " + apiServer);
                continue;
            }
            // IP hosts get a CIDR rule for the one address (an IPv6 host without the URL's brackets),
            // everything else a domain rule
            Pattern ipv4Pattern = IpUtils.IPV4_PATTERN;
            // IPv4 is tested first; only hosts that are not IPv4 are tested against the IPv6
            // pattern.
            boolean isIp = host != null && ipv4Pattern != null && ipv4Pattern.matcher(host).matches();
            boolean isIpv6 = false;
            if (!isIp) {
                Pattern ipv6Pattern = IpUtils.IPV6_PATTERN;
                isIp = isIpv6 = host != null && ipv6Pattern != null && ipv6Pattern.matcher(host).matches();
            }
            String ruleLine = isIp
                    ? "IP-CIDR," + (isIpv6 ? host.replace("[", "").replace("]", "") + "/128" : host + "/32") + ",DIRECT,no-resolve"
                    : "DOMAIN," + apiServer.getHost() + "," + "DIRECT";
            // Inserting at index 0 puts every API server rule ahead of the existing rules and
            // reverses their order, so servers A then B leave the list starting with B, A.
            rules.add(0, ruleLine);
        }
        // The merged map is dumped in block style and written as UTF-8 bytes.
        String yaml = new Dump(DumpSettings.builder().setDefaultFlowStyle(FlowStyle.BLOCK).build()).dumpToString(config);
        output.write(yaml.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * A servers change counts as an apply: it sets state 0, takes a new version, and gives both
     * the servers and that version to its result handlers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onServersChanged(ServersChangedEvent event) {
        ServersBean servers = event.servers;
        ServiceLocator.get(LogProvider.class).info(TAG, new StringBuilder().append("onServersChanged: ").append(servers == null ? "null" : servers.hashCode()).toString());
        ServiceLocator.get(LogProvider.class).info(TAG, new StringBuilder().append("ApplyServers start: ").append(servers == null ? "null" : servers.hashCode()).toString());
        setApplyState(0);
        int version = ++applyVersion;

        ServiceLocator.get(LogProvider.class).info(TAG, new StringBuilder().append("SetServers Start: ").append(servers == null ? "null" : servers.hashCode()).toString());
        TaskRunner runner = TaskRunner.getInstance();
        ConfigSetter setter = new ConfigSetter(7, this, servers);
        CallableTask source = ((F_2) runner.executor).b(setter);
        ServersStep successStep = new ServersStep(servers, 0);
        ChainedTask chainedTask = new ChainedTask(source, successStep, 2);
        ServersStep errorStep = new ServersStep(servers, 1);
        Task task = new ChainedTask(chainedTask, errorStep, 0).deliverOn(MainThreadScheduler.get());
        Binding binding = Bindings.bind(Scopes.DEFAULT);
        ServersResultHandler onSuccess = new ServersResultHandler(this, servers, version, 0);
        ServersResultHandler onError = new ServersResultHandler(this, servers, version, 1);
        Scope scope = (Scope) binding.scope;
        ResultObserver observer = new ResultObserver(onSuccess, onError);
        try {
            task.subscribeActual(new ScopedObserver(scope, observer));
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            throw StringFormatter.wrapFailure(e, "subscribeActual failed", e);
        }
    }

    /**
     * The enhanced mode is stored without touching applyState or applyVersion; a success is
     * discarded through NO_OP and only failures reach a ManagerCallback.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("CheckResult")
    public void onEnhancedModeChanged(EnhancedModeChangedEvent event) {

        ServiceLocator.get(LogProvider.class).info(TAG, "onEnhancedModeChanged: " + event.mode);

        String mode = event.mode;
        ServiceLocator.get(LogProvider.class).info(TAG, "SetEnhancedMode Start: " + mode);

        TaskRunner runner = TaskRunner.getInstance();
        ConfigSetter setter = new ConfigSetter(4, this, mode);
        CallableTask source = ((F_2) runner.executor).b(setter);
        EnhancedModeStep successStep = new EnhancedModeStep(mode, 8);
        ChainedTask chainedTask = new ChainedTask(source, successStep, 2);
        EnhancedModeStep errorStep = new EnhancedModeStep(mode, 9);
        Task task = new ChainedTask(chainedTask, errorStep, 0).deliverOn(MainThreadScheduler.get());
        Binding binding = Bindings.bind(Scopes.DEFAULT);
        Callback noOp = Callbacks.NO_OP;
        ManagerCallback onError = new ManagerCallback(this);
        Scope scope = (Scope) binding.scope;
        ResultObserver observer = new ResultObserver(noOp, onError);
        try {
            task.subscribeActual(new ScopedObserver(scope, observer));
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            throw StringFormatter.wrapFailure(e, "subscribeActual failed", e);
        }
    }

    /**
     * The proxy mode (rule / global) changed: stored as rule (app.core.TaskRunner kind 12) and
     * applied, like the enhanced mode. Failures go to a ManagerCallback for this manager.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("CheckResult")
    public void onVpnModeChanged(VpnModeChangedEvent event) {
        ServiceLocator.get(LogProvider.class).info(TAG, "onVpnModeChanged: " + event.mode);
        // subscribeOn(io) runs both maps on an io thread, so ApplyStep.call runs there
        // synchronously after the mode is stored; the result is not delivered on the main thread,
        // the returned disposable is not kept, and applyState and applyVersion are left untouched.
        io.reactivex.Single.just(event.mode).map(new app.core.TaskRunner(12, this, ProxyType.of(event.mode)))
                .map(mode -> new ApplyStep(this, 0).call())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(result -> { }, new ManagerCallback(this));
    }

    /**
     * The route is stored through RouteSetter, and its success step is built with 1 and its error
     * step with 0, the reverse of the flags on the ServersStep pair.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("CheckResult")
    public void onRouteChanged(RouteChangedEvent event) {

        ServiceLocator.get(LogProvider.class).info(TAG, "onRouteChanged: " + event.route);

        int route = event.route;
        ServiceLocator.get(LogProvider.class).info(TAG, "SetRoute Start: " + route);

        TaskRunner runner = TaskRunner.getInstance();
        RouteSetter setter = new RouteSetter(route, 0, this);
        CallableTask source = ((F_2) runner.executor).b(setter);
        RouteStep successStep = new RouteStep(route, 1);
        ChainedTask chainedTask = new ChainedTask(source, successStep, 2);
        RouteStep errorStep = new RouteStep(route, 0);
        Task task = new ChainedTask(chainedTask, errorStep, 0).deliverOn(MainThreadScheduler.get());
        Binding binding = Bindings.bind(Scopes.DEFAULT);
        Callback noOp = Callbacks.NO_OP;
        ManagerCallback onError = new ManagerCallback(this);
        Scope scope = (Scope) binding.scope;
        ResultObserver observer = new ResultObserver(noOp, onError);
        try {
            task.subscribeActual(new ScopedObserver(scope, observer));
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            throw StringFormatter.wrapFailure(e, "subscribeActual failed", e);
        }
    }

    /**
     * event.config must be a ServerConfigBean whose data is present, or the cast or getData call
     * throws; failures are toasted through ErrorToastConsumer instead of going to a
     * ManagerCallback.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("CheckResult")
    public void onServerConfigChanged(ServerConfigChangedEvent event) {

        ServerConfigBean config = (ServerConfigBean) event.config;
        ServiceLocator.get(LogProvider.class).info(TAG, new StringBuilder().append("onServerConfigChanged: ").append(config).toString());
        List apiServers2 = config.getData().getApiServers2();
        ServiceLocator.get(LogProvider.class).info(TAG, "SetApiServers Start: " + apiServers2);

        TaskRunner runner = TaskRunner.getInstance();
        ConfigSetter setter = new ConfigSetter(2, this, apiServers2);
        CallableTask source = ((F_2) runner.executor).b(setter);
        ApiServersStep successStep = new ApiServersStep(4, apiServers2);
        ChainedTask chainedTask = new ChainedTask(source, successStep, 2);
        ApiServersStep errorStep = new ApiServersStep(5, apiServers2);
        Task task = new ChainedTask(chainedTask, errorStep, 0).deliverOn(MainThreadScheduler.get());
        Binding binding = Bindings.bind(Scopes.DEFAULT);
        Callback noOp = Callbacks.NO_OP;
        ToastReporter toastReporter = ServiceLocator.get(ToastReporter.class);
        ErrorToastConsumer onError = new ErrorToastConsumer(toastReporter, 6);
        Scope scope = (Scope) binding.scope;
        ResultObserver observer = new ResultObserver(noOp, onError);
        try {
            task.subscribeActual(new ScopedObserver(scope, observer));
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            throw StringFormatter.wrapFailure(e, "subscribeActual failed", e);
        }
    }

    /**
     * A null config still runs both setters, each with a null value; the percent and deviation
     * chains are independent of each other.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("CheckResult")
    public void onApiConfigChanged(ApiConfigChangedEvent event) {

        ConfigBean config = event.config;
        ServiceLocator.get(LogProvider.class).info(TAG, "onApiConfigChanged: " + config);

        Float percent = config == null ? null : config.getAuto_select_percent();
        ServiceLocator.get(LogProvider.class).info(TAG, "SetAutoSelectPercent Start: " + percent);

        TaskRunner runner = TaskRunner.getInstance();
        ConfigSetter percentSetter = new ConfigSetter(3, this, percent);
        CallableTask percentSource = ((F_2) runner.executor).b(percentSetter);
        PercentStep percentSuccess = new PercentStep(percent, 0);
        ChainedTask percentChain = new ChainedTask(percentSource, percentSuccess, 2);
        PercentStep percentError = new PercentStep(percent, 1);
        Task percentTask = new ChainedTask(percentChain, percentError, 0).deliverOn(MainThreadScheduler.get());
        // One lifetime and one NO_OP callback serve both chains.
        Lifetime lifetime = Scopes.DEFAULT;
        Binding percentBinding = Bindings.bind(lifetime);
        Callback noOp = Callbacks.NO_OP;
        ToastReporter toastReporter = ServiceLocator.get(ToastReporter.class);
        ErrorToastConsumer percentOnError = new ErrorToastConsumer(toastReporter, 6);
        Scope percentScope = (Scope) percentBinding.scope;
        ResultObserver percentObserver = new ResultObserver(noOp, percentOnError);
        try {
            percentTask.subscribeActual(new ScopedObserver(percentScope, percentObserver));
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            throw StringFormatter.wrapFailure(e, "subscribeActual failed", e);
        }

        // The deviation chain is subscribed right after the percent chain, without waiting for the
        // percent chain to finish.
        Integer deviation = config == null ? null : config.getAuto_select_deviation();
        ServiceLocator.get(LogProvider.class).info(TAG, "SetAutoSelectDeviation Start: " + deviation);

        TaskRunner deviationRunner = TaskRunner.getInstance();
        ConfigSetter deviationSetter = new ConfigSetter(5, this, deviation);
        CallableTask deviationSource = ((F_2) deviationRunner.executor).b(deviationSetter);
        DeviationStep deviationSuccess = new DeviationStep(0, deviation);
        ChainedTask deviationChain = new ChainedTask(deviationSource, deviationSuccess, 2);
        DeviationStep deviationError = new DeviationStep(1, deviation);
        Task deviationTask = new ChainedTask(deviationChain, deviationError, 0).deliverOn(MainThreadScheduler.get());
        Binding deviationBinding = Bindings.bind(lifetime);
        ToastReporter deviationReporter = ServiceLocator.get(ToastReporter.class);
        ErrorToastConsumer deviationOnError = new ErrorToastConsumer(deviationReporter, 6);
        Scope deviationScope = (Scope) deviationBinding.scope;
        ResultObserver deviationObserver = new ResultObserver(noOp, deviationOnError);
        try {
            deviationTask.subscribeActual(new ScopedObserver(deviationScope, deviationObserver));
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            throw StringFormatter.wrapFailure(e, "subscribeActual failed", e);
        }
    }

}
