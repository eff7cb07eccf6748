package io.elvizo.core.views.themes.curved;

import android.animation.ValueAnimator;

/**
 * Forwards every frame of the overlay animator to CurvedMenuView.onHideAnimationUpdate, holding a
 * strong reference to the menu view.
 */
final class MenuAnimatorUpdateListener2 implements ValueAnimator.AnimatorUpdateListener {

    private final CurvedMenuView menuView;

    private MenuAnimatorUpdateListener2(CurvedMenuView menuView) {
        this.menuView = menuView;
    }

    public static ValueAnimator.AnimatorUpdateListener create(CurvedMenuView menuView) {
        return new MenuAnimatorUpdateListener2(menuView);
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        menuView.onHideAnimationUpdate(valueAnimator);
    }
}
