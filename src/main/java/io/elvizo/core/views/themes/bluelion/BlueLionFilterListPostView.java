/*
 * Renders one category entry in a post list from the inherited post field: title, post count, a
 * sub-category arrow and an optional thumbnail. Views are looked up once in the constructor, and
 * every bind overwrites each of them, so a reused row shows no stale data.
 */
package io.elvizo.core.views.themes.bluelion;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import io.elvizo.a2416.R;
import io.elvizo.core.api.models.AppInfo;
import io.elvizo.core.api.models.Post;
import io.elvizo.core.helpers.AppState;
import io.elvizo.core.helpers.Fonts;
import io.elvizo.core.views.themes.generic.PostItemView;

/**
 * Category row of a content page: the category's image and title with its post count, and an
 * arrow when it has sub-categories.
 */
public class BlueLionFilterListPostView extends PostItemView {

    protected ImageView image;
    protected TextView title;
    protected TextView count;
    protected ImageView arrow;

    public BlueLionFilterListPostView(Context context) {
        super(context);
        inflate(getContext(), R.layout.filter_list_item_2, this);
        image = (ImageView) findViewById(R.id.image);
        title = (TextView) findViewById(R.id.title);
        count = (TextView) findViewById(R.id.count);
        arrow = (ImageView) findViewById(R.id.arrow);

        title.setTypeface(Fonts.titleTypeface);
        count.setTypeface(Fonts.detailTypeface);
        // The arrow takes the first colour of the configured colour set, so that list must not be
        // empty when a row is built.
        arrow.setColorFilter(AppState.config.design.colorset.colors.get(0).getColor());
    }

    /**
     * A category is no post to save: its row takes no read-later long-press.
     */
    @Override
    public boolean onLongClick(View view) {
        return false;
    }

    @Override
    public boolean bindViews() {
        // The post must be a CategoryFilterPost; any other post type makes this cast throw.
        AppInfo.Content content = ((Post.CategoryFilterPost) post).content;
        title.setText(content.title);
        count.setText(getResources().getString(R.string.postcount, content.postCount));
        // A null or empty children list hides the arrow; one or more children show it.
        arrow.setVisibility(content.children != null && !content.children.isEmpty() ? VISIBLE : GONE);

        if (content.getThumbnail() != null) {
            image.setVisibility(VISIBLE);
            Glide.with(getContext()).load(content.getThumbnail().url).into(image);
        } else {
            // Clearing cancels any load still running for an earlier category, so its image cannot
            // land after the view is hidden.
            Glide.with(getContext()).clear(image);
            image.setVisibility(GONE);
        }
        return true;
    }
}
