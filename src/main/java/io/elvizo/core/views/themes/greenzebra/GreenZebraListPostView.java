/*
 * Renders one post as a list row. The constructor inflates the layout, binds the views and applies
 * the fonts and the date-hide setting once. bindViews then fills the texts, gradient mask, comment
 * triangle and thumbnail from the current post and the shared AppState config. Colours 0, 1 and 2
 * of the colour set must exist. bindViews returns whether a thumbnail was loaded.
 */
package io.elvizo.core.views.themes.greenzebra;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.Spanned;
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
import io.elvizo.core.views.TriangleView;
import io.elvizo.core.views.themes.PaddedBackgroundSpan;
import io.elvizo.core.views.themes.generic.PostItemView;

/**
 * List row for one post in this theme. Views are bound once in the constructor and refilled for
 * each post in bindViews.
 */
public class GreenZebraListPostView extends PostItemView {
	@BindView(R.id.blend_view)
	ViewGroup blend;
	@BindView(R.id.triangle)
	TriangleView triangleView;
	@BindView(R.id.background)
	ImageView background;
	@BindView(R.id.background_mask)
	ImageView backgroundMask;
	@BindView(R.id.comments)
	TextView comments;
	@BindView(R.id.date)
	TextView date;
	@BindView(R.id.title)
	TextView title;

	public GreenZebraListPostView(Context context) {
		super(context);
		inflate(getContext(), R.layout.post_list_item_5, this);

		// Must come after inflate, because binding looks the ids up among the inflated children;
		// until then every bound field is null.
		ButterKnife.bind(this);

		//hide date if option is enabled
		if (AppState.config.settings.postsListDateHide)
			date.setVisibility(GONE);

		title.setTypeface(Fonts.titleFont);
		date.setTypeface(Fonts.dateFont);
		comments.setTypeface(Fonts.titleFont);
		// Keeps the title clear of the right tenth of the screen, e.g. 108 px on a 1080 px wide
		// screen. bindViews overwrites this with equal padding when the gradient is disabled.
		title.setPadding(0, 0, (int) (ApiClient.ScreenSize.width * 0.1), 0);
		container = blend;
	}

	@Override
	public final boolean bindViews() {
		if (AppState.config.settings.design5GradientDisable) {
			int paddingPx = AppUtils.dpToPx(getContext(), 5);
			// A transparent shadow colour leaves no visible shadow and replaces any shadow the
			// layout gives the text.
			title.setShadowLayer(paddingPx, 0, 0, Color.TRANSPARENT);
			title.setPadding(paddingPx, paddingPx, paddingPx, paddingPx);

			SpannableString spannableString = new SpannableString(post.title);
			// The span runs from 0 to the title's length in colour 0, using the same padding as
			// the view.
			spannableString.setSpan(new PaddedBackgroundSpan(AppState.config.design.colorset.colors.get(0).getColor(), paddingPx), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			title.setText(spannableString);
		} else {
			title.setText(post.title);
		}


		if (AppState.config.settings.design5GradientDisable) {
			int paddingPx = AppUtils.dpToPx(getContext(), 5);
			date.setShadowLayer(paddingPx, 0, 0, Color.TRANSPARENT);
			date.setPadding(paddingPx, paddingPx, paddingPx, paddingPx);

			SpannableString spannableString = new SpannableString(AppUtils.formatDate(getContext(), post.time));
			spannableString.setSpan(new PaddedBackgroundSpan(AppState.config.design.colorset.colors.get(0).getColor(), paddingPx), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			date.setText(spannableString);
		} else {
			date.setText(AppUtils.formatDate(getContext(), post.time));
		}
		// Shows the view count when postsListViewsShow is on and the comment count otherwise;
		// visibility below depends on commentStatus either way.
		comments.setText(AppState.config.settings.postsListViewsShow ? String.valueOf(post.viewCount) : String.valueOf(post.commentCount));
		title.setLineSpacing(0f, 1.0f);
		// Count and triangle share one condition, so they appear together: commentStatus 0 or the
		// count-hide setting hides both.
		comments.setVisibility((post.commentStatus != 0 && !AppState.config
				.settings.postsCommentcountHide) ? View.VISIBLE : View.GONE);

		GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BR_TL,
				new int[]{AppState.config.design.colorset.colors.get(0).getColor(), AppState.config.design.colorset.colors.get(1).getColor()});

		gradientDrawable.setCornerRadius(0);

		backgroundMask.setBackground(gradientDrawable);
		// Alpha and visibility are reset on every bind, so the no-thumbnail overrides below only
		// affect the current post.
		backgroundMask.setAlpha(0.6f);

		backgroundMask.setVisibility(AppState.config.settings.design5GradientDisable ? GONE : VISIBLE);

		triangleView.setVisibility((post.commentStatus != 0 && !AppState.config
				.settings.postsCommentcountHide) ? View.VISIBLE : GONE);
		triangleView.setColor(AppState.config.design.colorset.colors.get(2).getColor());


		boolean hasThumb = false;
		if (post.getThumbnail() != null) {
			hasThumb = true;
			Glide.with(getContext()).load(post.getThumbnail().url).into(background);

			if (AppState.config.settings.postsDimRead && AppState.readPostIds.containsKey(post.id)) {
				// Multiplying by grey 0x7F scales each channel by 127/255, about half, which
				// darkens read posts. Other posts clear the filter so that a reused row is not
				// left dimmed.
				background.setColorFilter(0xFF7F7F7F, PorterDuff.Mode.MULTIPLY);
			} else {
				background.clearColorFilter();
			}
		} else {
			// Without a thumbnail the mask becomes fully opaque. With the gradient disabled it
			// also becomes a plain colour 0 fill behind the white S19 title.
			title.setTextColor(0xffffffff);
			title.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.S19));
			backgroundMask.setAlpha(1.0f);
			if (AppState.config.settings.design5GradientDisable) {
				backgroundMask.setVisibility(VISIBLE);
				backgroundMask.setBackgroundColor(AppState.config.design.colorset.colors.get(0).getColor());
			}
		}

		return hasThumb;
	}
}
