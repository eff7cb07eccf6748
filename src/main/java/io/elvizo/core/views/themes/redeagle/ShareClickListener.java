/*
 * Routes a click on the share button to RedEagleToolbarView.shareOpenedPost, whatever view was
 * clicked.
 */
package io.elvizo.core.views.themes.redeagle;

import android.view.View;

final class ShareClickListener implements View.OnClickListener {
    private final RedEagleToolbarView toolbarView;

    ShareClickListener(RedEagleToolbarView redEagleToolbarView) {
        this.toolbarView = redEagleToolbarView;
    }

    @Override
    public final void onClick(View view) {
        RedEagleToolbarView.shareOpenedPost( toolbarView );
    }
}
