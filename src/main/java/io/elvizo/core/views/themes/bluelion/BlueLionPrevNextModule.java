/*
 * Builds the previous/next strip shown under a post. After inflating and binding its views, the
 * constructor styles both buttons. It then picks one of four layouts from hasNext() and
 * hasPrevious(), which come from NeighborPostView along with nextPost and previousPost. Only a
 * side that has a neighbour gets a title, a thumbnail loaded by Glide and a click listener. The
 * layout weights give a lone side all the room or split it evenly between two sides. With no
 * neighbour at all the whole view is hidden, and the four click handlers each open one neighbour
 * through the hosting MainActivity.
 */
package io.elvizo.core.views.themes.bluelion;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import io.elvizo.a2416.R;
import io.elvizo.core.activities.blog.MainActivity;
import io.elvizo.core.api.models.Post;
import io.elvizo.core.helpers.AppState;
import io.elvizo.core.helpers.Fonts;
import io.elvizo.core.views.themes.generic.detail.NeighborPostView;

public class BlueLionPrevNextModule extends NeighborPostView {

    @BindView(R.id.nextLayout) RelativeLayout nextLayout;
    @BindView(R.id.prevLayout) RelativeLayout prevLayout;

    @BindView(R.id.nextBackground) ImageView nextBackground;
    @BindView(R.id.prevBackground) ImageView prevBackground;

    @BindView(R.id.nextButton) TextView nextButton;
    @BindView(R.id.prevButton) TextView prevButton;

    @BindView(R.id.nextTitle) TextView nextTitle;
    @BindView(R.id.prevTitle) TextView prevTitle;

    public BlueLionPrevNextModule(Context context, Post post) {
        super(context, post);
        inflate(context, R.layout.module_prevnext, this);
        // Binding must follow inflate, because each bound id is looked up in the tree that inflate
        // adds. A missing id makes the bind fail.
        ButterKnife.bind(this);

        prevTitle.setTypeface(Fonts.titleTypeface);
        nextTitle.setTypeface(Fonts.titleTypeface);
        prevButton.setTypeface(Fonts.bodyTypeface);
        nextButton.setTypeface(Fonts.bodyTypeface);

        // mutate() gives this button its own drawable, so recolouring it does not change other
        // views built from the same background resource. The cast assumes the background is a
        // shape drawable, and both buttons take the first colour of the configured colour set.
        GradientDrawable d1 = (GradientDrawable) prevButton.getBackground().mutate();
        d1.setColor(AppState.config.design.colorset.colors.get(0).getColor());
        prevButton.setBackground(d1);

        GradientDrawable d2 = (GradientDrawable) nextButton.getBackground().mutate();
        d2.setColor(AppState.config.design.colorset.colors.get(0).getColor());
        nextButton.setBackground(d2);

        if (hasNext() && !hasPrevious()) {

            nextTitle.setText(nextPost.title);
            if (nextPost.hasThumbnail()) {
                Glide.with(getContext()).load(nextPost.getThumbnail().url).into(nextBackground);
            }

            // These casts require both halves to sit directly in a LinearLayout. Weight 2 against
            // 0 hands all the weighted space to the next side.
            LinearLayout.LayoutParams paramsNext = (LinearLayout.LayoutParams) nextLayout.getLayoutParams();
            paramsNext.weight = 2;
            nextLayout.setLayoutParams(paramsNext);

            LinearLayout.LayoutParams paramsPrev = (LinearLayout.LayoutParams) prevLayout.getLayoutParams();
            paramsPrev.weight = 0;
            prevLayout.setLayoutParams(paramsPrev);

            nextLayout.setOnClickListener(NextOnlyClickListener.create(this));

        } else if (hasPrevious() && !hasNext()) {

            prevTitle.setText(previousPost.title);
            if (previousPost.hasThumbnail()) {
                Glide.with(getContext()).load(previousPost.getThumbnail().url).into(prevBackground);
            }

            // This mirrors the branch above: the prev side gets weight 2 and the next side gets 0.
            LinearLayout.LayoutParams paramsNext = (LinearLayout.LayoutParams) nextLayout.getLayoutParams();
            paramsNext.weight = 0;
            nextLayout.setLayoutParams(paramsNext);

            LinearLayout.LayoutParams paramsPrev = (LinearLayout.LayoutParams) prevLayout.getLayoutParams();
            paramsPrev.weight = 2;
            prevLayout.setLayoutParams(paramsPrev);

            prevLayout.setOnClickListener(PreviousOnlyClickListener.create(this));

        } else if (hasNext() && hasPrevious()){

            prevTitle.setText(previousPost.title);
            if (previousPost.hasThumbnail()) {
                Glide.with(getContext()).load(previousPost.getThumbnail().url).into(prevBackground);
            }

            nextTitle.setText(nextPost.title);
            if (nextPost.hasThumbnail()) {
                Glide.with(getContext()).load(nextPost.getThumbnail().url).into(nextBackground);
            }

            // Equal weights of 1 split the weighted space evenly between the two halves.
            LinearLayout.LayoutParams paramsNext = (LinearLayout.LayoutParams) nextLayout.getLayoutParams();
            paramsNext.weight = 1;
            nextLayout.setLayoutParams(paramsNext);

            LinearLayout.LayoutParams paramsPrev = (LinearLayout.LayoutParams) prevLayout.getLayoutParams();
            paramsPrev.weight = 1;
            prevLayout.setLayoutParams(paramsPrev);

            prevLayout.setOnClickListener(PreviousClickListener.create(this));
            nextLayout.setOnClickListener(NextClickListener.create(this));
        } else {
            // Neither neighbour exists, so nothing is drawn and the view takes no space.
            setVisibility(GONE);
        }
    }

    /**
     * Each handler casts the context to MainActivity, so this view must be built with that
     * activity as its context or a click throws ClassCastException. The only-variants and the
     * both-variants open the same post with the same arguments.
     */
    final void onNextOnlyClick() {
        ((MainActivity) getContext()).openPost(0, nextPost, false);
    }

    final void onPreviousOnlyClick() {
        ((MainActivity) getContext()).openPost(0, previousPost, false);
    }

    final void onPreviousClick() {
        ((MainActivity) getContext()).openPost(0, previousPost, false);
    }

    final void onNextClick() {
        ((MainActivity) getContext()).openPost(0, nextPost, false);
    }
}
