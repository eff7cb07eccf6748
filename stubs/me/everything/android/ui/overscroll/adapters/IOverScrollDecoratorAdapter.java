// Stand-in for the overscroll-decor library, which is not served: tells an over-scroll effect which
// view it moves and whether that view's content is scrolled to its very start or end.
package me.everything.android.ui.overscroll.adapters;

import android.view.View;

public interface IOverScrollDecoratorAdapter {

    View getView();

    boolean isInAbsoluteStart();

    boolean isInAbsoluteEnd();
}
