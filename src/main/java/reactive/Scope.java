package reactive;

import com.uber.autodispose.ScopeProvider;

/**
 * The scope a task's subscription is disposed with.
 */
public class Scope {
    public final ScopeProvider provider;

    public Scope(ScopeProvider provider) {
        this.provider = provider;
    }
}
