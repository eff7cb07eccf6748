/*
 * Shows one post as a slider page: the thumbnail as background, the title in the regular font, and
 * the relative time in the light font coloured with the first theme colour. It binds in
 * onCreateView and fills the views in onViewCreated, while slide offsets change nothing.
 */
package io.elvizo.core.views.themes.curved;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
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
import io.elvizo.core.views.themes.generic.ContentFragment;

public class CurvedSliderFragment extends ContentFragment {

    @BindView(R.id.background) ImageView background;
    @BindView(R.id.title) TextView title;
    @BindView(R.id.date) TextView date;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.post_slider_6, container, false);

        ButterKnife.bind(this, view);
        // Sets the inherited shouldReload flag each time a view is created.
        shouldReload = true;

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        date.setText(AppUtils.formatTime(getActivity(), post.time));
        title.setText(post.title);

        date.setTypeface(Fonts.light);
        title.setTypeface(Fonts.regular);

        // Here the colour goes to the text itself, and get(0) throws if the colour list is empty.
        date.setTextColor(AppState.config.design.colorset.colors.get(0).getColor());

        if (post.getThumbnail() != null) {
            Glide.with(getActivity()).load(post.getThumbnail().url).into(background);
        }
    }

    @Override
    public final void onSlideOffset(float offset) {
    }
}
