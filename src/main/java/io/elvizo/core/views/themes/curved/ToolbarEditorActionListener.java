/*
 * Forwards keyboard editor actions from the toolbar's search field to
 * CurvedToolbarView.onSearchEditorAction, passing only the action id; the TextView and KeyEvent
 * are ignored.
 */
package io.elvizo.core.views.themes.curved;

import android.view.KeyEvent;
import android.widget.TextView;

final class ToolbarEditorActionListener implements TextView.OnEditorActionListener {

    private final CurvedToolbarView toolbar;

    /**
     * Instances come from create only.
     */
    private ToolbarEditorActionListener(CurvedToolbarView toolbar) {
        this.toolbar = toolbar;
    }

    public static TextView.OnEditorActionListener create(CurvedToolbarView toolbar) {
        return new ToolbarEditorActionListener(toolbar);
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return CurvedToolbarView.onSearchEditorAction(toolbar, actionId);
    }
}
