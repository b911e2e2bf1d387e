/*
 * Chooses one action per ad tap and checks the link before the phone, so an ad that has both
 * always opens the page. Dialling goes through CallPhoneUtils.DIALPhone, which only opens the
 * dialer with the number filled in.
 */
package com.tellalin.offer.utlis;

import android.app.Activity;
import android.content.Intent;

import com.radish.framelibrary.utils.StringUtils;
import com.tellalin.offer.entity.advertisement.AdvertisementBean;
import com.tellalin.offer.ui.activity.other.AdClickActivity;

/**
 * 广告点击：有链接的广告在 AdClickActivity 里打开它的页面（标题为广告标题），
 * 没有链接但有联系电话的广告打开拨号界面，两者都没有的广告不响应点击。
 */
public class AdClickUitls {

    public static void AdvertisementBean(Activity activity, AdvertisementBean bean) {
        if (StringUtils.isNotEmpty(bean.getUrl())) {
            activity.startActivity(new Intent(activity, AdClickActivity.class)
                    .putExtra("name", bean.getTitle())
                    .putExtra("url", bean.getUrl()));
        } else if (StringUtils.isNotEmpty(bean.getMemberPhone())) {
            CallPhoneUtils.DIALPhone(activity, bean.getMemberPhone());
        }
    }
}
