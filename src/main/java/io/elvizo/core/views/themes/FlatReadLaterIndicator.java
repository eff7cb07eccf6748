/*
 * Read-later overlay for the flat theme: a colored circle with an icon and a text label, bound
 * through ButterKnife, with the label set in the label typeface. setStatus switches the icon,
 * label text and circle color between add and remove. animateIn slides the circle up from 500
 * pixels below, then hands off to FlatReadLaterHideAction, which shrinks it and runs the callback.
 * It differs from the basic indicator in having a label and no backdrop.
 */
package io.elvizo.core.views.themes;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.elvizo.a2416.R;
import io.elvizo.core.helpers.AppState;
import io.elvizo.core.helpers.Fonts;

public class FlatReadLaterIndicator extends ReadLaterIndicator {

    @BindView(R.id.circleBackground)
    View container;

    @BindView(R.id.readLaterIndicator)
    ImageView indicator;

    /**
     * Its text follows the status: the read-later string for ADD and the remove string otherwise.
     */
    @BindView(R.id.readLaterText)
    TextView readLaterText;

    public FlatReadLaterIndicator(Context context) {
        super(context);
        inflate(context, R.layout.overlay_read_later_flat, this);
        ButterKnife.bind(this);
        readLaterText.setTypeface(Fonts.labelTypeface);

        // An empty color list keeps the layout's own circle color.
        if (AppState.config.design.colorset.colors.size() != 0) {
            setIndicatorColor(AppState.config.design.colorset.colors.get(0).getColor());
        }
    }

    @Override
    public void setStatus(int status) {
        if (status == IndicatorStatus.ADD) {
            indicator.setScaleX(1.0f);
            indicator.setScaleY(1.0f);
            indicator.setImageDrawable(getResources().getDrawable(R.drawable.readlater_add_button));
            readLaterText.setText(R.string.readLater);
            if (AppState.config.design.colorset.colors.size() != 0) {
                setIndicatorColor(AppState.config.design.colorset.colors.get(0).getColor());
            }
        } else {
            // Any non-ADD status falls here and draws the delete icon at 80% size.
            indicator.setScaleX(0.8f);
            indicator.setScaleY(0.8f);
            indicator.setImageDrawable(getResources().getDrawable(R.drawable.readlater_delete_button));
            readLaterText.setText(R.string.readLater_remove);
            setIndicatorColor(getResources().getColor(R.color.delete_red));
        }
    }

    public void setIndicatorColor(int color) {
        // The background must be a GradientDrawable or the cast throws; mutate() keeps the tint
        // off other views that share the drawable.
        GradientDrawable gradientDrawable = (GradientDrawable) container.getBackground().mutate();
        gradientDrawable.setColor(color);

        container.setBackground(gradientDrawable);
    }

    @Override
    public final void animateIn(Runnable onFinished) {
        // The hide action shrank the circle to 0, so a reused indicator grows it back first.
        container.setScaleX(1f);
        container.setScaleY(1f);
        container.setTranslationY(500);
        // Only the circle animates here; the hide action starts when the 400 ms rise ends.
        container.animate()
                .translationY(0)
                .setInterpolator(new OvershootInterpolator(1))
                .setDuration(400)
                .withEndAction(FlatReadLaterHideAction.create(this, onFinished))
                .start();


    }
}
