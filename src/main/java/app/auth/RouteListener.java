package app.auth;

import app.repository.BaseRepository;

import store.ChangeListener;

/**
 * The AppInfoStore listener through which route and server changes reach the repository's bus.
 */
public final class RouteListener implements ChangeListener {
    public final BaseRepository repository;

    public RouteListener(BaseRepository repository) {
        this.repository = repository;
    }
}
