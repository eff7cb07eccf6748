/*
 * Forwards clicks on the toolbar's right button to CurvedToolbarView.shareOpenedPost for the
 * toolbar it was built with.
 */
package io.elvizo.core.views.themes.curved;

import android.view.View;

final class ToolbarClickListener implements View.OnClickListener {

    private final CurvedToolbarView toolbar;

    ToolbarClickListener(CurvedToolbarView toolbar) {
        this.toolbar = toolbar;
    }

    @Override public final void onClick(View view) {
        CurvedToolbarView.shareOpenedPost(toolbar);
    }
}
