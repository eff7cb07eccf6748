// Stand-in for recyclerview-animators (support-library flavour), which is not served: rows fade in
// when added and fade out when removed, which is what the support library's DefaultItemAnimator does.
package jp.wasabeef.recyclerview.animators;

import android.support.v7.widget.DefaultItemAnimator;

public class FadeInAnimator extends DefaultItemAnimator {

    public FadeInAnimator() {
    }
}
