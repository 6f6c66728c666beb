/*
 * Draws a circular progress ring. The track is a full oval in the color at 30% of its alpha, and
 * over it an arc sweeps the share of progress between min and max, starting at the top. Settings
 * come from styled attributes in the constructor or from setters, which update both paints and
 * redraw. onMeasure forces a square and sets the drawing bounds, so drawing relies on a measure
 * pass having run first.
 */
package com.belnono.tunnel.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import strings.StringDecoder;

import res.Styleable;

/**
 * A circle progress bar
 */
public class CircleProgressBar extends View {
    public float strokeWidth = 4F;
    public float progress = 0;
    public int min = 0;
    public int max = 100;
    public int startAngle = -90;
    public int color = Color.DKGRAY;
    public RectF bounds = new RectF();
    public Paint backPaint;
    public Paint progressPaint;

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Attribute indexes 0 to 4 are read as max, min, progress, strokeWidth and color, falling
        // back to the field defaults; recycle runs in finally even if a read throws.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, Styleable.CircleProgressBar, 0, 0);

        try {
            strokeWidth = typedArray.getDimension(3, strokeWidth);
            progress = typedArray.getFloat(2, progress);
            color = typedArray.getInt(4, color);
            min = typedArray.getInt(1, min);
            max = typedArray.getInt(0, max);
        } finally {
            typedArray.recycle();
        }

        backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backPaint.setColor(withAlpha(color,0.3F));
        backPaint.setStyle(Paint.Style.STROKE);
        backPaint.setStrokeWidth(strokeWidth);

        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setColor(color);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawOval(bounds, backPaint);
        // max must differ from min; progress 25 on 0 to 100 gives 90 degrees, drawn clockwise from
        // −90, the top.
        float angle = 360 * (progress - min) / (max - min);
        canvas.drawArc(bounds, startAngle, angle,
                false, progressPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = getDefaultSize(getSuggestedMinimumHeight(),
                heightMeasureSpec);
        int width = getDefaultSize(getSuggestedMinimumWidth(),
                widthMeasureSpec);
        // The smaller side is used for both sides, so a 200×150 spec yields 150×150.
        int min = Math.min(width,height);

        float x0 = 0F;
        float y0 = 0F;
        float x1 = min;
        float y1 = min;

        setMeasuredDimension(min, min);
        // Insetting by half the stroke keeps the stroke inside the view: a stroke of 4 on 150
        // gives bounds from 2 to 148.
        bounds.set(x0+strokeWidth/2,y0+strokeWidth/2,x1-strokeWidth/2,y1-strokeWidth/2);
    }

    public int getColor() {
        return color;
    }

    public float getProgress() {
        return progress;
    }

    public int getMax() {
        return max;
    }

    public int getMin() {
        return min;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public void setColor(int color) {
        this.color = color;
        backPaint.setColor(withAlpha(color,0.3F));
        progressPaint.setColor(color);
        invalidate();
        requestLayout();
    }

    public void setMax(int max) {
        // Only a redraw is requested, since the ring's size does not depend on min or max.
        this.max = max;
        invalidate();
    }

    public void setMin(int min) {
        this.min = min;
        invalidate();
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    public void setProgressWithAnimation(float newProgress){
        // ObjectAnimator calls the setter for the named property on each frame, starting from the
        // value its getter returns.
        ObjectAnimator animation = ObjectAnimator.ofFloat(this, StringDecoder.decode("", ""), newProgress);
        animation.setDuration(1500); // 1.5 seconds
        animation.setInterpolator(new DecelerateInterpolator());
        animation.start();
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        backPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStrokeWidth(strokeWidth);
        invalidate();
        requestLayout();
    }

    /**
     * Returns the source color modulated by a specified
     * opacity level.
     *
     * @param sourceColor the source color
     * @param opacity the opacity representative of 0% - 100%
     * denoted as 0.0 - 1.0
     * @return modulated color
     */
    public int withAlpha( int sourceColor,
                          float opacity ) {
        int baseColor = sourceColor & 0xffffff;          // mask off all but the color id bits
        // The opacity scales the existing alpha rather than replacing it: DKGRAY 0xFF444444 at 0.3
        // gives round(76.5) = 77, so the result is 0x4D444444.
        int alpha = Math.round( Color.alpha(sourceColor) * opacity ) ; // compute the modulated alpha component
        return  baseColor | ( alpha << 24 );           // concatenate the components and return the result
    }
}
