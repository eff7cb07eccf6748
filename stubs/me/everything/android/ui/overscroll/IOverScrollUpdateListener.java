// Stand-in for the overscroll-decor library, which is not served: told each new over-scroll offset
// (positive past the top, negative past the bottom, 0 when back in place).
package me.everything.android.ui.overscroll;

public interface IOverScrollUpdateListener {

    void onOverScrollUpdate(IOverScrollDecor decor, int state, float offset);
}
