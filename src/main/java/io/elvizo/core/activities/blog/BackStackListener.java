/*
 * Listener that MainActivity registers on its framework FragmentManager: each time the back stack
 * gains or loses an entry, it calls collapse() on the activity's toolbar.
 */
package io.elvizo.core.activities.blog;

import android.app.FragmentManager;

final class BackStackListener implements FragmentManager.OnBackStackChangedListener {
    private final MainActivity activity;

    private BackStackListener(final MainActivity activity) {
        super();
        this.activity = activity;
    }

    public static FragmentManager.OnBackStackChangedListener create(MainActivity activity) {
        return new BackStackListener(activity);
    }

    @Override
    public void onBackStackChanged() {
        activity.toolbar.collapse();
    }
}
