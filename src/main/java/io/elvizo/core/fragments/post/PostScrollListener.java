/*
 * Scroll listener registered on the post's scroll view tree observer; each scroll change calls
 * PostFragment.handleScroll, which updates the host's scroll offset and the comment views.
 */
package io.elvizo.core.fragments.post;

import android.view.ViewTreeObserver;

final class PostScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    private final PostFragment fragment;

    private PostScrollListener(PostFragment postFragment) {
        fragment = postFragment;
    }

    public static ViewTreeObserver.OnScrollChangedListener create(PostFragment postFragment) {
        return new PostScrollListener(postFragment);
    }

    @Override
    public void onScrollChanged() {
        fragment.handleScroll();
    }

}
