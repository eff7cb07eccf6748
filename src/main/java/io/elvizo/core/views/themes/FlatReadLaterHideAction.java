/*
 * End action for the flat indicator's slide-in: it shrinks the circle to zero with an anticipating
 * ease and runs the caller's callback once that shrink ends. There is no backdrop to fade.
 */
package io.elvizo.core.views.themes;

import android.view.animation.AnticipateInterpolator;

final class FlatReadLaterHideAction implements Runnable {

    private final Runnable runnable;
    private final FlatReadLaterIndicator indicator;

    private FlatReadLaterHideAction(FlatReadLaterIndicator indicator, Runnable runnable) {
        this.indicator = indicator;
        this.runnable = runnable;
    }

    /**
     * Returned as a plain Runnable so it can go straight into withEndAction.
     */
    public static Runnable create(FlatReadLaterIndicator indicator, Runnable runnable) {
        return new FlatReadLaterHideAction(indicator, runnable);
    }

    @Override
    public final void run() {
        indicator.container.animate()
                .scaleX(0)
                .scaleY(0)
                .setInterpolator(new AnticipateInterpolator())
                .withEndAction(runnable)
                .start();

    }
}
