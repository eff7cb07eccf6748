// Stand-in for the overscroll-decor library, which is not served: the states an over-scroll effect
// reports to its listeners.
package me.everything.android.ui.overscroll;

public interface IOverScrollState {

    int STATE_IDLE = 0;
    int STATE_DRAG_START_SIDE = 1;
    int STATE_DRAG_END_SIDE = 2;
    int STATE_BOUNCE_BACK = 3;
}
