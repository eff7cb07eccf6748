/*
 * Adapts the search field's editor actions to RedEagleToolbarView.onSearchEditorAction, passing on
 * only the action id; the TextView and KeyEvent are ignored. Instances come only from create,
 * since the constructor is private.
 */
package io.elvizo.core.views.themes.redeagle;

import android.view.KeyEvent;
import android.widget.TextView;

final class SearchActionListener implements TextView.OnEditorActionListener {
    private final RedEagleToolbarView toolbarView;

    private SearchActionListener(RedEagleToolbarView redEagleToolbarView) {
        this.toolbarView = redEagleToolbarView;
    }

    public static TextView.OnEditorActionListener create(RedEagleToolbarView redEagleToolbarView) {
        return new SearchActionListener(redEagleToolbarView);
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        return RedEagleToolbarView.onSearchEditorAction( toolbarView, i );
    }
}
