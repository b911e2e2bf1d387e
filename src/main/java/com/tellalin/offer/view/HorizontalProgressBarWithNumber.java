/*
 * Draws the progress as a whole-number percentage, centred over a standard horizontal bar with a
 * 12sp paint.
 */
package com.tellalin.offer.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * 横向进度条，中间写出百分比。
 */
public class HorizontalProgressBarWithNumber extends ProgressBar {
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public HorizontalProgressBarWithNumber(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        mPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Integer division rounds down, so 2 of 3 shows "66%". Max is floored at 1, so a max of 0
        // shows "0%" rather than dividing by zero.
        String text = getProgress() * 100 / Math.max(getMax(), 1) + "%";
        float y = getHeight() / 2f - (mPaint.descent() + mPaint.ascent()) / 2;
        canvas.drawText(text, getWidth() / 2f, y, mPaint);
    }
}
