/*
 * Draws a horizontal row of filled circles with one highlighted, and can advance the highlight on
 * a timer. Each constructor first scales the default dp sizes to pixels, then the XML constructors
 * let layout attributes override them. onMeasure sizes the view to fit the row exactly and onDraw
 * paints it. startAnimation runs a background Timer that posts index increments to the UI thread,
 * and setSelectedIndex wraps them around, until stopAnimation cancels it.
 */
package com.jalvator.laca.views;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.ColorInt;
import android.util.AttributeSet;
import android.view.View;

import com.jalvator.laca.R;

import java.util.Timer;
import java.util.TimerTask;

public class PageControlView extends View {

    public PageControlView(Context context) {
        super(context);
        init(this.circleRadius, this.spacing);
    }

    public PageControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // init must run before readAttrs: field initializers have already set the dp defaults (5
        // and 10), and attribute dimensions arrive in pixels, so swapping the order would rescale
        // the XML values.
        init(this.circleRadius, this.spacing);
        readAttrs(context, attrs);
    }

    public PageControlView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(this.circleRadius, this.spacing);
        readAttrs(context, attrs);
    }

    private void readAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PageControlView);
        final int N = typedArray.getIndexCount();
        // getIndexCount covers only attributes set in the layout, so unset ones keep their scaled
        // defaults.
        for (int i = 0; i < N; i++) {
            int attr = typedArray.getIndex(i);
            switch (attr) {
                case 0:
                    this.selectedColor = typedArray.getColor(i, this.selectedColor);
                    break;
                case 1:
                    this.notSelectedColor = typedArray.getColor(i, this.notSelectedColor);
                    break;
                case 2:
                    this.circleRadius = typedArray.getDimensionPixelSize(i, this.circleRadius);
                    break;
                case 3:
                    this.spacing = typedArray.getDimensionPixelSize(i, this.spacing);
                    break;
                case 4:
                    this.elementCount = typedArray.getInt(i, this.elementCount);
                    break;
                case 5:
                    this.selectedIndex = typedArray.getInt(i, this.selectedIndex);
                    break;
                case 6:
                    this.stepDurationMillis = typedArray.getInt(i, this.stepDurationMillis);
                    break;
            }
        }
        // The TypedArray must be recycled once all values are read.
        typedArray.recycle();
    }

    // Converts the default dp sizes to pixels for the current display density.
    private void init(int defaultCircleRadiusDp, int defaultSpacingDp) {
        // On a density of 2.0, the defaults become a radius of 10 px and spacing of 20 px.
        float scale = getResources().getDisplayMetrics().density;
        this.circleRadius = (int) (defaultCircleRadiusDp * scale);
        this.spacing = (int) (defaultSpacingDp * scale);
    }

    protected int circleRadius = 5;
    protected int spacing = 10;
    protected int elementCount = 4;
    @ColorInt
    protected int selectedColor = Color.WHITE;
    @ColorInt
    protected int notSelectedColor = 0x7F7F7F7F;
    protected int selectedIndex = 0;
    protected int stepDurationMillis = 4000;
    private Timer animationTimer;

    public void setSelectedIndex(int selectedIndex) {
        // The modulo wraps the index: with 4 elements, 4 becomes 0. A negative index stays
        // negative, and an elementCount of 0 throws ArithmeticException.
        this.selectedIndex = selectedIndex % elementCount;
        invalidate();
    }

    public int getSelectedIndex() {
        return this.selectedIndex;
    }

    public void startAnimation() {
        // Cancelling any existing timer stops repeated calls from running two tickers at once.
        if (this.animationTimer != null) {
            this.animationTimer.cancel();
            this.animationTimer = null;
        }
        this.animationTimer = new Timer();
        this.animationTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                ((Activity) getContext()).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setSelectedIndex(getSelectedIndex() + 1);
                    }
                });
            }
        }, this.stepDurationMillis, this.stepDurationMillis);
    }

    public void stopAnimation() {
        if (this.animationTimer != null) {
            this.animationTimer.cancel();
            this.animationTimer = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        for (int i = 0; i < this.elementCount; i++) {
            paint.setColor(i == this.selectedIndex ? this.selectedColor : this.notSelectedColor);

            // Centers are one diameter plus spacing apart: with radius 10 and spacing 20, x is 10,
            // 50, 90, 130.
            canvas.drawCircle(
                    this.circleRadius + (this.spacing + this.circleRadius * 2) * i,
                    this.circleRadius,
                    this.circleRadius,
                    paint
            );
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int desiredHeight = this.circleRadius * 2;
        // With 4 circles, radius 10 and spacing 20: 4×20 + 3×20 = 140 px wide, 20 px high.
        int desiredWidth = this.elementCount * (this.circleRadius * 2) + (this.elementCount - 1) * this.spacing;

        // This replaces the size from super.onMeasure, so parent measure specs are not applied.
        setMeasuredDimension(desiredWidth, desiredHeight);
    }
}
