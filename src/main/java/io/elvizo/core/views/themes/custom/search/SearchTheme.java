/*
 * A blue-lion theme variant whose filter header is SearchHeaderFragment and whose toolbar is a
 * SearchToolbarView with a search button; everything else comes from BlueLionTheme.
 */
package io.elvizo.core.views.themes.custom.search;

import android.content.Context;

import io.elvizo.core.activities.blog.MainActivity;
import io.elvizo.core.views.themes.bluelion.BlueLionTheme;
import io.elvizo.core.views.themes.generic.ContentFragment;
import io.elvizo.core.views.themes.generic.SearchBarView;

public final class SearchTheme extends BlueLionTheme {
    public SearchTheme(Context context) {
        super(context);
    }

    @Override
    public final Class<? extends ContentFragment> getFilterHeaderClass() {
        return SearchHeaderFragment.class;
    }

    @Override
    public final SearchBarView createToolbar(MainActivity carrier) {
        return new SearchToolbarView(carrier);
    }
}
