/*
 * Blogger variant of the curved theme that swaps in its own list row, slider header and post
 * header classes, plus its own default margin.
 */
package io.elvizo.core.views.themes.blogger;

import android.content.Context;

import io.elvizo.core.api.ApiClient;
import io.elvizo.core.views.themes.curved.CurvedTheme;
import io.elvizo.core.views.themes.generic.ContentFragment;
import io.elvizo.core.views.themes.generic.PostItemView;

public final class BloggerTheme extends CurvedTheme {

    public BloggerTheme(Context context) {
        super(context);
    }

    @Override
    public final PostItemView createListPostView() { return new BloggerListPostView(context); }

    @Override
    public final Class<? extends ContentFragment> getSliderHeaderClass() {
        return BloggerSliderFragment.class;
    }

    @Override
    public final Class<? extends ContentFragment> getPostHeaderClass() {
        return BloggerPostFragment.class;
    }

    @Override
    public final int getDefaultMargin() {
        // The margin is the screen width divided by 2.6, truncated: a 1080 px wide screen gives
        // 415.
        return (int)(ApiClient.ScreenSize.width / 2.6);
    }

}
