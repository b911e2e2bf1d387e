// Stand-in for com.radish.framelibrary (an outside base library no registry here serves), written from its callers.
package com.radish.framelibrary.banner;

import android.content.Context;
import android.widget.ImageView;

/**
 * The pages of the start-up advertisement: pictures, as BannerAdapter shows them.
 */
public class ActiveBannerAdapter extends BannerAdapter {

    public ActiveBannerAdapter(Context context, ImageView.ScaleType scaleType, Object[] images) {
        super(context, scaleType, images);
    }
}
