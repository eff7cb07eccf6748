package io.elvizo.core.views.themes.custom.search;

import android.view.View;

import io.elvizo.a2416.R;
import io.elvizo.core.activities.blog.MainActivity;
import io.elvizo.core.fragments.FilterFragment;
import io.elvizo.core.views.themes.bluelion.BlueLionToolbarView;
import io.elvizo.core.views.themes.generic.SearchBarView;

public final class SearchToolbarView extends BlueLionToolbarView {
    View.OnClickListener searchClickListener;

    public SearchToolbarView(MainActivity carrier) {
        super(carrier);

        // Built once and reattached on each qualifying mode change.
        this.searchClickListener = new SearchButtonClickListener(carrier);
        this.rightButton.setImageResource(R.drawable.search_icon_white);
    }

    @Override
    public final void setMode(int mode) {
        super.setMode(mode);

        // While a FilterFragment fills main_content, the title mode hides the search button; the
        // scroll-fading mode always shows it. Other modes leave the button as the superclass set
        // it.
        if (mode == SearchBarView.Mode.MODE_4 && this.activity.getFragmentManager().findFragmentById(R.id.main_content) instanceof FilterFragment) {
            this.rightButton.setVisibility(View.INVISIBLE);
        } else if ((mode == SearchBarView.Mode.MODE_1) || mode == SearchBarView.Mode.MODE_4) {
            this.rightButton.setVisibility(View.VISIBLE);
            this.rightButton.setOnClickListener(this.searchClickListener);
        }
    }
}
