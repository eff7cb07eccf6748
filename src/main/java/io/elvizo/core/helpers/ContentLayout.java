/*
 * A FrameLayout whose default layout params depend on how many children it already holds, and
 * whose touch dispatch first shows each event to an optional observer.
 */
package io.elvizo.core.helpers;

import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Root of a post page. The first child fills it; views added after it sit at its bottom, over the
 * content. Every touch is also shown to the transparent touch listener, which cannot consume it.
 */
public class ContentLayout extends FrameLayout {

    private View.OnTouchListener transparentTouchListener;

    public ContentLayout(Context context) {
        super(context);
    }

    public void setTransparentTouchListener(View.OnTouchListener listener) {
        this.transparentTouchListener = listener;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Used only when a child is added without its own params. The count is read before the
        // child is added, so 0 means it will be the first child.
        if (getChildCount() == 0) {
            return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        }
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (transparentTouchListener != null) {
            // The listener's return value is ignored, so normal dispatch to the children always
            // follows.
            transparentTouchListener.onTouch(this, event);
        }
        return super.dispatchTouchEvent(event);
    }
}
