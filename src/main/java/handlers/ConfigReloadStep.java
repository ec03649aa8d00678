/*
 * Runs after the config file is written and maps its path to a Single that emits the same path.
 * When the tun service is not running, it emits at once. Otherwise it PUTs the path as JSON to the
 * engine's controller on an IO thread, with the secret as a bearer token and force=true in the
 * query. Any non-2xx answer fails the Single with an ApiException.
 */
package handlers;

import java.util.concurrent.TimeUnit;

import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import com.calvenia.datacenter.http.modules.base.hall.beans.ServersBean;
import com.calvenia.vpn.manager.clash.ClashConfigManager;
import com.github.kr328.clash.service.TunService;

import errors.ApiException;

/**
 * Once the config file is written, tells a running engine to load it (PUT /configs on its
 * controller); a stopped engine reads it when it starts.
 */
public final class ConfigReloadStep implements Function<Object, Object> {
    /**
     * One client serves all reloads; each whole call, connecting and reading included, is cut off
     * after ten seconds.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder().callTimeout(10, TimeUnit.SECONDS).build();
    public final ClashConfigManager manager;
    public final int route;
    public final int mixedPort;
    public final String controllerAddress;
    public final String secret;
    public final String enhancedMode;
    public final ServersBean servers;
    public final ProxyType rule;

    public ConfigReloadStep(ClashConfigManager manager, int route, int mixedPort, String controllerAddress, String secret,
                       String enhancedMode, ServersBean servers, ProxyType rule) {
        this.manager = manager;
        this.route = route;
        this.mixedPort = mixedPort;
        this.controllerAddress = controllerAddress;
        this.secret = secret;
        this.enhancedMode = enhancedMode;
        this.servers = servers;
        this.rule = rule;
    }

    @Override
    public Object apply(Object path) {
        if (!TunService.running) {
            return Single.just(path);
        }
        return Single.fromCallable(() -> {
            // Gson turns the path into a quoted, escaped JSON string, so quotes inside it cannot
            // break the body.
            String body = "{\"path\":" + new com.google.gson.Gson().toJson(path) + "}";
            Request request = new Request.Builder()
                .url("http://" + controllerAddress + "/configs?force=true")
                .header("Authorization", "Bearer " + secret)
                .put(RequestBody.create(body, MediaType.get("application/json")))
                .build();
            // Try-with-resources closes the response, freeing its connection, whether or not the
            // status check throws.
            try (Response response = CLIENT.newCall(request).execute()) {
                if (!response.isSuccessful()) {
                    // For example, a 400 answer gives the message "Engine refused the config: 400"
                    // with code 400.
                    throw new ApiException("Engine refused the config: " + response.code(), response.code(), null);
                }
            }
            return path;
        }).subscribeOn(Schedulers.io());
    }
}
