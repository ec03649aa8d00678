package handlers;

import io.reactivex.functions.Consumer;

import logging.LogProvider;
import locator.ServiceLocator;

/** Error sinks for chains whose failures are handled elsewhere: they are only logged. */
public final class FallbackHandlers {
    public static final Consumer<Throwable> ERROR = e -> ServiceLocator.get(LogProvider.class).error("FallbackHandlers", "chain failed", e);
}
