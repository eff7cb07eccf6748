// Stand-in for the overscroll-decor library, which is not served: a small working vertical bounce.
// Dragging past the top (or bottom) of the adapter's view moves the view by a third of the drag and
// reports the offset; on release the view springs back to 0, reporting each step.
package me.everything.android.ui.overscroll;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import me.everything.android.ui.overscroll.adapters.IOverScrollDecoratorAdapter;

public class VerticalOverScrollBounceEffectDecorator implements IOverScrollDecor, View.OnTouchListener {

    /**
     * Used both for dragging away from rest and for dragging back toward it, whereas the library
     * by default moves back at a ratio of 1.
     */
    private static final float DRAG_RATIO = 3f;
    /**
     * The bounce-back always takes this fixed time, whereas the library scales the duration with
     * the offset being released.
     */
    private static final int BOUNCE_BACK_DURATION = 300;

    protected final IOverScrollDecoratorAdapter mViewAdapter;

    private IOverScrollUpdateListener updateListener;
    private IOverScrollStateListener stateListener;
    private int state = IOverScrollState.STATE_IDLE;
    private float offset;
    private float lastY;
    private boolean tracking;
    private ValueAnimator bounceBack;

    public VerticalOverScrollBounceEffectDecorator(IOverScrollDecoratorAdapter viewAdapter) {
        mViewAdapter = viewAdapter;
        View view = viewAdapter.getView();
        view.setOverScrollMode(View.OVER_SCROLL_NEVER);
        view.setOnTouchListener(this);
    }

    @Override
    public View getView() {
        return mViewAdapter.getView();
    }

    @Override
    public void setOverScrollStateListener(IOverScrollStateListener listener) {
        stateListener = listener;
    }

    @Override
    public void setOverScrollUpdateListener(IOverScrollUpdateListener listener) {
        updateListener = listener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                tracking = true;
                return false;

            case MotionEvent.ACTION_MOVE: {
                float y = event.getY();
                if (!tracking) {
                    lastY = y;
                    tracking = true;
                    return false;
                }
                float dy = y - lastY;
                lastY = y;
                if (state != IOverScrollState.STATE_DRAG_START_SIDE && state != IOverScrollState.STATE_DRAG_END_SIDE) {
                    if (dy > 0 && offset >= 0 && mViewAdapter.isInAbsoluteStart()) {
                        startDrag(IOverScrollState.STATE_DRAG_START_SIDE);
                    } else if (dy < 0 && offset <= 0 && mViewAdapter.isInAbsoluteEnd()) {
                        startDrag(IOverScrollState.STATE_DRAG_END_SIDE);
                    } else {
                        return false;
                    }
                }
                float next = offset + dy / DRAG_RATIO;
                if ((state == IOverScrollState.STATE_DRAG_START_SIDE && next <= 0)
                        || (state == IOverScrollState.STATE_DRAG_END_SIDE && next >= 0)) {
                    setOffset(0);
                    setState(IOverScrollState.STATE_IDLE);
                } else {
                    setOffset(next);
                }
                return true;
            }

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                tracking = false;
                if (state == IOverScrollState.STATE_DRAG_START_SIDE || state == IOverScrollState.STATE_DRAG_END_SIDE) {
                    startBounceBack();
                }
                return false;
        }
        return false;
    }

    private void startDrag(int dragState) {
        if (bounceBack != null) {
            bounceBack.cancel();
            bounceBack = null;
        }
        setState(dragState);
    }

    private void startBounceBack() {
        setState(IOverScrollState.STATE_BOUNCE_BACK);
        final ValueAnimator animator = ValueAnimator.ofFloat(offset, 0);
        animator.setDuration(BOUNCE_BACK_DURATION);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Float) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled && bounceBack == animator) {
                    bounceBack = null;
                    setOffset(0);
                    setState(IOverScrollState.STATE_IDLE);
                }
            }
        });
        bounceBack = animator;
        animator.start();
    }

    private void setOffset(float value) {
        offset = value;
        getView().setTranslationY(value);
        if (updateListener != null) {
            updateListener.onOverScrollUpdate(this, state, value);
        }
    }

    private void setState(int newState) {
        int oldState = state;
        state = newState;
        if (oldState != newState && stateListener != null) {
            stateListener.onOverScrollStateChange(this, oldState, newState);
        }
    }
}
