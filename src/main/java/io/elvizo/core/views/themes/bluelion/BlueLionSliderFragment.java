/*
 * Renders one slide of a post slider. onCreateView inflates and binds the slide and sets the
 * inherited shouldReload flag. onViewCreated then fills in the formatted date and title, sizes the
 * text by whether the slider is fullscreen, and loads the thumbnail with Glide. onSlideOffset
 * fades the title, date, divider and filter overlay together while the fragment is visible, and
 * leaves the background image out of the fade.
 */
package io.elvizo.core.views.themes.bluelion;

import android.os.Bundle;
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
import io.elvizo.core.helpers.AppUtils;
import io.elvizo.core.helpers.Fonts;
import io.elvizo.core.views.themes.generic.ContentFragment;

public class BlueLionSliderFragment extends ContentFragment {

    @BindView(R.id.background) ImageView background;
    @BindView(R.id.filter) ImageView filter;
    @BindView(R.id.title) TextView title;
    @BindView(R.id.date) TextView date;
    @BindView(R.id.divider) View divider;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.post_slider_2, container, false);
        ButterKnife.bind(this, view);
        shouldReload = true;
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        date.setText(AppUtils.formatDate(getActivity(), post.time));
        title.setText(post.title);

        date.setTypeface(Fonts.accentFont);
        title.setTypeface(Fonts.titleTypeface);

        // This adds 10% to the line height with no extra fixed spacing.
        title.setLineSpacing(0F, 1.1F);
        if (isFullscreen()) {
            // getDimension already returns pixels, so the size is set in COMPLEX_UNIT_PX. The
            // plain setTextSize(float) would treat the value as sp and scale it a second time.
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.S17));
            date.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.S15));
        } else {
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.S145));
            date.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.S135));
        }

        if (post.getThumbnail() != null) {
            Glide.with(getActivity()).load(post.getThumbnail().url).into(background);
        }
    }

    @Override
    public final void onSlideOffset(float offset) {
        // The isVisible check skips updates while the fragment is not shown. The offset goes
        // straight into alpha, so 0 hides these four views and 1 shows them fully.
        if (isVisible()) {
            title.setAlpha(offset);
            date.setAlpha(offset);
            divider.setAlpha(offset);
            filter.setAlpha(offset);
        }
    }
}
