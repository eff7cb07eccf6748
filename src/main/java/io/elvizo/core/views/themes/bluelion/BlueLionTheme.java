/*
 * Factory for this theme's views: each create method returns a theme-specific or generic piece
 * built with the context given at construction. The slider, filter, post and fullscreen headers
 * are all SliderHeaderView instances. They differ only in the fragment class from
 * getSliderHeaderClass, getFilterHeaderClass or getPostHeaderClass, and in the fullscreen flag.
 * Colors come from BlueLionColors at construction and fonts from the shared Fonts typefaces. The
 * non-final methods, the three class getters among them, are the ones a subclass can replace.
 */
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

public class BlueLionTheme extends Theme {

    public BlueLionTheme(Context context) {
        super(context);
        // Assigned after super(context) returns, so it overrides any colorMap the base constructor
        // stored, with a separate copy for each theme instance.
        colorMap = BlueLionColors.getThemeColors();
    }

	@Override
	public PostItemView createListPostView() {
		return new BlueLionListPostView(context);
	}

	@Override
	public final PostItemView createFilterListPostView() {
		return new BlueLionFilterListPostView(context);
	}

	@Override
    public HeaderView createSliderHeader() {
		// Goes through getSliderHeaderClass rather than naming the class, so a subclass overriding
		// that getter changes this header and the fullscreen one together.
		return new HeaderView.SliderHeaderView(context, false, getSliderHeaderClass());
	}
	
	@Override
	public final HeaderView createFilterHeader() {
		// This method is final, but a subclass that overrides getFilterHeaderClass still changes
		// which fragment this header uses.
		return new HeaderView.SliderHeaderView(context, false, getFilterHeaderClass());
	}

	@Override
	public final HeaderView createTwitterHeader() {
		return new BlueLionTwitterHeader(context);
	}

	@Override
	public HeaderView createPostHeader() {
		// A subclass overriding getPostHeaderClass changes this header's fragment.
		return new HeaderView.SliderHeaderView(context, false, getPostHeaderClass());
	}

	@Override
	public final TweetView createTweetView() {
		return new BlueLionTweetView(context);
	}

    @Override
    public PostItemView createFullscreenSliderHeader() {
        // Same slider header and fragment class as createSliderHeader, but with the flag set to true.
        return new HeaderView.SliderHeaderView(context, true, getSliderHeaderClass());
    }

    @Override
    public ReadLaterIndicator createReadLaterIndicator() {
        return new BasicReadLaterIndicator(context);
    }

    @Override
	public final EmptyStateView createEmptyStateView(int type) {
		return new BlueLionPlaceholderView(context, type);
	}

	@Override
    public final ViewGroup createImageLayout(String imageUrl) {
		return new BlueLionImageLayout(context, imageUrl);
	}

	@Override
	public final CommentItemView createCommentItemView() {
		return new BlueLionCommentView(context);
	}

	@Override
	public final CommentItemView.CommentHeaderView createCommentHeaderView() {
		return new BlueLionCommentView.BlueLionCommentHeaderView(context);
	}

	@Override
	public final RelatedPostsView.RelatedPostFragment createRelatedPostFragment() {
    	// A new fragment on each call; unlike the view factories, it is built without the theme's
    	// context.
    	return new BlueLionRecommendationListFragment();
	}

	@Override
	public final CommentView createCommentView(Post comment) {
		// Uses the generic CommentView rather than a theme-specific class.
		return new CommentView(context, comment);
	}

	@Override
	public final CommentActionView createCommentForm(Post post) {
		return new BlueLionCommentWriteModule(context, post);
	}

	@Override
	public final PlainDetailView createShareBar(Post item) {
		return new BlueLionShareModule(context, item);
	}

	@Override
	public final RelatedPostsView createRelatedPostsView(Post post) {
		// Uses the generic RelatedPostsView; its fragments come from createRelatedPostFragment.
		return new RelatedPostsView(context, post);
	}

	@Override
	public final NeighborPostView createPrevNextView(Post post) {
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
        // Captions reuse the title typeface, not a separate one.
        return Fonts.titleTypeface;
    }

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
	public int getMainLayout() {
		return R.layout.activity_blog;
	}

	@Override
    public PageMenuView createPageList(MainActivity activity, List<AppInfo.Page> pages) {
        // A new menu view on each call, built from the given pages and tied to the activity rather
        // than the theme's context.
        return new BlueLionMenuView(activity, pages);
	}

	@Override
    public SearchBarView createToolbar(MainActivity activity) {
        return new BlueLionToolbarView(activity);
	}

	@Override
    public void attachPageList(MainActivity activity, PageMenuView pageMenu) {
        // addView without an index appends the menu as the last child of rootContainer, so by
        // default it is drawn above the children added before it.
        activity.rootContainer.addView(pageMenu);
    }
}
