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

/**
 * Base for themes: it supplies the fonts, colors, views and indicator the screens are built from.
 */
public abstract class Theme {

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
     * Returns the map itself, so changes made through the result change this theme's colors.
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
        // Integer half of the margin unit. For example, 33 gives 16, so odd units round down.
        return ApiClient.ScreenSize.marginUnit / 2;
    }

    public abstract PageMenuView createPageList(MainActivity activity, List<AppInfo.Page> pageList);
    public abstract void attachPageList(MainActivity activity, PageMenuView menu);

    public abstract SearchBarView createMenu(MainActivity activity);

    public abstract HeaderView createHeader();

    public abstract HeaderView createLargeHeader();

    public abstract HeaderView createSmallHeader();

    public abstract HeaderView createMiniHeader();
    public abstract PostItemView createDivider();
    public abstract PostItemView createSeparator();
    public abstract PostItemView createLoadingView();
    public abstract TweetView createNavigation();

    public abstract PlainDetailView createPostRow(Post post);
    public abstract NeighborPostView createPostSummary(Post post);
    public abstract CommentView createPostView(Post post);

    public abstract CommentActionView createPostCard(Post post);

    public abstract RelatedPostsView createPostPreview(Post relatedPost);

    public abstract RelatedPostsView.RelatedPostFragment createListStyle();

    public abstract EmptyStateView createItemView(int itemType);

    public abstract CommentItemView createToolbar();

    public abstract CommentItemView.CommentHeaderView createToolbarConfig();

    public abstract ViewGroup createContainer(String hex);

    /**
     * Each theme picks its own indicator variant, such as the basic or the flat one.
     */
    public abstract ReadLaterIndicator createReadLaterIndicator();

    public abstract int getColumnCount();

    /**
     * After this, getContext returns null until setContext is called. Anything built from the
     * theme in the meantime has no context.
     */
    public final void clearContext() {
        this.context = null;
    }

    public final Context getContext() {
        return context;
    }

    /**
     * Only a MainActivity can be set back as the context, even though the constructor accepts any
     * Context.
     */
    public final void setContext(MainActivity context) {
        this.context = context;
    }
}
