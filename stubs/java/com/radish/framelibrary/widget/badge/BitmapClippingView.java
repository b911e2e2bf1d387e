// Stand-in for com.radish.framelibrary (an outside base library no registry here serves), written from its callers.
package com.radish.framelibrary.widget.badge;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.View;

/**
 * Shows a bitmap behind a frame of a given width:height ratio (the largest such frame that fits
 * 90% of the view, centred); the bitmap is scaled to cover the frame and centred. getBitmap returns
 * the part of the bitmap inside the frame.
 */
public class BitmapClippingView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Matrix mMatrix = new Matrix();
    private final RectF mFrame = new RectF();
    private Bitmap mBitmap;
    private int mRatioW = 1;
    private int mRatioH = 1;

    public BitmapClippingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBitmap(Bitmap bitmap, int ratioW, int ratioH) {
        mBitmap = bitmap;
        mRatioW = ratioW;
        mRatioH = ratioH;
        invalidate();
    }

    /**
     * @return the part of the bitmap inside a ratioW:ratioH frame, at the bitmap's resolution
     */
    public Bitmap getBitmap(Activity activity, int ratioW, int ratioH) {
        if (mBitmap == null) {
            return null;
        }
        placeFrame(ratioW, ratioH);
        Matrix inverse = new Matrix();
        mMatrix.invert(inverse);
        RectF src = new RectF(mFrame);
        inverse.mapRect(src);
        int left = Math.max(0, Math.round(src.left));
        int top = Math.max(0, Math.round(src.top));
        int right = Math.min(mBitmap.getWidth(), Math.round(src.right));
        int bottom = Math.min(mBitmap.getHeight(), Math.round(src.bottom));
        return Bitmap.createBitmap(mBitmap, left, top, right - left, bottom - top);
    }

    private void placeFrame(int ratioW, int ratioH) {
        float unit = Math.min(getWidth() * 0.9f / ratioW, getHeight() * 0.9f / ratioH);
        float w = ratioW * unit;
        float h = ratioH * unit;
        mFrame.set((getWidth() - w) / 2, (getHeight() - h) / 2, (getWidth() + w) / 2, (getHeight() + h) / 2);
        float scale = Math.max(w / mBitmap.getWidth(), h / mBitmap.getHeight());
        mMatrix.setScale(scale, scale);
        mMatrix.postTranslate((getWidth() - mBitmap.getWidth() * scale) / 2, (getHeight() - mBitmap.getHeight() * scale) / 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mBitmap == null) {
            return;
        }
        placeFrame(mRatioW, mRatioH);
        canvas.drawBitmap(mBitmap, mMatrix, mPaint);
        canvas.save();
        canvas.clipRect(mFrame, Region.Op.DIFFERENCE);
        canvas.drawColor(0x99000000);
        canvas.restore();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.WHITE);
        canvas.drawRect(mFrame, mPaint);
        mPaint.setStyle(Paint.Style.FILL);
    }
}
