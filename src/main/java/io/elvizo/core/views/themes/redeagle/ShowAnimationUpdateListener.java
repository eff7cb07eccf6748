/*
 * Update listener for RedEagleMenuView's show animation, obtainable only through create because
 * its constructor is private.
 */
package io.elvizo.core.views.themes.redeagle;

import android.animation.ValueAnimator;

/**
 * Passes every animation frame, with its animator, on to the menu view so the current animated
 * value can be read there.
 */
final class ShowAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    /**
     * A strong reference, so the menu view stays reachable for as long as the animator holds this
     * listener.
     */
    private final RedEagleMenuView menuView;

    private ShowAnimationUpdateListener(RedEagleMenuView redEagleMenuView) {
        this.menuView = redEagleMenuView;
    }

    /**
     * Each call builds a new listener for the given menu view.
     */
    public static ValueAnimator.AnimatorUpdateListener create(RedEagleMenuView redEagleMenuView) {
        return new ShowAnimationUpdateListener(redEagleMenuView);
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        menuView.onShowAnimationUpdate( valueAnimator );
    }
}
