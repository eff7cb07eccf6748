/*
 * Shows a post's header inside a content fragment: title, date pill and thumbnail, with their
 * alpha driven by a slide offset. onCreateView inflates the layout and binds its views,
 * onViewCreated fills them from post, and onSlideOffset fades the text and overlay.
 */
package io.elvizo.core.views.themes.redeagle;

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

public class RedEaglePostHeader extends ContentFragment {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.background)
    ImageView background;
    @BindView(R.id.overlay)
    View overlay;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.post_header_4, container, false);
        // Binding here must come before onViewCreated, which uses the bound fields.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Uses post, so post must be set before the view is created.
        date.setText(AppUtils.formatTime(getContext(), (post.time)));
        title.setText(post.title);

        date.setTypeface(Fonts.headerFont);
        title.setTypeface(Fonts.headerFont);

        // mutate keeps the tint on this date's own drawable, not on the shared resource state.
        GradientDrawable backgroundShape = (GradientDrawable) date.getBackground().mutate();
        backgroundShape.setColor(AppState.config.design.colorset.colors.get(0).getColor());
        date.setBackground(backgroundShape);

        if (post.getThumbnail() != null) {
            // With no thumbnail, background keeps whatever the layout gives it.
            Glide.with(getContext()).load(post.getThumbnail().url).into(background);
        }
    }

    @Override
    public final void onSlideOffset(float offset) {
        // Applies only once the fragment is added. The overlay trails the text by 0.1, e.g. offset
        // 0.5 gives the text 0.5 and the overlay 0.4.
        if (isAdded()) {
            title.setAlpha(offset);
            date.setAlpha(offset);
            overlay.setAlpha(offset - 0.1f);
        }
    }
}
