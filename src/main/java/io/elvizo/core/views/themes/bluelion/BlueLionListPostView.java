/*
 * Renders one post in a list from the inherited post field: title, formatted date and optional
 * thumbnail, dimmed when the dim setting is on and the post's id is among the read ids. Every bind
 * sets each view's state both ways, so a reused row keeps nothing from its previous post.
 */
package io.elvizo.core.views.themes.bluelion;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import io.elvizo.a2416.R;
import io.elvizo.core.helpers.AppState;
import io.elvizo.core.helpers.AppUtils;
import io.elvizo.core.helpers.Fonts;
import io.elvizo.core.views.themes.generic.PostItemView;

/**
 * Post list row: thumbnail on the left, title and date beside it. Read posts are dimmed when the
 * settings ask for it.
 */
public class BlueLionListPostView extends PostItemView {

    protected ImageView thumbnail;
    protected TextView title;
    protected TextView date;

    public BlueLionListPostView(Context context) {
        super(context);
        inflate(getContext(), R.layout.post_list_item_2, this);
        thumbnail = (ImageView) findViewById(R.id.thumbnail);
        title = (TextView) findViewById(R.id.title);
        date = (TextView) findViewById(R.id.date);
        container = (ViewGroup) findViewById(R.id.blend_view);

        title.setTypeface(Fonts.titleTypeface);
        date.setTypeface(Fonts.dateFont);
        // Read once at construction, so a later change to the setting reaches only rows created
        // afterwards.
        if (AppState.config.settings.postsListDateHide) {
            date.setVisibility(GONE);
        }
    }

    @Override
    public boolean bindViews() {
        title.setText(post.title);
        date.setText(AppUtils.formatDate(getContext(), post.time));

        if (post.getThumbnail() != null) {
            thumbnail.setVisibility(VISIBLE);
            Glide.with(getContext()).load(post.getThumbnail().url).into(thumbnail);
        } else {
            // Clearing cancels a load still pending from an earlier post before the thumbnail is
            // hidden.
            Glide.with(getContext()).clear(thumbnail);
            thumbnail.setVisibility(GONE);
        }

        if (AppState.config.settings.postsDimRead && AppState.readPostIds.containsKey(post.id)) {
            // Multiplying by 0x7F in each channel scales every colour to about half, so a channel
            // at 0xFF ends near 0x7F.
            thumbnail.setColorFilter(0xFF7F7F7F, PorterDuff.Mode.MULTIPLY);
            title.setAlpha(0.6F);
        } else {
            thumbnail.clearColorFilter();
            title.setAlpha(1F);
        }
        return true;
    }
}
