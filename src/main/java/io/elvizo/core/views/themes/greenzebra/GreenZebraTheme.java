/*
 * Theme factory that reuses BlueLionTheme and swaps in this theme's menu, list row, slider headers
 * and post header. Each header is a GreenzebraSliderHeaderView given the fragment class it hosts.
 * getSliderHeaderClass and getPostHeaderClass return the same classes that the matching headers
 * receive.
 */
package io.elvizo.core.views.themes.greenzebra;

import android.content.Context;

import io.elvizo.core.activities.blog.MainActivity;
import io.elvizo.core.api.models.AppInfo;
import io.elvizo.core.views.themes.bluelion.BlueLionTheme;
import io.elvizo.core.views.themes.generic.ContentFragment;
import io.elvizo.core.views.themes.generic.HeaderView;
import io.elvizo.core.views.themes.generic.PageMenuView;
import io.elvizo.core.views.themes.generic.PostItemView;

import java.util.List;

public class GreenZebraTheme extends BlueLionTheme {
	public GreenZebraTheme(Context context) {
		super(context);
	}

	@Override
	public final PageMenuView createPageList(MainActivity mainActivity, List<AppInfo.Page> pages) {
		return new GreenZebraMenuView(mainActivity, pages);
	}

	@Override
	public final PostItemView createFullscreenSliderHeader() {
		// The fullscreen slider header is built with true; the headers below pass false.
		return new GreenzebraSliderHeaderView(context, true, GreenzebraSliderPostFragment.class);
	}

	@Override
	public final HeaderView createSliderHeader() {
		return new GreenzebraSliderHeaderView(context, false, GreenzebraSliderPostFragment.class);
	}

	@Override
	public final Class<? extends ContentFragment> getSliderHeaderClass() {
		// The same class both slider headers are built with.
		return GreenzebraSliderPostFragment.class;
	}


	/**
	 * Post lists use this theme's own row.
	 */
	@Override
	public PostItemView createListPostView() {
		return new GreenZebraListPostView(context);
	}

	@Override
	public final HeaderView createPostHeader() {
		// The post header uses GreenzebraPostFragment, unlike the slider headers.
		return new GreenzebraSliderHeaderView(context, false, GreenzebraPostFragment.class);
	}

	@Override
	public final Class<? extends ContentFragment> getPostHeaderClass() {
		// Matches the fragment class passed in createPostHeader.
		return GreenzebraPostFragment.class;
	}
}
