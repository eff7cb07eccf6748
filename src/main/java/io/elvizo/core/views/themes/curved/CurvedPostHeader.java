/*
 * Shows a post's header as a fragment: the title, the relative time on a badge in the first theme
 * colour, and the post thumbnail as background. onCreateView inflates and binds the layout,
 * onViewCreated fills it from the inherited post, and onSlideOffset fades the text and overlay
 * with the offset.
 */
package io.elvizo.core.views.themes.curved;

import android.graphics.drawable.GradientDrawable;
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

public class CurvedPostHeader extends ContentFragment {

    @BindView(R.id.title) TextView title;
    @BindView(R.id.date) TextView date;
    @BindView(R.id.background) ImageView background;
    @BindView(R.id.overlay) View overlay;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's container adds the returned view itself.
        View view = inflater.inflate(R.layout.post_header_6, container, false);

        // Binding has to happen here, because onViewCreated reads the bound fields.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        date.setText(AppUtils.formatTime(getActivity(), post.time));
        title.setText(post.title);

        date.setTypeface(Fonts.regular);
        title.setTypeface(Fonts.regular);

        // mutate keeps the colour change to this date badge instead of every view that shares the
        // background resource; the cast needs a GradientDrawable background.
        GradientDrawable drawable = (GradientDrawable) date.getBackground().mutate();
        drawable.setColor(AppState.config.design.colorset.colors.get(0).getColor());
        date.setBackground(drawable);

        // Without a thumbnail nothing is loaded, and the background keeps what the layout gives
        // it.
        if (post.getThumbnail() != null) {
            Glide.with(getActivity()).load(post.getThumbnail().url).into(background);
        }
    }

    @Override
    public final void onSlideOffset(float offset) {
        // Alpha takes the offset directly, so the offset is expected in 0 to 1. Nothing changes
        // unless isAdded() returns true.
        if (isAdded()) {
            title.setAlpha(offset);
            date.setAlpha(offset);
            overlay.setAlpha(offset);
        }
    }
}
