/*
 * Replaces TextView's drawing with passes of the same text layout: one per outer shadow, each with
 * its own shadow layer, then an optional stroke, then the fill, so later passes sit on top. The
 * setters only store state and invalidate; onDraw reads it on the next frame.
 */
package com.telbetro.birthdayphotovideomaker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;

/** A TextView drawn as its outer shadows, then an outline, then the fill (text colour or shader). */
public class CustomTextView extends TextView {
    private final ArrayList<float[]> shadows = new ArrayList<>();
    private final ArrayList<Integer> shadowColors = new ArrayList<>();
    private float strokeWidth;
    private int strokeColor;

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStroke(float width, int color) {
        strokeWidth = width;
        strokeColor = color;
        invalidate();
    }

    public void addOuterShadow(float radius, float dx, float dy, int color) {
        shadows.add(new float[]{radius, dx, dy});
        shadowColors.add(color);
        invalidate();
    }

    public void clearOuterShadows() {
        shadows.clear();
        shadowColors.clear();
        invalidate();
    }

    // Draws the layout with the paint directly, so no setter here invalidates the view again.
    @Override
    protected void onDraw(Canvas canvas) {
        TextPaint paint = getPaint();
        // The shader is saved and cleared so shadow and stroke passes use plain colours; it
        // returns only for the final fill.
        Shader shader = paint.getShader();
        canvas.save();
        // Layout draws from the origin, so the canvas is moved by the padding TextView would have
        // applied.
        canvas.translate(getCompoundPaddingLeft(), getExtendedPaddingTop());
        paint.setShader(null);
        paint.setColor(getCurrentTextColor());
        // Each shadow redraws the whole text: two shadows and a stroke make four passes with the
        // fill.
        for (int i = 0; i < shadows.size(); i++) {
            float[] s = shadows.get(i);
            paint.setShadowLayer(s[0], s[1], s[2], shadowColors.get(i));
            getLayout().draw(canvas);
        }
        paint.clearShadowLayer();
        // A width of zero or less skips the outline; afterwards style and colour are reset so the
        // fill pass is solid.
        if (strokeWidth > 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setColor(strokeColor);
            getLayout().draw(canvas);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(getCurrentTextColor());
        }
        paint.setShader(shader);
        getLayout().draw(canvas);
        canvas.restore();
    }
}
