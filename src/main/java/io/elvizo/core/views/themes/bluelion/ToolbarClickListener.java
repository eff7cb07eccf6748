package io.elvizo.core.views.themes.bluelion;

import android.view.View;

final class ToolbarClickListener implements View.OnClickListener {

    private final BlueLionToolbarView toolbar;

    ToolbarClickListener(BlueLionToolbarView toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public final void onClick(View view) {
        // Every click goes to the toolbar, together with the clicked view.
        toolbar.onClick(view);
    }
}
