/*
 * Extends the support library's drawer arrow so its bar length, gap, arrow head length and shaft
 * length can be read as public fields. The constructor copies the current values, and each setter
 * updates both the superclass and the field.
 */
package io.elvizo.core.views;

import android.content.Context;
import android.graphics.Paint;

/**
 * The support library's menu/back arrow with its sizes readable as fields, so callers can scale
 * them. Progress 0 is the menu icon and 1 the back arrow.
 */
public class DrawerArrowDrawable extends android.support.v7.graphics.drawable.DrawerArrowDrawable {

    public final Paint paint;
    /**
     * Writing these fields directly does not change the drawing; use the setters so both stay in
     * step.
     */
    public float barLength;
    public float gap;
    public float arrowHeadLength;
    public float arrowShaftLength;

    public DrawerArrowDrawable(Context context) {
        super(context);
        // The superclass's Paint, so changes to it affect how the arrow is drawn.
        paint = getPaint();
        barLength = getBarLength();
        gap = getGapSize();
        arrowHeadLength = getArrowHeadLength();
        arrowShaftLength = getArrowShaftLength();
    }

    @Override
    public void setBarLength(float length) {
        super.setBarLength(length);
        barLength = length;
    }

    /**
     * The superclass names this setGapSize, so this is a new method rather than an override.
     */
    public void setGap(float gap) {
        setGapSize(gap);
        this.gap = gap;
    }

    @Override
    public void setArrowHeadLength(float length) {
        super.setArrowHeadLength(length);
        arrowHeadLength = length;
    }

    @Override
    public void setArrowShaftLength(float length) {
        super.setArrowShaftLength(length);
        arrowShaftLength = length;
    }
}
