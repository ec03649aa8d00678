package app.home;

import hotnotice.VisibilityListener;

/**
 * Holds the fragment for the NoticePlayer, which has it re-lay the banner when the notice shows or hides.
 */
public final class HallRefHolder implements VisibilityListener {
    public final HomeFragment fragment;
    public HallRefHolder(HomeFragment fragment) { this.fragment = fragment; }
}
