// Stand-in for the overscroll-decor library, which is not served: told each change of the
// over-scroll state (IOverScrollState constants).
package me.everything.android.ui.overscroll;

public interface IOverScrollStateListener {

    void onOverScrollStateChange(IOverScrollDecor decor, int oldState, int newState);
}
