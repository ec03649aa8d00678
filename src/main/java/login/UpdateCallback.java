package login;

import api.ApiResult;

/**
 * Ends the update step (task, null outside start-up) when the user closes the update prompt.
 */
public final class UpdateCallback {
    public final ServerConfigStep task;

    public UpdateCallback(ServerConfigStep task) {
        this.task = task;
    }

    public void onClosed() {
        if (task != null && task.emitter != null) {
            task.emitter.onSuccess(ApiResult.EMPTY);
            task.emitter = null;
        }
    }
}
