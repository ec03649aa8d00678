/*
 * Builds the delay-test URL from the config manager's controller address and the node name, then
 * runs the GET on the io scheduler with the manager's secret as a bearer token. The answer goes
 * through a parser and several mapping steps. On error, the node goes to a callback, and the
 * failure is then replaced by a fallback value.
 */
package com.calvenia.vpn.manager.clash;

import app.core.DelayResponseParser;
import app.core.RequestBuilder;
import app.core.TaskRunner;
import app.dispatch.CallbackAdapter;
import app.transition.TaskDispatcher;

import com.calvenia.datacenter.http.modules.base.hall.beans.ServersBean;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import okhttp3.HttpUrl;
import okhttp3.Request;

/** Node delay tests on the engine's REST controller (GET /proxies/{name}/delay, answer {"delay": ms}). */
public final class ClashNetManager {
    /** Emits the node's delay divided by 6, or -1 when the test failed (logged). */
    public static Single testDelay(ServersBean.NodeBean node) {
        ClashConfigManager manager = ClashConfigManager.getInstance();
        // addPathSegment percent-encodes the name, so a name with spaces or slashes stays one
        // segment; e.g. "HK 1" gives /proxies/HK%201/delay.
        RequestBuilder request = new RequestBuilder(HttpUrl.get("http://" + manager.controllerAddress).newBuilder()
                .addPathSegment("proxies").addPathSegment(node.getName()).addPathSegment("delay").build().toString());
        // fromCallable defers the call until subscription, so each subscriber makes its own
        // request and building the Single sends nothing.
        return Single.fromCallable(() -> request.call(new Request.Builder().url(request.url).header("Authorization", "Bearer " + manager.secret).build()))
                .subscribeOn(Schedulers.io())
                .map(new TaskRunner(13, request, new DelayResponseParser()))
                .map(new TaskDispatcher(3))
                .doOnError(new CallbackAdapter(node, 23))
                .onErrorReturn(new TaskDispatcher(2))
                .map(new TaskDispatcher(1));
    }
}
