/*
 * Click handler for the error view's refresh action: each click calls PostFragment.loadPost again,
 * which hides the error view, shows progress and retries the cache or network load.
 */
package io.elvizo.core.fragments.post;

import android.view.View;

final class RefreshClickListener implements View.OnClickListener {
    private final PostFragment fragment;

    private RefreshClickListener(PostFragment postFragment) {
        fragment = postFragment;
    }

    public static View.OnClickListener create(PostFragment postFragment) {
        return new RefreshClickListener(postFragment);
    }

    @Override
    public void onClick(View v) {
        fragment.loadPost();
    }

}
