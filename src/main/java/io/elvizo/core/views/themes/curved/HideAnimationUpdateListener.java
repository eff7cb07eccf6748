/*
 * Update listener for CurvedMenuView's hide animation; it does no work of its own and hands the
 * animator itself over on each frame.
 */
package io.elvizo.core.views.themes.curved;

import android.animation.ValueAnimator;

/**
 * Forwards every frame of the overlay animator to CurvedMenuView.onHideAnimationUpdate, holding a
 * strong reference to the menu view.
 */
final class HideAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    private final CurvedMenuView menuView;

    private HideAnimationUpdateListener(CurvedMenuView menuView) {
        this.menuView = menuView;
    }

    /**
     * The constructor is private, so this is the only way in; each call makes a new listener.
     */
    public static ValueAnimator.AnimatorUpdateListener create(CurvedMenuView menuView) {
        return new HideAnimationUpdateListener(menuView);
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The menu view receives the animator, not a number, so it reads the current value or
        // fraction there.
        menuView.onHideAnimationUpdate(valueAnimator);
    }
}
