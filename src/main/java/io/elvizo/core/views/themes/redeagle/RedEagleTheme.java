/*
 * Supplies the RedEagle versions of the theme parts on top of CurvedTheme: its own list item, menu
 * and toolbar views, the activity_blog_4 main layout, and a basic read-later indicator. The slider
 * and post header classes it returns are the subclasses that add state saving, so whatever
 * instantiates them gets that behavior. The page menu is placed by adding it to the activity's
 * menu_container.
 */
package io.elvizo.core.views.themes.redeagle;

import android.content.Context;
import android.widget.FrameLayout;

import io.elvizo.a2416.R;
import io.elvizo.core.activities.blog.MainActivity;
import io.elvizo.core.api.models.AppInfo;
import io.elvizo.core.views.themes.BasicReadLaterIndicator;
import io.elvizo.core.views.themes.ReadLaterIndicator;
import io.elvizo.core.views.themes.curved.CurvedTheme;
import io.elvizo.core.views.themes.generic.ContentFragment;
import io.elvizo.core.views.themes.generic.PageMenuView;
import io.elvizo.core.views.themes.generic.PostItemView;
import io.elvizo.core.views.themes.generic.SearchBarView;

import java.util.List;

public final class RedEagleTheme extends CurvedTheme {

    public RedEagleTheme(Context c) {
        super(c);
    }

    @Override
    public final PostItemView createListPostView() {
        return new RedEagleListPostView(context);
    }

    @Override
    public final Class<? extends ContentFragment> getSliderHeaderClass() {
        return SliderPostFragment.class;
    }

    @Override
    public final Class<? extends ContentFragment> getPostHeaderClass() {
        return HeaderPostFragment.class;
    }

    @Override
    public final PageMenuView createPageList(MainActivity activity, List<AppInfo.Page> pages) {
        return new RedEagleMenuView(activity, pages);
    }

    @Override
    public final int getMainLayout() {
        return R.layout.activity_blog_4;
    }

    /**
     * Casts menu_container to FrameLayout, so the main layout must give that id to a FrameLayout
     * or the cast fails.
     */
    @Override
    public final void attachPageList(MainActivity activity, PageMenuView menuView) {
        ((FrameLayout) activity.findViewById(R.id.menu_container)).addView(menuView);
    }

    @Override
    public final SearchBarView createToolbar(MainActivity activity) {
        return new RedEagleToolbarView(activity);
    }

    @Override
    public final ReadLaterIndicator createReadLaterIndicator() {
        return new BasicReadLaterIndicator(context);
    }
}
