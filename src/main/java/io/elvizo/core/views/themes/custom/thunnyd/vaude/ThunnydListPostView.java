/*
 * A post list row: a thumbnail background under a two-colour gradient mask, with title, date and a
 * count. The constructor inflates the layout, binds the fields through ButterKnife and sets fonts
 * once. bindViews then fills in the current post each time it is called. The
 * design5GradientDisable setting switches between the gradient mask and text boxed in the first
 * colour-set colour. bindViews returns whether the post had a thumbnail.
 */
package io.elvizo.core.views.themes.custom.thunnyd.vaude;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import io.elvizo.a2416.R;
import io.elvizo.core.api.ApiClient;
import io.elvizo.core.helpers.AppState;
import io.elvizo.core.helpers.AppUtils;
import io.elvizo.core.helpers.Fonts;
import io.elvizo.core.views.themes.PaddedBackgroundSpan;
import io.elvizo.core.views.themes.generic.PostItemView;

public class ThunnydListPostView extends PostItemView {
    @BindView(R.id.background)
    ImageView background;
    @BindView(R.id.background_mask)
    ImageView backgroundMask;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.comments)
    TextView comments;
    @BindView(R.id.blend_view)
    ViewGroup blend;

    public ThunnydListPostView(Context context) {
        super(context);

        View.inflate(getContext(), R.layout.post_list_item_thunny, this);
        ButterKnife.bind(this);

        // Hidden once here, since bindViews never changes the date's visibility.
        if (AppState.config.settings.postsListDateHide) {
            date.setVisibility(View.GONE);
        }

        this.title.setTypeface(Fonts.medium);
        this.date.setTypeface(Fonts.light);
        this.comments.setTypeface(Fonts.medium);

        // Right padding is a tenth of the screen width, e.g. 108 px on a 1080 px screen; with the
        // gradient disabled, bindViews replaces it with an even 5 dp.
        this.title.setPadding(0, 0, (int) (ApiClient.ScreenSize.width * 0.1), 0);

        // Hands the blend view to the inherited container field.
        this.container = this.blend;
    }

    @Override
    public final boolean bindViews() {
        boolean postHasThumbnail = false;

        if (!AppState.config.settings.design5GradientDisable) {
            title.setText(post.title);
        } else {
            // 5 dp in pixels serves as both the text padding and the span's padding, so the
            // coloured box extends evenly around the title.
            final int margin = AppUtils.dpToPx(getContext(), 5);
            // A transparent shadow, so none is drawn around the boxed text.
            title.setShadowLayer(margin, 0, 0, Color.TRANSPARENT);
            title.setPadding(margin, margin, margin, margin);
            Spannable spannable = new SpannableString(post.title);
            // Passes the first colour-set colour and the margin to PaddedBackgroundSpan over the
            // whole title.
            spannable.setSpan(new PaddedBackgroundSpan(AppState.config.design.colorset.colors.get(0).getColor(), margin), 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            this.title.setText(spannable);
        }

        if (!AppState.config.settings.design5GradientDisable) {
            date.setText(AppUtils.formatTime(getContext(), post.time));
        } else {
            // Same boxing as the title, applied to the formatted date.
            final int margin = AppUtils.dpToPx(getContext(), 5);
            date.setShadowLayer(margin, 0, 0, Color.TRANSPARENT);
            date.setPadding(margin, margin, margin, margin);

            Spannable spannable = new SpannableString(AppUtils.formatTime(getContext(), post.time));
            spannable.setSpan(new PaddedBackgroundSpan(AppState.config.design.colorset.colors.get(0).getColor(), margin), 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            this.date.setText(spannable);
        }

        // Shows the view count instead of the comment count when postsListViewsShow is set.
        this.comments.setText(AppState.config.settings.postsListViewsShow ? String.valueOf(post.viewCount) : String.valueOf(post.commentCount));

        // No extra line spacing and a multiplier of 1.
        this.title.setLineSpacing(0.0f, 1);

        // Runs from colour 0 at bottom-right to colour 1 at top-left, so the colour set needs at
        // least two colours.
        GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.BR_TL,
                new int[]{AppState.config.design.colorset.colors.get(0).getColor(), AppState.config.design.colorset.colors.get(1).getColor()});
        gradient.setCornerRadius(0f);
        backgroundMask.setBackground(gradient);
        backgroundMask.setAlpha(0.6f);
        // The mask is 60% opaque and is removed from layout when the gradient is disabled.
        backgroundMask.setVisibility(AppState.config.settings.design5GradientDisable ? View.GONE : View.VISIBLE);

        if (post.getThumbnail() != null) {
            postHasThumbnail = true;
            Glide.with(getContext()).load(post.getThumbnail().url).into(this.background);
            // Read posts get a grey multiply filter that darkens the image; it is cleared
            // otherwise, so a filter set by an earlier bind does not remain.
            if (AppState.config.settings.postsDimRead && AppState.readPostIds.containsKey(post.id)) {
                this.background.setColorFilter(0xFF7F7F7F, PorterDuff.Mode.MULTIPLY);
            } else {
                this.background.clearColorFilter();
            }
        } else {
            // Without a thumbnail the title turns white at the S19 size and the mask goes fully
            // opaque, so the mask itself becomes the background.
            this.title.setTextColor(Color.WHITE);
            this.title.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.S19));
            backgroundMask.setAlpha(1.0f);

            // With the gradient off the mask was just set to GONE, so it is shown again as a solid
            // first colour.
            if (AppState.config.settings.design5GradientDisable) {
                backgroundMask.setVisibility(VISIBLE);
                backgroundMask.setBackgroundColor(AppState.config.design.colorset.colors.get(0).getColor());
            }
        }

        return postHasThumbnail;
    }
}
