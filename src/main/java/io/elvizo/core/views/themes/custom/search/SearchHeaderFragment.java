/*
 * A filter header for the search theme. After the superclass builds the view, it restyles the
 * title when there is no content title. It then makes a click on the search bar open search, which
 * happens on every view creation, title or not.
 */
package io.elvizo.core.views.themes.custom.search;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import io.elvizo.a2416.R;
import io.elvizo.core.views.themes.bluelion.BlueLionFilterHeaderFragment;

public class SearchHeaderFragment extends BlueLionFilterHeaderFragment {
    @Override
    public final void onViewCreated(View layout, Bundle savedInstanceState) {
        super.onViewCreated(layout, savedInstanceState);

        // Without a content title, show a centered default header text instead
        if (this.content == null || this.content.title == null) {
            this.titleUnderline.setVisibility(View.INVISIBLE);
            final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.title.getLayoutParams();
            // Passing 0 removes the right-align rule, so the CENTER_HORIZONTAL rule added next can
            // take effect.
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            params.bottomMargin = 0;
            this.title.setLayoutParams(params);
            this.title.setText(getResources().getText(R.string.vaude_header).toString().toUpperCase());
        }

        this.searchBar.setOnClickListener(SearchBarClickListener.create(this));
    }
}
