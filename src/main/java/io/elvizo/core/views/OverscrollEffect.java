/*
 * Vertical bounce over-scroll built entirely on the library decorator; the adapter passed in
 * supplies the view and says when it sits at either end.
 */
package io.elvizo.core.views;

import me.everything.android.ui.overscroll.VerticalOverScrollBounceEffectDecorator;
import me.everything.android.ui.overscroll.adapters.IOverScrollDecoratorAdapter;

/**
 * Vertical bounce when a list or scroll view is pulled past its top or bottom. The update listener
 * gets the offset: positive past the top.
 */
public class OverscrollEffect extends VerticalOverScrollBounceEffectDecorator {

    /**
     * Nothing is added here, so every touch and bounce rule is the superclass's.
     */
    public OverscrollEffect(IOverScrollDecoratorAdapter viewAdapter) {
        super(viewAdapter);
    }
}
