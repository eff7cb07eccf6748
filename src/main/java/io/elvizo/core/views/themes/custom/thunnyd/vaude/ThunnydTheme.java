/*
 * A green-zebra theme variant that differs only in building its post list rows as
 * ThunnydListPostView with the theme's context.
 */
package io.elvizo.core.views.themes.custom.thunnyd.vaude;

import android.content.Context;

import io.elvizo.core.views.themes.generic.PostItemView;
import io.elvizo.core.views.themes.greenzebra.GreenZebraTheme;

public final class ThunnydTheme extends GreenZebraTheme {
    public ThunnydTheme(Context ctx) {
        super(ctx);
    }


    @Override
    public final PostItemView createListPostView() {
        return new ThunnydListPostView(context);
    }
}
