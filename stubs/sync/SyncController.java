// Stands in for Firebase DefaultHeartBeatController (not on the class path): only the constructor is used.
package sync;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.Executor;

public class SyncController {
    public final Context context;
    public final String persistenceKey;
    public final Set consumers;
    public final Object userAgentProvider;
    public final Executor executor;

    public SyncController(Context context, String persistenceKey, Set consumers, Object userAgentProvider, Executor executor) {
        this.context = context;
        this.persistenceKey = persistenceKey;
        this.consumers = consumers;
        this.userAgentProvider = userAgentProvider;
        this.executor = executor;
    }
}
