// Stand-in for RxJava's Observer as Retrofit adapter-rxjava's ResultObserver in DelegatingHolder calls it.
package core;

import subscription.Subscription;

public interface Observer {
    void accept(Subscription subscription);

    void onSuccess(Object value);

    void onError(Throwable error);

    void onComplete();
}
