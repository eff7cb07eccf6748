package io.elvizo.core.views.themes;

import android.view.animation.AnticipateInterpolator;

/**
 * End action of the flat slide-in. It only shrinks the circle.
 */
final class FlatReadLaterHideAction implements Runnable {

    private final FlatReadLaterIndicator indicator;

    private FlatReadLaterHideAction(FlatReadLaterIndicator indicator) {
        this.indicator = indicator;
    }

    public static Runnable create(FlatReadLaterIndicator indicator) {
        return new FlatReadLaterHideAction(indicator);
    }

    @Override
    public final void run() {
        indicator.container.animate()
                .scaleX(0)
                .scaleY(0)
                .setInterpolator(new AnticipateInterpolator())
                .start();

    }
}
