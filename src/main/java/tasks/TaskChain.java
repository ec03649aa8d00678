package tasks;

/**
 * A task with a kind; payload is what that kind works on.
 */
public class TaskChain implements Runnable {
    public final int kind;
    public final Object payload;
    /** What runs after this task's own step (kind 24: the held-back register action). */
    public Object next;

    public TaskChain(Object payload, int kind) {
        this.payload = payload;
        this.kind = kind;
    }

    public TaskChain(int kind, Object payload, Object next) {
        this(payload, kind);
        this.next = next;
    }

    /**
     * Kind 24: the agreement was accepted on the register screen; the box is checked and the
     * held-back action runs.
     */
    @Override
    public void run() {
        if (kind == 24) {
            com.calvenia.vpn.ui.RegisterActivity activity = (com.calvenia.vpn.ui.RegisterActivity) payload;
            activity.agreedToTerms = true;
            activity.agreeCheckBox.setSelected(true);
            ((Runnable) next).run();
        }
    }

    /**
     * Kind 22: runs the task (next) until the scope held in payload ends; the value goes to
     * onSuccess and an error to onError (both RxJava Consumers), on the main thread.
     */
    public void subscribe(Object onSuccess, Object onError) {
        com.uber.autodispose.ScopeProvider scope = (com.uber.autodispose.ScopeProvider) ((app.util.MultiHolder) payload).payload;
        ((io.reactivex.Single<Object>) next)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .as(com.uber.autodispose.AutoDispose.autoDisposable(scope))
                .subscribe((io.reactivex.functions.Consumer<Object>) onSuccess, (io.reactivex.functions.Consumer<Throwable>) onError);
    }
}
