/*
 * Opens a new SearchFragment, with a page_id argument of 0, in the host MainActivity when the
 * header's search bar is clicked. It holds the header rather than the activity and reads
 * getActivity() at click time.
 */
package io.elvizo.core.views.themes.custom.search;

import android.app.Fragment;
import android.os.Bundle;
import android.view.View;

import io.elvizo.core.activities.blog.MainActivity;
import io.elvizo.core.fragments.SearchFragment;

final class SearchBarClickListener implements View.OnClickListener {
    private final SearchHeaderFragment header;

    private SearchBarClickListener(SearchHeaderFragment header) {
        this.header = header;
    }

    /**
     * The constructor is private, so SearchHeaderFragment gets its listener only through this
     * factory.
     */
    public static View.OnClickListener create(SearchHeaderFragment header) {
        return new SearchBarClickListener(header);
    }

    @Override
    public final void onClick(View v) {
        // Clicks do nothing unless the host returned by getActivity() is a MainActivity, which the
        // cast below requires.
        if (header.getActivity() instanceof MainActivity) {
            final Fragment f = new SearchFragment();

            final Bundle b = new Bundle();
            b.putInt("page_id", 0);
            f.setArguments(b);

            ((MainActivity) this.header.getActivity()).showFragment(f, null);
        }
    }
}
