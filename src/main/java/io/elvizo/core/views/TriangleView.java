/*
 * Fills a triangle spanning the view's bounds, rebuilding the path from the current size on each
 * draw; setColor swaps the paint colour and repaints.
 */
package io.elvizo.core.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A filled triangle with its base along the bottom edge and its tip at the top centre. A layout
 * turns it with android:rotation and colours it with android:fillColor (white by default).
 */
public class TriangleView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public TriangleView(Context context) {
        this(context, null);
    }

    public TriangleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The array holds one attribute, so its value sits at index 0 and falls back to white when
        // the layout leaves it unset.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.fillColor});
        paint.setColor(a.getColor(0, Color.WHITE));
        a.recycle();
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The Path is reused across draws, so it must be emptied first or each frame would add
        // another triangle to it.
        path.reset();
        // For a 40 by 20 view the corners are (0,20), (20,0) and (40,20).
        path.moveTo(0, getHeight());
        path.lineTo(getWidth() / 2f, 0);
        path.lineTo(getWidth(), getHeight());
        path.close();
        canvas.drawPath(path, paint);
    }
}
