/*
 * Draws a white rectangle rotated about the view's top-right corner to form the menu backdrop.
 * setRotationProgress sets how far it has swung, and onDraw turns that into an angle.
 */
package io.elvizo.core.views.themes.redeagle;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import io.elvizo.core.helpers.AppUtils;

public class RedEagleMenuBackground extends View {

    /**
     * Starts at −0.04, the same value the menu animator reaches at −4/100.
     */
    private float rotationProgress = -0.04f;
    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RedEagleMenuBackground(Context context) {
        super(context);
        paint.setColor(Color.WHITE);
    }

    public RedEagleMenuBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
    }

    public RedEagleMenuBackground(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.WHITE);
    }

    /**
     * Only stores the value; the menu's update callbacks call requestLayout afterwards.
     */
    public void setRotationProgress(float progress) {
        this.rotationProgress = progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.save();
        // Progress −0.04 gives 62.28°, 1 gives 3°.
        float rotationAngle = 60 - 57 * rotationProgress;
        // The rectangle starts 10dp right and 155dp above the view, and extends 10dp past the
        // width and 800dp past the height so the rotated shape still covers the view.
        canvas.translate(AppUtils.dpToPx(getContext(), 10), AppUtils.dpToPx(getContext(), -155));
        canvas.rotate(rotationAngle, getWidth(), 0);
        canvas.drawRect(0, 0, getWidth() + AppUtils.dpToPx(getContext(), 10), getHeight() + AppUtils.dpToPx(getContext(), 800), paint);
        // restore undoes the translate and rotate so drawing after this is unaffected.
        canvas.restore();
    }
}
