/*
 * Second half of the basic indicator's animation: run once the slide-in ends, it shrinks the
 * circle to zero with an anticipating ease and, after a 100 ms delay, fades the backdrop out.
 */
package io.elvizo.core.views.themes;

import android.view.animation.AnticipateInterpolator;

final class BasicReadLaterHideAction implements Runnable {

    private final Runnable runnable;
    private final BasicReadLaterIndicator indicator;

    private BasicReadLaterHideAction(BasicReadLaterIndicator indicator, Runnable runnable) {
        this.indicator = indicator;
        this.runnable = runnable;
    }

    public static Runnable create(BasicReadLaterIndicator indicator, Runnable runnable) {
        return new BasicReadLaterHideAction(indicator, runnable);
    }

    @Override
    public final void run() {
        indicator.container.animate()
                .scaleX(0)
                .scaleY(0)
                .setInterpolator(new AnticipateInterpolator())
                .start();

        // The caller's callback hangs off this fade, not the shrink, so it fires only once the
        // backdrop has gone fully transparent.
        indicator.background.animate()
                .alpha(0)
                .setStartDelay(100)
                .withEndAction(runnable)
                .start();
    }
}
