/*
 * Forwards every scroll change of a view tree to the owning RedEagleListPostView's
 * onListScrollChanged; instances come only from create, since the constructor is private.
 */
package io.elvizo.core.views.themes.redeagle;

import android.view.ViewTreeObserver;

final class ListPostScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    private final RedEagleListPostView owner;

    private ListPostScrollListener(RedEagleListPostView owner) {
        this.owner = owner;
    }

    public static ViewTreeObserver.OnScrollChangedListener create(RedEagleListPostView owner) {
        return new ListPostScrollListener(owner);
    }

    @Override
    public final void onScrollChanged() {
        owner.onListScrollChanged();
    }
}
