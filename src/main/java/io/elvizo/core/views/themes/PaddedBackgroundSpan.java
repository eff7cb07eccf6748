/*
 * Line background span that paints a solid rectangle behind each line, sized to the measured text
 * width rather than the full line width, and widened by the padding on both sides.
 */
package io.elvizo.core.views.themes;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.style.LineBackgroundSpan;

public final class PaddedBackgroundSpan implements LineBackgroundSpan {
    private int color;
    private int padding;
    private Rect rect;

    public PaddedBackgroundSpan(int color, int padding) {
        super();
        this.color = color;
        this.padding = padding;
        this.rect = new Rect();
    }

    @Override
    public final void drawBackground(Canvas canvas, Paint p, int left, int right, int top,
                               int baseLine, int bottom, CharSequence text, int start, int end, int lnum) {
        int width = Math.round(p.measureText(text, start, end));
        // The shared paint's color is saved and restored, so the text drawn afterwards keeps its
        // own color.
        int paintColor = p.getColor();

        rect.set(left - padding, top - (lnum == 0 ? padding / 2 : -(padding / 2)), left + width + padding, bottom + padding / 2);

        p.setColor(color);
        canvas.drawRect(rect, p);

        p.setColor(paintColor);
    }
}
