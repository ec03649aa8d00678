package config;

import java.util.concurrent.Executors;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * The one thread the VPN config is written on, so writes never overlap.
 */
public final class ConfigScheduler {
    public final Scheduler scheduler = Schedulers.from(Executors.newSingleThreadExecutor());

    public static Scheduler asScheduler(Object scheduler) {
        return scheduler instanceof ConfigScheduler ? ((ConfigScheduler) scheduler).scheduler : (Scheduler) scheduler;
    }
}
