package app.home;

import release.Releasable;

/**
 * Holds the fragment for Releasable and adds no behaviour of its own.
 */
public final class HallRefHolder implements Releasable {
    public final HomeFragment fragment;
    public HallRefHolder(HomeFragment fragment) { this.fragment = fragment; }
}
