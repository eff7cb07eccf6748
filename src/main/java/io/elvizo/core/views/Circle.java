/*
 * Draws one circle sized from the view's width and gives callers its centre and outline. The
 * colour comes from the fillColor attribute at inflation, white by default, and can be changed
 * later through setColor.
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
 * A filled circle that fits the view's width. The layout may colour it with android:fillColor.
 */
public class Circle extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Circle(Context context) {
        this(context, null);
    }

    public Circle(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only one attribute is requested, so index 0 of the result is fillColor.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.fillColor});
        paint.setColor(a.getColor(0, Color.WHITE));
        // The TypedArray is recycled once the colour has been read.
        a.recycle();
    }

    public void setColor(int color) {
        paint.setColor(color);
        // invalidate schedules a redraw with the new colour.
        invalidate();
    }

    /**
     * Centre of the circle on both axes, in the view's own coordinates.
     */
    public float getPivot() {
        // Width is used for both axes, so in a view taller than it is wide the circle sits at the
        // top.
        return getWidth() / 2f;
    }

    /**
     * A new path of the circle on every call, so callers may transform it.
     */
    public Path getPath() {
        Path path = new Path();
        path.addCircle(getPivot(), getPivot(), getWidth() / 2f, Path.Direction.CW);
        return path;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawCircle(getPivot(), getPivot(), getWidth() / 2f, paint);
    }
}
