package io.elvizo.core.views.themes.bluelion;

import android.content.Context;
import android.graphics.Typeface;
import android.view.ViewGroup;

import io.elvizo.a2416.R;
import io.elvizo.core.activities.blog.MainActivity;
import io.elvizo.core.api.models.AppInfo;
import io.elvizo.core.api.models.Post;
import io.elvizo.core.helpers.Fonts;
import io.elvizo.core.views.themes.BasicReadLaterIndicator;
import io.elvizo.core.views.themes.ReadLaterIndicator;
import io.elvizo.core.views.themes.Theme;
import io.elvizo.core.views.themes.generic.CommentItemView;
import io.elvizo.core.views.themes.generic.ContentFragment;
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

import java.util.List;

/**
 * Builds the BlueLion variant of each themed view. Colors come from BlueLionColors at
 * construction.
 */
public class BlueLionTheme extends Theme {

    public BlueLionTheme(Context context) {
        super(context);
        // Replaces the inherited color map with the per-design copy, including any design 1968
        // overrides.
        colorMap = BlueLionColors.getThemeColors();
    }

	@Override
	public PostItemView createSeparator() {
		// Every create method returns a new instance bound to the theme's context, and none are
		// cached.
		return new BlueLionListPostView(context);
	}

	@Override
	public final PostItemView createDivider() {
		return new BlueLionFilterListPostView(context);
	}

	@Override
    public HeaderView createHeader() {
		// The slider headers differ only in the fragment class they host and in the boolean flag.
		return new HeaderView.SliderHeaderView(context, false, getSliderHeaderClass());
	}
	
	@Override
	public final HeaderView createLargeHeader() {
		return new HeaderView.SliderHeaderView(context, false, getFilterHeaderClass());
	}

	@Override
	public final HeaderView createSmallHeader() {
		return new BlueLionTwitterHeader(context);
	}

	@Override
	public HeaderView createMiniHeader() {
		return new HeaderView.SliderHeaderView(context, false, getPostHeaderClass());
	}

	@Override
	public final TweetView createNavigation() {
		return new BlueLionTweetView(context);
	}

    @Override
    public PostItemView createLoadingView() {
        // Same slider header and fragment class as createHeader, but with the flag set to true.
        return new HeaderView.SliderHeaderView(context, true, getSliderHeaderClass());
    }

    @Override
    public ReadLaterIndicator createReadLaterIndicator() {
        return new BasicReadLaterIndicator(context);
    }

    @Override
	public final EmptyStateView createItemView(int type) {
		return new BlueLionPlaceholderView(context, type);
	}

	@Override
    public final ViewGroup createContainer(String imageUrl) {
		return new BlueLionImageLayout(context, imageUrl);
	}

	@Override
	public final CommentItemView createToolbar() {
		return new BlueLionCommentView(context);
	}

	@Override
	public final CommentItemView.CommentHeaderView createToolbarConfig() {
		return new BlueLionCommentView.BlueLionCommentHeaderView(context);
	}

	@Override
	public final RelatedPostsView.RelatedPostFragment createListStyle() {
    	return new BlueLionRecommendationListFragment();
	}

	@Override
	public final CommentView createPostView(Post comment) {
		// Uses the shared CommentView directly, with no BlueLion subclass.
		return new CommentView(context, comment);
	}

	@Override
	public final CommentActionView createPostCard(Post post) {
		return new BlueLionCommentWriteModule(context, post);
	}

	@Override
	public final PlainDetailView createPostRow(Post item) {
		return new BlueLionShareModule(context, item);
	}

	@Override
	public final RelatedPostsView createPostPreview(Post post) {
		// Uses the shared RelatedPostsView directly, with no BlueLion subclass.
		return new RelatedPostsView(context, post);
	}

	@Override
	public final NeighborPostView createPostSummary(Post post) {
		return new BlueLionPrevNextModule(context, post);
	}

    @Override
    public final Typeface getTitleTypeface() {
        return Fonts.titleTypeface;
    }

    @Override
    public final Typeface getBodyTypeface() {
        return Fonts.bodyTypeface;
    }

    @Override
    public final Typeface getCaptionTypeface() {
        // Captions reuse the title typeface.
        return Fonts.titleTypeface;
    }

	/**
	 * These getters are public and not final, so a subclass can swap the hosted fragment classes.
	 */
	public Class<? extends ContentFragment> getSliderHeaderClass() {
		return BlueLionSliderArticleFragment.class;
	}

	public Class<? extends ContentFragment> getFilterHeaderClass() {
		return BlueLionFilterFragment.class;
	}

	public Class<? extends ContentFragment> getPostHeaderClass() {
		return BlueLionSliderPostFragment.class;
	}

    // MAIN_ACTIVITY
	@Override
	public int getColumnCount() {
		// Returns the main activity's layout resource id.
		return R.layout.activity_blog;
	}

	@Override
    public PageMenuView createPageList(MainActivity activity, List<AppInfo.Page> pages) {
        return new BlueLionMenuView(activity, pages);
	}

	@Override
    public SearchBarView createMenu(MainActivity activity) {
        return new BlueLionToolbarView(activity);
	}

	@Override
    public void attachPageList(MainActivity activity, PageMenuView pageMenu) {
        // The page menu is added as the last child of the root container, so it draws above
        // earlier children.
        activity.rootContainer.addView(pageMenu);
    }
}
