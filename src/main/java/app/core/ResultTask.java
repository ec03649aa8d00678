/*
 * Runnable that casts a response's data to an AndroidBean and hands it to each ConfigListener
 * registered on the hub; kind and bean are fixed at construction.
 */
package app.core;

import com.calvenia.centralhub.services.config.beans.AndroidBean;
import com.calvenia.datacenter.http.HttpResponseBean;

import java.util.ArrayList;

/**
 * Posted by EventHub: kind 0 hands the update config (ret 101's data) to every listener.
 */
public final class ResultTask implements Runnable {
    public final int kind;
    public final EventHub hub;
    public final HttpResponseBean bean;

    public ResultTask(int kind, EventHub hub, HttpResponseBean bean) {
        this.kind = kind;
        this.hub = hub;
        this.bean = bean;
    }

    @Override
    public void run() {
        AndroidBean config = (AndroidBean) bean.getData();
        // The loop runs over a copy, so a listener that adds or removes listeners during its
        // callback does not disturb the iteration.
        for (ConfigListener listener : new ArrayList<>(hub.listeners)) {
            listener.onAndroidConfig(config);
        }
    }
}
