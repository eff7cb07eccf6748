/*
 * Update listener for CurvedMenuView's show animation; it does no work of its own and hands the
 * animator itself over on each frame.
 */
package io.elvizo.core.views.themes.curved;

import android.animation.ValueAnimator;

/**
 * Forwards every frame of the menu animator to CurvedMenuView.onShowAnimationUpdate, holding a
 * strong reference to the menu view.
 */
final class ShowAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    private final CurvedMenuView menuView;

    private ShowAnimationUpdateListener(CurvedMenuView menuView) {
        this.menuView = menuView;
    }

    /**
     * The constructor is private, so this is the only way in; each call makes a new listener.
     */
    public static ValueAnimator.AnimatorUpdateListener create(CurvedMenuView menuView) {
        return new ShowAnimationUpdateListener(menuView);
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The menu view receives the animator, not a number, so it reads the current value or
        // fraction there.
        menuView.onShowAnimationUpdate(valueAnimator);
    }
}
