/*
 * Slider page variant that replaces the parent's onViewCreated without calling super. It hides the
 * comment count and triangle and lays out title and date itself. With postsSingleDateHide on, the
 * title view is hidden and the post title is shown in the date view; otherwise the title appears
 * with a date and author line. A thumbnail, when present, is loaded into the background and turns
 * the filter into a flat colour 0 fill.
 */
package io.elvizo.core.views.themes.greenzebra;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.TypedValue;
import android.view.View;

import com.bumptech.glide.Glide;

import io.elvizo.a2416.R;
import io.elvizo.core.api.ApiClient;
import io.elvizo.core.helpers.AppState;
import io.elvizo.core.helpers.AppUtils;
import io.elvizo.core.helpers.Fonts;
import io.elvizo.core.views.themes.PaddedBackgroundSpan;

public class GreenZebraSingleSliderFragment extends GreenzebraSliderFragment {
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BR_TL,
				new int[]{AppState.config.design.colorset.colors.get(0).getColor(), AppState.config.design.colorset.colors.get(1).getColor()});

		gradientDrawable.setCornerRadius(0);

		filter.setBackground(gradientDrawable);
		filter.setAlpha(0.6f);
		// The filter shows unless the gradient is disabled and a thumbnail exists. Disabled with a
		// thumbnail gives GONE; disabled without one gives VISIBLE at alpha 0.6.
		filter.setVisibility((!AppState.config.settings.design5GradientDisable || post.getThumbnail() == null) ? View.VISIBLE : View.GONE);
		title.setPadding(0, 0, (int) (ApiClient.ScreenSize.width * 0.1), 0);
		date.setPadding(0, 0, (int) (ApiClient.ScreenSize.width * 0.1), 0);

		triangleView.setVisibility(View.INVISIBLE);
		// INVISIBLE keeps the space these views take in the layout, unlike GONE.
		comments.setVisibility(View.INVISIBLE);

		//single date hide switch is on
		if (AppState.config.settings.postsSingleDateHide) {
			title.setVisibility(View.GONE);
			// Adds 10 dp of bottom padding. When the gradient is disabled, the next block replaces
			// it with 5 dp on every side.
			date.setPadding(0, 0, (int) (ApiClient.ScreenSize.width * 0.1), AppUtils.dpToPx(getActivity(), 10));

			if (AppState.config.settings.design5GradientDisable) {
				int paddingPx = AppUtils.dpToPx(getContext(), 5);
				date.setShadowLayer(paddingPx, 0, 0, Color.TRANSPARENT);
				date.setPadding(paddingPx, paddingPx, paddingPx, paddingPx);

				SpannableString spannableString = new SpannableString(post.title);
				spannableString.setSpan(new PaddedBackgroundSpan(AppState.config.design.colorset.colors.get(0).getColor(), paddingPx), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				date.setText(spannableString);
			} else {
				date.setText(post.title);
			}

			date.setTypeface(Fonts.dateFont);
			title.setTypeface(Fonts.dateFont);
			title.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.S14));
			date.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.S19));
		} else {
			// Sets 5 dp top and bottom padding plus the right tenth of the screen; the
			// gradient-disabled block below overwrites it.
			title.setPadding(0, AppUtils.dpToPx(getActivity(), 5), (int) (ApiClient.ScreenSize.width * 0.1), AppUtils.dpToPx(getActivity(), 5));
			title.setVisibility(View.VISIBLE);

			if (AppState.config.settings.design5GradientDisable) {
				int paddingPx = AppUtils.dpToPx(getContext(), 5);
				title.setShadowLayer(paddingPx, 0, 0, Color.TRANSPARENT);
				title.setPadding(paddingPx, paddingPx, paddingPx, paddingPx);

				SpannableString spannableString = new SpannableString(post.title);
				spannableString.setSpan(new PaddedBackgroundSpan(AppState.config.design.colorset.colors.get(0).getColor(), paddingPx), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				title.setText(spannableString);
			} else {
				title.setText(post.title);
			}


			if (AppState.config.settings.design5GradientDisable) {
				int paddingPx = AppUtils.dpToPx(getContext(), 5);
				date.setShadowLayer(paddingPx, 0, 0, Color.TRANSPARENT);
				date.setPadding(paddingPx, paddingPx, paddingPx, paddingPx);

				// The author part is appended only when post.author is set: the date, then " | "
				// and the author's name.
				SpannableString spannableString = new SpannableString(AppUtils.formatDate(getActivity(), post.time) + (post.author != null ? " | " + post.author.name : ""));
				spannableString.setSpan(new PaddedBackgroundSpan(AppState.config.design.colorset.colors.get(0).getColor(), paddingPx), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				date.setText(spannableString);
			} else {
				date.setText(AppUtils.formatDate(getActivity(), post.time) + (post.author != null ? " | " + post.author.name : ""));
			}

			date.setTypeface(Fonts.dateFont);
			title.setTypeface(Fonts.dateFont);
			title.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.S19));
			date.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.S13));
		}

		if (post.getThumbnail() != null) {
			// Replaces the gradient set above with a flat colour 0 drawable at the filter's
			// existing alpha, so a post with a thumbnail never shows the gradient.
			ColorDrawable colorDrawable = new ColorDrawable(AppState.config.design.colorset.colors.get(0).getColor());
			filter.setBackground(colorDrawable);
			Glide.with(getActivity()).load(post.getThumbnail().url).into(background);
		}
	}
}
