package app.core;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

/**
 * One call of the app's API as a chain step: fetch(type) posts it with params and gives the
 * answer's data.
 */
public class ApiCall extends RequestBuilder {
    public ApiCall(String path) {
        super(path);
    }

    public reactive.Observable fetch(Class type) {
        return new reactive.Observable(Single.defer(() -> post(type)).subscribeOn(Schedulers.io()));
    }
}
