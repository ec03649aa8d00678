/*
 * Builds a RequestBuilder for path and returns its GET Single typed to PlansBean; the class holds
 * no state.
 */
package auth;

import app.core.RequestBuilder;

import com.calvenia.datacenter.http.modules.base.trans.shop.beans.PlansBean;

import io.reactivex.Single;

/**
 * Fetches the shop's plans from path.
 */
public final class PlansService {
    private PlansService() {
    }

    public static Single<Object> request(String path) {
        return new RequestBuilder(path).get(PlansBean.class);
    }
}
