/*
 * Update listener for RedEagleMenuView's hide animation, obtainable only through create because
 * its constructor is private.
 */
package io.elvizo.core.views.themes.redeagle;

import android.animation.ValueAnimator;

/**
 * Relays every update of the animator it is attached to, together with that animator, to the menu
 * view on each frame.
 */
final class HideAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    /**
     * A strong reference, so the menu view stays reachable for as long as the animator holds this
     * listener.
     */
    private final RedEagleMenuView menuView;

    private HideAnimationUpdateListener(RedEagleMenuView redEagleMenuView) {
        this.menuView = redEagleMenuView;
    }

    /**
     * Each call builds a new listener for the given menu view.
     */
    public static ValueAnimator.AnimatorUpdateListener create(RedEagleMenuView redEagleMenuView) {
        return new HideAnimationUpdateListener(redEagleMenuView);
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        menuView.onHideAnimationUpdate( valueAnimator );
    }
}
