package app.auth;

import java.util.concurrent.Callable;

/**
 * Reloads the signed-in user's info from the server and saves it (GET /api/user/info, then the
 * repository's user-info step). force is true when the user asked for the reload; kind is the
 * code handed to that step (0 = a plain refresh, not a login or register).
 */
public class RefreshTask implements Callable {
    public final AuthRepository repository;
    public final boolean force;
    public final int kind;

    public RefreshTask(AuthRepository repository, boolean force, int kind) {
        this.repository = repository;
        this.force = force;
        this.kind = kind;
    }

    @Override
    public Object call() {
        app.task.DisposableTask info = new app.core.TaskRequest("/api/user/info")
                .get(com.calvenia.datacenter.http.modules.base.user.beans.InfoBean.class);
        return new app.task.ChainedTask(info, new AuthStateMapper(repository, kind, 2), 1);
    }
}
