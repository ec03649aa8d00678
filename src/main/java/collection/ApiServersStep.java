package collection;

import java.util.List;

/**
 * The end of SetApiServers: kind 4 success, 5 failure.
 */
public final class ApiServersStep extends handlers.LogStep {
    public ApiServersStep(int kind, List list) {
        super("SetApiServers", list, kind == 4 ? 0 : 1);
    }
}
