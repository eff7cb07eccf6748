/*
 * Builds one slide of the post slider: it inflates the post_slider_4 layout, binds its views with
 * ButterKnife, then fills them from the post held by ContentFragment. The date gets a pill-shaped
 * background in the first configured theme color, and title and date use the shared fonts. When
 * the post has a thumbnail, Glide loads it into the background image.
 */
package io.elvizo.core.views.themes.redeagle;

import android.graphics.Color;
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
import io.elvizo.core.api.ApiClient;
import io.elvizo.core.helpers.AppState;
import io.elvizo.core.helpers.AppUtils;
import io.elvizo.core.helpers.Fonts;
import io.elvizo.core.views.TriangleView;
import io.elvizo.core.views.themes.generic.ContentFragment;

public class RedEagleSliderFragment extends ContentFragment {

    @BindView(R.id.triangleBottom)
    TriangleView triangleViewBottom;

    @BindView(R.id.date)
    TextView date;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.background)
    ImageView background;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.post_slider_4, container, false);
        ButterKnife.bind(this, layout);

        // Set on every fresh inflation of the slide; the flag itself is declared in
        // ContentFragment.
        shouldReload = true;
        return layout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The bottom triangle is drawn white; on a 1920-pixel-tall screen its height becomes 1920
        // / 100 * 3 = 57.6, truncated to 57.
        triangleViewBottom.setColor(Color.WHITE);
        // 3 % of the screen height
        triangleViewBottom.getLayoutParams().height = (int) (ApiClient.ScreenSize.height / 100.0F * 3.0F);
        date.setText(AppUtils.formatDate(getActivity(), post.time));
        title.setText(post.title);

        date.setTypeface(Fonts.dateTypeface);
        title.setTypeface(Fonts.titleTypeface);

        GradientDrawable shape = new GradientDrawable();
        // Uses the first color of the configured colorset, so that list needs at least one entry
        // or get(0) throws.
        shape.setColor(AppState.config.design.colorset.colors.get(0).getColor());
        // A radius far larger than the label's height rounds both ends fully, giving a pill shape.
        shape.setCornerRadius(1000);

        date.setBackground(shape);

        // Without a thumbnail the background image keeps whatever the layout gives it.
        if (post.getThumbnail() != null) {
            Glide.with(getActivity()).load(post.getThumbnail().url).into(background);
        }
    }

    @Override
    final public void onSlideOffset(float v) {

    }

}
