/*
 * Builds the curved theme's views on top of BlueLionTheme. The constructor swaps in a colour map
 * with a white post list background. Each factory returns the curved menu, list post, toolbar or
 * read-later indicator, or a GreenzebraSliderHeaderView bound to a curved fragment class. Header
 * factories are final but take their fragment class from the overridable getSliderHeaderClass and
 * getPostHeaderClass, so a subclass can change the fragment without changing the header view.
 */
package io.elvizo.core.views.themes.curved;

import android.content.Context;
import android.widget.FrameLayout;

import io.elvizo.a2416.R;
import io.elvizo.core.activities.blog.MainActivity;
import io.elvizo.core.api.models.AppInfo;
import io.elvizo.core.views.themes.FlatReadLaterIndicator;
import io.elvizo.core.views.themes.ReadLaterIndicator;
import io.elvizo.core.views.themes.bluelion.BlueLionTheme;
import io.elvizo.core.views.themes.generic.HeaderView;
import io.elvizo.core.views.themes.generic.PageMenuView;
import io.elvizo.core.views.themes.generic.PostItemView;
import io.elvizo.core.views.themes.generic.SearchBarView;
import io.elvizo.core.views.themes.generic.ContentFragment;
import io.elvizo.core.views.themes.greenzebra.GreenzebraSliderHeaderView;

import java.util.List;

public class CurvedTheme extends BlueLionTheme {

    public CurvedTheme(Context context) {
        super(context);
        // Set after super(context), so this map replaces the inherited colorMap for this theme.
        colorMap = CurvedThemeColors.createCustomColors();
    }

    @Override
    public PageMenuView createPageList(MainActivity activity, List<AppInfo.Page> pages) {
        return new CurvedMenuView(activity, pages);
    }

    /**
     * The two slider headers differ only in the boolean flag. Both use the slider page
     * fragment.
     */
    @Override
    public final PostItemView createFullscreenSliderHeader() {
        return new GreenzebraSliderHeaderView(context, true, getSliderHeaderClass());
    }

    @Override
    public final HeaderView createSliderHeader() {
        return new GreenzebraSliderHeaderView(context, false, getSliderHeaderClass());
    }

    @Override
    public Class<? extends ContentFragment> getSliderHeaderClass() {
        // Used by both slider header factories, so returning another ContentFragment subclass
        // changes the fullscreen and the normal slider together.
        return CurvedSliderPageFragment.class;
    }

    @Override
    public PostItemView createListPostView() {
        return new CurvedListPostView(context);
    }

    /**
     * Same header view as createSliderHeader, but built with the post fragment class.
     */
    @Override
    public final HeaderView createPostHeader() {
        return new GreenzebraSliderHeaderView(context, false, getPostHeaderClass());
    }

    @Override
    public Class<? extends ContentFragment> getPostHeaderClass() {
        return CurvedPostFragment.class;
    }

    @Override
    public SearchBarView createToolbar(MainActivity activity) {
        // The toolbar's constructor finds circle_main, circle_overlay and menu_button through the
        // activity, so they must already be in the activity's views when this is called.
        return new CurvedToolbarView(activity);
    }

    @Override
    public int getMainLayout() {
        return R.layout.activity_blog_6;
    }

    @Override
    public void attachPageList(MainActivity activity, PageMenuView pageList) {
        ((FrameLayout) activity.findViewById(R.id.menu_container)).addView(pageList);
    }

    @Override public ReadLaterIndicator createReadLaterIndicator() {
        return new FlatReadLaterIndicator(getContext());
    }
}
