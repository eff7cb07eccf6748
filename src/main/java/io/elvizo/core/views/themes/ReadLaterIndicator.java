/*
 * Base view for theme-specific read-later overlays: subclasses show an add or remove look through
 * setStatus, and animateIn runs their show-and-hide animation and calls the given Runnable at its
 * end.
 */
package io.elvizo.core.views.themes;

import android.content.Context;
import android.widget.RelativeLayout;

public abstract class ReadLaterIndicator extends RelativeLayout {

    public ReadLaterIndicator(Context context) {
        super(context);
    }

    public abstract void setStatus(int status);

    public abstract void animateIn(Runnable onFinished);


    /**
     * Int constants for setStatus; subclasses compare only against ADD.
     */
    public static final class IndicatorStatus {

        public static final int ADD = 1;
        public static final int REMOVE = 2;

        private static final int[] VALUES = {
                ADD,
                REMOVE
        };

        protected IndicatorStatus() {
        }
    }
}
