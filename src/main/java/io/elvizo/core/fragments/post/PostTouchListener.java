/*
 * Touch listener set on the fragment's root layout that passes every touch event to
 * PostFragment.gestureDetector, whose fling handler turns horizontal swipes into next, previous or
 * back navigation.
 */
package io.elvizo.core.fragments.post;

import android.view.MotionEvent;
import android.view.View;

final class PostTouchListener implements View.OnTouchListener {
    private final PostFragment fragment;

    private PostTouchListener(PostFragment postFragment) {
        fragment = postFragment;
    }

    public static View.OnTouchListener create(PostFragment postFragment) {
        return new PostTouchListener(postFragment);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return fragment.gestureDetector.onTouchEvent(event);
    }

}
