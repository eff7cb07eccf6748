/*
 * A Circle whose background-colour setter recolours the circle.
 */
package io.elvizo.core.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A dot: a Circle whose background colour is the circle's colour.
 */
public class SimpleCircle extends Circle {

    public SimpleCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Skipping super keeps the View's real background unchanged; only the circle takes the colour.
     */
    @Override
    public void setBackgroundColor(int color) {
        setColor(color);
    }
}
