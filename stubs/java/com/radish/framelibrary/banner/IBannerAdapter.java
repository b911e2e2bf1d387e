// Stand-in for com.radish.framelibrary (an outside base library no registry here serves), written from its callers.
package com.radish.framelibrary.banner;

import android.view.View;

/**
 * Gives BannerView its pages.
 */
public interface IBannerAdapter {

    int getCount();

    View getView(int position, View convertView);
}
