package remote;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs the VPN's remote tasks (VpnTask) off the main thread.
 */
public final class RemoteSync {
    private static RemoteSync instance;

    public final Runner runner = new Runner();

    public static synchronized RemoteSync getInstance() {
        if (instance == null) {
            instance = new RemoteSync();
        }
        return instance;
    }

    /** Turns a task into a Single that runs on the io pool. */
    public static final class Runner {
        public Single run(SingleOnSubscribe task) {
            return Single.create(task).subscribeOn(Schedulers.io());
        }
    }
}
