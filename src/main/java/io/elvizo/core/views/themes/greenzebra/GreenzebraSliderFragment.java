/*
 * Slider page for one post. onCreateView inflates and binds the views. onViewCreated fills the
 * title, date and comment count, applies fonts and sizes, loads the thumbnail, and sets the
 * gradient filter and triangle from colours 0, 1 and 2 of the shared config. onSlideOffset later
 * fades those views as the slider moves.
 */
package io.elvizo.core.views.themes.greenzebra;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.TypedValue;
import android.view.LayoutInflater;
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
import io.elvizo.core.views.themes.generic.ContentFragment;

public class GreenzebraSliderFragment extends ContentFragment {
	@BindView(R.id.title)
	TextView title;
	@BindView(R.id.date)
	TextView date;
	@BindView(R.id.comments)
	TextView comments;
	@BindView(R.id.triangle)
	TriangleView triangleView;
	@BindView(R.id.background)
	ImageView background;
	@BindView(R.id.filter)
	View filter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment's container adds the returned view itself.
		View selfView = inflater.inflate(R.layout.post_slider_5, container, false);
		// The views stay null until this binding runs.
		ButterKnife.bind(this, selfView);

		// Sets the parent's shouldReload flag each time the view is created.
		shouldReload = true;

		return selfView;

	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		if (AppState.config.settings.design5GradientDisable) {
			int paddingPx = AppUtils.dpToPx(getContext(), 5);
			title.setShadowLayer(paddingPx, 0, 0, Color.TRANSPARENT);
			title.setPadding(paddingPx, paddingPx, paddingPx, paddingPx);

			SpannableString spannableString = new SpannableString(post.title);
			spannableString.setSpan(new PaddedBackgroundSpan(AppState.config.design.colorset.colors.get(0).getColor(), paddingPx), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			title.setText(spannableString);
		} else {
			title.setText(post.title);
			// The right padding of a tenth of the screen width applies only with the gradient on;
			// with it off, the 5 dp padding above is used.
			title.setPadding(0, 0, (int) (ApiClient.ScreenSize.width * 0.1), 0);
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
		comments.setText(post.commentCount);

		date.setTypeface(Fonts.dateFont);
		title.setTypeface(Fonts.titleFont);
		comments.setTypeface(Fonts.titleFont);
		title.setLineSpacing(0f, 1.1f);

		// Fullscreen slides use the date font for the title as well, with a larger title (S19) and
		// a smaller date (S12).
		if (isFullscreen()) {
			title.setTypeface(Fonts.dateFont);
			title.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.S19));
			date.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.S12));
		}

		comments.setVisibility((post.commentStatus != 0
				&& !AppState.config.settings.postsCommentcountHide) ? View.VISIBLE : View.GONE);

		// Only an exactly opaque white colour 2, which also paints the triangle, turns the count
		// black; any other colour keeps the layout's text colour.
		if (AppState.config.design.colorset.colors.get(2).getColor() == 0xffffffff) {
			comments.setTextColor(0xff000000);
		}

		if (post.getThumbnail() != null)
			Glide.with(getActivity()).load(post.getThumbnail().url).into(background);


		GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BR_TL,
				new int[]{AppState.config.design.colorset.colors.get(0).getColor(), AppState.config.design.colorset.colors.get(1).getColor()});

		gradientDrawable.setCornerRadius(0);

		filter.setBackground(gradientDrawable);
		filter.setAlpha(0.6f);
		// With the gradient disabled the filter is hidden, and the span backgrounds on title and
		// date remain.
		filter.setVisibility(AppState.config.settings.design5GradientDisable ? View.GONE : View.VISIBLE);

		triangleView.setVisibility((post.commentStatus != 0 && !AppState.config
				.settings.postsCommentcountHide) ? View.VISIBLE : View.GONE);
		triangleView.setColor(AppState.config.design.colorset.colors.get(2).getColor());

	}

	@Override
	public final void onSlideOffset(float slideOffset) {
		// Skipped while the fragment is not added, so offsets that arrive then touch no views.
		if (isAdded()) {
			title.setAlpha(slideOffset);
			date.setAlpha(slideOffset);
			comments.setAlpha(slideOffset);
			triangleView.setAlpha(slideOffset);
			// The filter keeps its 0.6 ceiling: an offset of 0.5 gives 0.3, while the text and
			// triangle get 0.5.
			filter.setAlpha(0.6f * slideOffset);
		}
	}
}
