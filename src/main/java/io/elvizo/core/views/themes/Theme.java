/*
 * Abstract factory through which the app builds its themed UI. Each concrete theme supplies fonts,
 * a color map, the main layout resource and the views for menus, toolbar, headers, list items,
 * post detail sections, comments, empty states, image layouts and the read-later indicator. The
 * base class holds only the host context and the colors, and it derives a default margin from the
 * screen margin unit. The context can be cleared and set again, so a theme can be detached from
 * one activity and attached to another.
 */
package io.elvizo.core.views.themes;

import android.content.Context;
import android.graphics.Typeface;
import android.view.ViewGroup;

import io.elvizo.core.activities.blog.MainActivity;
import io.elvizo.core.api.ApiClient;
import io.elvizo.core.api.models.AppInfo;
import io.elvizo.core.api.models.Post;
import io.elvizo.core.views.themes.ThemeColorMap.ThemeColorKey;
import io.elvizo.core.views.themes.generic.CommentItemView;
import io.elvizo.core.views.themes.generic.EmptyStateView;
import io.elvizo.core.views.themes.generic.HeaderView;
import io.elvizo.core.views.themes.generic.PageMenuView;
import io.elvizo.core.views.themes.generic.PostItemView;
import io.elvizo.core.views.themes.generic.SearchBarView;
import io.elvizo.core.views.themes.generic.TweetView;
import io.elvizo.core.views.themes.generic.detail.CommentActionView;
import io.elvizo.core.views.themes.generic.detail.CommentView;
import io.elvizo.core.views.themes.generic.detail.NeighborPostView;
import io.elvizo.core.views.themes.generic.detail.PlainDetailView;
import io.elvizo.core.views.themes.generic.detail.RelatedPostsView;

import java.util.HashMap;
import java.util.List;

public abstract class Theme {

    /**
     * Set by the constructor, nulled by clearContext and replaced by setContext.
     */
    protected Context context;
    /**
     * Constructs a Theme object.
     *
     * @param context host context
     */
    public Theme(Context context) {
        this.context = context;
    }

    /**
     * Colors of this theme, by key.
     */
    protected HashMap<ThemeColorKey, Integer> colorMap;
    /**
     * This class never assigns colorMap, so the result is whatever a subclass stored, or null if
     * it stored nothing.
     */
    public final HashMap<ThemeColorKey, Integer> getColors() {
        return colorMap;
    }

    /**
     * Returns fonts for basic text types
     */
    public abstract Typeface getTitleTypeface();
    public abstract Typeface getBodyTypeface();
    public abstract Typeface getCaptionTypeface();

    /**
     * Generates a default margin for text-content to use as horizontal padding.
     */
    public int getDefaultMargin() {
        // Half the screen margin unit with integer division: a unit of 25 gives 12.
        return ApiClient.ScreenSize.marginUnit / 2;
    }

    /**
     * The page menu is built in one call and attached to the activity in a separate call.
     */
    public abstract PageMenuView createPageList(MainActivity activity, List<AppInfo.Page> pageList);
    public abstract void attachPageList(MainActivity activity, PageMenuView menu);

    public abstract SearchBarView createToolbar(MainActivity activity);

    public abstract HeaderView createSliderHeader();

    public abstract HeaderView createFilterHeader();

    public abstract HeaderView createTwitterHeader();

    public abstract HeaderView createPostHeader();
    public abstract PostItemView createFilterListPostView();
    public abstract PostItemView createListPostView();
    public abstract PostItemView createFullscreenSliderHeader();
    public abstract TweetView createTweetView();

    public abstract PlainDetailView createShareBar(Post post);
    public abstract NeighborPostView createPrevNextView(Post post);
    public abstract CommentView createCommentView(Post post);

    public abstract CommentActionView createCommentForm(Post post);

    public abstract RelatedPostsView createRelatedPostsView(Post post);

    public abstract RelatedPostsView.RelatedPostFragment createRelatedPostFragment();

    public abstract EmptyStateView createEmptyStateView(int type);

    public abstract CommentItemView createCommentItemView();

    public abstract CommentItemView.CommentHeaderView createCommentHeaderView();

    public abstract ViewGroup createImageLayout(String url);

    public abstract ReadLaterIndicator createReadLaterIndicator();

    public abstract int getMainLayout();

    /**
     * After this, getContext returns null until setContext is called.
     */
    public final void clearContext() {
        this.context = null;
    }

    public final Context getContext() {
        return context;
    }

    /**
     * Accepts only a MainActivity, while the constructor takes any Context.
     */
    public final void setContext(MainActivity context) {
        this.context = context;
    }
}
