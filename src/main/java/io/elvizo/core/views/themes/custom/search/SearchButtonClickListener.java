/*
 * Opens a new SearchFragment with a page_id argument of 0 in the given MainActivity on each click;
 * unlike the search bar's listener, it holds the activity directly and checks nothing.
 */
package io.elvizo.core.views.themes.custom.search;

import android.app.Fragment;
import android.os.Bundle;
import android.view.View;

import io.elvizo.core.activities.blog.MainActivity;
import io.elvizo.core.fragments.SearchFragment;

final class SearchButtonClickListener implements View.OnClickListener {
    private final MainActivity activity;

    SearchButtonClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        final Fragment f = new SearchFragment();

        final Bundle b = new Bundle();
        b.putInt("page_id", 0);
        f.setArguments(b);

        this.activity.showFragment(f, null);
    }
}
