/*
 * Clips the image, and anything else the view draws, to a rounded outline that matches the view's
 * size.
 */
package com.tellalin.offer.view;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

/**
 * 圆角图片：按 8dp 圆角裁剪。
 */
public class RadiuImageView extends ImageView {

    public RadiuImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 8 dp converted to px once; at density 3 this is 24 px.
        final float radius = 8 * getResources().getDisplayMetrics().density;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        // Clipping is what makes the outline cut the drawing; without it the outline would only
        // shape the shadow.
        setClipToOutline(true);
    }
}
