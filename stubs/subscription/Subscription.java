// Stand-in for RxJava's Disposable as the Retrofit result observer passes it on.
package subscription;

public interface Subscription {
}
