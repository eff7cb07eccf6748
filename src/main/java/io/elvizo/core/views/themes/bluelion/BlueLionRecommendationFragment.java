/*
 * Fills one related-post card. onCreateView inflates the card, binds its title, category and image
 * views, colours the category badge with the first configured colour and shows the post's title.
 * The badge text is the post's related value in upper case, and the badge is removed when that
 * value is null or empty. When a thumbnail exists, Glide loads it at a size tied to the screen.
 */
package io.elvizo.core.views.themes.bluelion;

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
import com.bumptech.glide.request.RequestOptions;

import io.elvizo.a2416.R;
import io.elvizo.core.api.ApiClient;
import io.elvizo.core.helpers.AppState;
import io.elvizo.core.helpers.Fonts;
import io.elvizo.core.views.themes.generic.detail.RelatedPostsView;

public class BlueLionRecommendationFragment extends RelatedPostsView.RelatedPostFragment {

    @BindView(R.id.title) TextView title;
    @BindView(R.id.category) TextView category;
    @BindView(R.id.image) ImageView background;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.module_recommendation_fragment, container, false);
        ButterKnife.bind(this, view);

        title.setTypeface(Fonts.bodyTypeface);
        category.setTypeface(Fonts.bodyTypeface);

        // This local shadows the image field of the same name, which is why the image load below
        // goes through this.background. mutate() keeps the colour change away from other users of
        // the badge drawable.
        GradientDrawable background = (GradientDrawable) category.getBackground().mutate();
        background.setColor(AppState.config.design.colorset.colors.get(0).getColor());
        category.setBackground(background);

        title.setText(post.title);
        if (post.related == null || post.related.isEmpty()) {
            category.setVisibility(View.GONE);
        } else {
            category.setText(post.related.toUpperCase());
        }

        if (post.hasThumbnail()) {
            // Glide resizes the image to three quarters of the screen width by a quarter of its
            // height, then center-crops it. On a 1080 by 1920 screen that is 810 by 480 pixels.
            Glide.with(getContext()).load(post.getThumbnail().url)
                    .apply(new RequestOptions().override((int) (ApiClient.ScreenSize.width * 0.75), (int) (ApiClient.ScreenSize.height / 4)).centerCrop())
                    .into(this.background);
        }

        return view;
    }
}
