package io.elvizo.core.views.themes.redeagle;

import android.view.ViewTreeObserver;

/**
 * Forwards each scroll change in the observed tree to its owner, so the forwarded call runs on
 * every scroll step.
 */
final class ListPostScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    private final RedEagleListPostView$1$1 owner;

    private ListPostScrollListener(RedEagleListPostView$1$1 owner) {
        this.owner = owner;
    }

    public static ViewTreeObserver.OnScrollChangedListener create(RedEagleListPostView$1$1 owner) {
        return new ListPostScrollListener(owner);
    }

    @Override
    public final void onScrollChanged() {
        RedEagleListPostView$1$1.access$1200( owner );
    }
}
