/*
 * Read-later overlay for the basic theme: it inflates a layout with a backdrop, a colored circle
 * and an icon, and binds them through ButterKnife. setStatus switches between the add and remove
 * look, tinting the circle with the first configured color-set entry or with a red. animateIn
 * fades the backdrop in while the circle slides up from 500 pixels below. When the slide ends,
 * BasicReadLaterHideAction shrinks the circle, fades the backdrop and then calls the caller's
 * callback.
 */
package io.elvizo.core.views.themes;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.elvizo.a2416.R;
import io.elvizo.core.helpers.AppState;

public class BasicReadLaterIndicator extends ReadLaterIndicator {

    /**
     * The circle whose background drawable gets tinted, and which both animations move and scale.
     */
    @BindView(R.id.circleBackground)
    View container;

    @BindView(R.id.readLaterIndicator)
    ImageView indicator;

    /**
     * Backdrop layer that fades in at the start of animateIn and out again in the hide action.
     */
    @BindView(R.id.background)
    View background;


    public BasicReadLaterIndicator(Context context) {
        super(context);
        inflate(context, R.layout.overlay_read_later, this);
        ButterKnife.bind(this);

        // An empty color list keeps the circle color from the layout; otherwise the first entry is
        // used.
        if (AppState.config.design.colorset.colors.size() != 0) {
            setIndicatorColor(AppState.config.design.colorset.colors.get(0).getColor());
        }
    }

    @Override
    public void setStatus(int status) {
        // Any status other than ADD, unknown values included, gets the remove look.
        if (status == IndicatorStatus.ADD) {
            indicator.setScaleX(1.0f);
            indicator.setScaleY(1.0f);
            indicator.setImageDrawable(getResources().getDrawable(R.drawable.readlater));

            if (AppState.config.design.colorset.colors.size() != 0) {
                setIndicatorColor(AppState.config.design.colorset.colors.get(0).getColor());
            }
        } else {
            // The delete icon is drawn at 80% size, against full size for the add icon.
            indicator.setScaleX(0.8f);
            indicator.setScaleY(0.8f);
            indicator.setImageDrawable(getResources().getDrawable(R.drawable.delete));

            setIndicatorColor(getResources().getColor(R.color.delete_red));
        }
    }

    public void setIndicatorColor(int color) {
        // The container's background must be a GradientDrawable, or this cast throws.
        // mutate() keeps the color to this view, not to others that share the resource.
        GradientDrawable gradientDrawable = (GradientDrawable) container.getBackground().mutate();
        gradientDrawable.setColor(color);

        container.setBackground(gradientDrawable);
    }

    @Override
    public final void animateIn(Runnable onFinished) {
        // Starting from transparent makes the backdrop fade run from 0 to 1 on every call.
        background.setAlpha(0f);
        // The hide action shrank the circle to 0, so a reused indicator grows it back first.
        container.setScaleX(1f);
        container.setScaleY(1f);
        container.setTranslationY(500);
        background.animate()
                .alpha(1.0f)
                .setDuration(300)
                .start();

        // An overshoot tension of 1 lets the circle rise slightly past its resting place and
        // settle back; the end action then starts the hide sequence.
        container.animate()
                .translationY(0)
                .setInterpolator(new OvershootInterpolator(1))
                .setDuration(400)
                .withEndAction(BasicReadLaterHideAction.create(this, onFinished))
                .start();


    }
}
