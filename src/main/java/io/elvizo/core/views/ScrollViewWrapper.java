/*
 * Adapts a NestedScrollView for the over-scroll decorator: it hands over the view and answers both
 * edge checks live from the view's own scroll state, caching nothing.
 */
package io.elvizo.core.views;

import android.support.v4.widget.NestedScrollView;
import android.view.View;

import me.everything.android.ui.overscroll.adapters.IOverScrollDecoratorAdapter;

/**
 * Lets an over-scroll effect drive a NestedScrollView.
 */
public class ScrollViewWrapper implements IOverScrollDecoratorAdapter {

    protected final NestedScrollView scrollView;

    public ScrollViewWrapper(NestedScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public View getView() {
        return scrollView;
    }

    @Override
    public boolean isInAbsoluteStart() {
        // A negative direction means upward, and a view at scroll position 0 cannot scroll up, so
        // it reports being at the start.
        return !scrollView.canScrollVertically(-1);
    }

    @Override
    public boolean isInAbsoluteEnd() {
        return !scrollView.canScrollVertically(1);
    }
}
