/*
 * Builds one post row for the blogger theme's list. The constructor inflates the row layout, binds
 * its views, and applies the display settings and fonts once. bindViews then fills in the current
 * post each time it is called, and returns true only when a thumbnail was loaded into the
 * background. The thumbnail and dimming steps set or clear their state on both branches, so
 * nothing is left over from a post this row showed before.
 */
package io.elvizo.core.views.themes.blogger;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import io.elvizo.a2416.R;
import io.elvizo.core.helpers.AppState;
import io.elvizo.core.helpers.AppUtils;
import io.elvizo.core.helpers.Fonts;
import io.elvizo.core.views.themes.generic.PostItemView;

/**
 * List row for the blogger theme. Display settings are applied once here, and post data is applied
 * on every bind in bindViews.
 */
public class BloggerListPostView extends PostItemView {

    @BindView(R.id.title) TextView title;
    @BindView(R.id.date1) TextView dateTime;
    @BindView(R.id.date2) TextView dateDate;
    @BindView(R.id.comments) TextView comments;
    @BindView(R.id.background) ImageView background;
    @BindView(R.id.blend_view) ViewGroup blend;
    @BindView(R.id.container_time_date) ViewGroup timeDateContainer;

    public BloggerListPostView(Context context) {
        super(context);
        inflate(getContext(), R.layout.post_list_item_3, this);
        ButterKnife.bind(this);

        // With dates hidden, only the two date texts go. The surrounding container is removed only
        // when the comment count is hidden as well, so a visible count keeps its place.
        if (AppState.config.settings.postsListDateHide) {
            dateDate.setVisibility(GONE);
            dateTime.setVisibility(GONE);
        }

        if (AppState.config.settings.postsListDateHide && AppState.config.settings.postsCommentcountHide) timeDateContainer.setVisibility(GONE);

        title.setTypeface(Fonts.titleFont);
        dateDate.setTypeface(Fonts.dateFont);
        dateTime.setTypeface(Fonts.dateFont);
        comments.setTypeface(Fonts.smallFont);

        // Points the inherited container field at the blend layout instead of at this row itself.
        this.container = blend;
    }

    @Override
    public final boolean bindViews() {
        boolean hasBackground = false;

        title.setText(post.title);
        dateDate.setText(AppUtils.formatDate(post.time, "dd. MMM."));
        dateTime.setText(AppUtils.formatDate(post.time, "HH:mm") + " " + getResources().getString(R.string.time));

        if (!AppState.config.settings.postsCommentcountHide) {
            String text;

            if (AppState.config.settings.postsListViewsShow) text = String.valueOf(post.viewCount);
            else text = String.valueOf(post.commentCount);

            comments.setText(text);
        }

        // mutate gives this view its own drawable state, so recoloring does not reach other views
        // sharing the drawable. The cast requires the comments background to be a
        // GradientDrawable.
        GradientDrawable bg = (GradientDrawable)comments.getBackground().mutate();
        bg.setColor(AppState.config.design.colorset.colors.get(0).getColor());
        comments.setBackground(bg);

        title.setLineSpacing(0, 1f);

        if (post.getThumbnail() != null) {
            Glide.with(getContext())
                    .load(post.getThumbnail().url)
                    .into(background);
            background.setVisibility(VISIBLE);

            // A multiply with 0x7F per channel scales each color by 127/255, about half its
            // brightness. The else branch clears a filter left from a read post shown earlier.
            if (AppState.config.settings.postsDimRead && AppState.readPostIds.containsKey(post.id)) background.setColorFilter(0xff7F7F7F, PorterDuff.Mode.MULTIPLY);
            else background.clearColorFilter();

            hasBackground = true;
        } else background.setVisibility(GONE);

        return hasBackground;
    }
}
