/*
 * Forwards IME editor actions to BlueLionToolbarView.onEditorAction; instances are made only
 * through create, which returns the plain listener interface.
 */
package io.elvizo.core.views.themes.bluelion;

import android.view.KeyEvent;
import android.widget.TextView;

final class EditorActionListener implements TextView.OnEditorActionListener {

    private final BlueLionToolbarView toolbar;

    private EditorActionListener(BlueLionToolbarView toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Only actionId reaches the toolbar, and its result tells the TextView whether the action
        // was consumed.
        return toolbar.onEditorAction(actionId);
    }

    public static TextView.OnEditorActionListener create(BlueLionToolbarView toolbar) {
        return new EditorActionListener(toolbar);
    }

}
