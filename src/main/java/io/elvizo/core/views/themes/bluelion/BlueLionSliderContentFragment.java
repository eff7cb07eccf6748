/*
 * Fills a slider fragment's title, date and background once its view exists, choosing one of two
 * text layouts from the postsSingleDateHide setting. With dates hidden, the date view carries the
 * post title in the title font and the title view is hidden. Otherwise each view shows its own
 * text and font. The post thumbnail, when present, becomes the background.
 */
package io.elvizo.core.views.themes.bluelion;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import com.bumptech.glide.Glide;

import io.elvizo.a2416.R;
import io.elvizo.core.helpers.AppState;
import io.elvizo.core.helpers.AppUtils;
import io.elvizo.core.helpers.Fonts;

public class BlueLionSliderContentFragment extends BlueLionSliderFragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // with the date hidden, the date view shows the post title instead
        if(AppState.config.settings.postsSingleDateHide) {
            title.setPadding(0, 0, 0, AppUtils.dpToPx(getActivity(), 10));
            // INVISIBLE, unlike GONE, keeps the title's space in the layout, here with 10dp bottom
            // padding.
            title.setVisibility(View.INVISIBLE);
            date.setText(post.title);
            date.setTypeface(Fonts.titleTypeface);
            title.setTypeface(Fonts.bodyTypeface);
            date.setLineSpacing(0, 1.1f);
            // In this layout the title shrinks to S15 and the date view grows to S17, the reverse
            // of the sizes in the other branch.
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.S15));
            date.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.S17));
        }
        else {
            title.setPadding(0, 0, 0, AppUtils.dpToPx(getActivity(), 30));
            title.setVisibility(View.VISIBLE);
            // The date is formatted from post.time.
            date.setText(AppUtils.formatDate(getActivity(), post.time));
            title.setText(post.title);
            date.setTypeface(Fonts.bodyTypeface);
            title.setTypeface(Fonts.titleTypeface);
            title.setLineSpacing(0, 1.1f);
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.S17));
            date.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.S14));
        }

        // A post without a thumbnail leaves the background as it was.
        if (post.getThumbnail() != null)
            Glide.with(getActivity()).load(post.getThumbnail().url).into(background);
    }

}
