/*
 * Loading bar whose setup and refresh only toggle its visibility.
 */
package io.elvizo.core.views.themes.bluelion;

import android.content.Context;
import android.widget.RelativeLayout;

import io.elvizo.a2416.R;
import io.elvizo.core.views.themes.generic.SimpleLayout;

/**
 * Thin loading bar at the bottom of the main screen: setup shows it, refresh hides it again.
 */
public class BlueLionPostLoadingIndicator extends SimpleLayout {

    public BlueLionPostLoadingIndicator(Context context) {
        super(context);
        inflate(context, R.layout.view_loading_indicator_2, this);
        // Full width and wrapped height, given as RelativeLayout params for the parent that
        // receives it.
        setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Stays hidden until setup is called.
        setVisibility(GONE);
    }

    @Override
    public void setup() {
        setVisibility(VISIBLE);
    }

    @Override
    public void refresh() {
        setVisibility(GONE);
    }
}
