/*
 * Fills a home page card from a BusinessCardBean: company name, main business text with a view-all
 * link, phone, a top marker and a factory picture. Whether the link shows depends on how the text
 * wrapped, so that check is posted to run later on the UI thread, after the new text is set.
 */
package com.tellalin.offer.adapter.businesscard;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.radish.framelibrary.base.BaseRecyclerViewHolder;
import com.radish.framelibrary.utils.LogUtils;
import com.radish.framelibrary.utils.StringUtils;
import com.radish.framelibrary.utils.imageloader.ImageLoaderManager;
import com.tellalin.offer.R;
import com.tellalin.offer.entity.businesscard.BusinessCardBean;

/**
 * @Description: 首页
 */
public class HomeBusinessCardViewHolder extends BaseRecyclerViewHolder<BusinessCardBean> {

    private TextView mTvTelephone;

    private TextView mTvMainBusiness;

    private ImageView mIvHeadPortrait;

    private TextView mTvCompanyName;

    private LinearLayout mTvViewAll;

    private ImageView mIvTop;

    public HomeBusinessCardViewHolder(View itemView) {
        super(itemView);
        mTvTelephone = (TextView) itemView.findViewById(R.id.id_tv_telephone);
        mTvMainBusiness = (TextView) itemView.findViewById(R.id.id_tv_main_business);
        mIvHeadPortrait = (ImageView) itemView.findViewById(R.id.id_iv_head_portrait);
        mTvCompanyName = (TextView) itemView.findViewById(R.id.id_tv_company_name);
        mTvViewAll = (LinearLayout) itemView.findViewById(R.id.id_tv_view_all);
        mIvTop = (ImageView) itemView.findViewById(R.id.id_iv_top);
    }

    @Override
    public void setEntityView(BusinessCardBean bean) {
        LogUtils.i(bean.toString());
        mTvCompanyName.setText(bean.getCompanyName());
        // A TextView only scrolls a marquee ellipsis while selected, so this lets a long company
        // name scroll if the layout uses that mode.
        mTvCompanyName.setSelected(true);
        // The three full-width spaces indent the first line of the text.
        mTvMainBusiness.setText("　　　" + bean.getMainBusiness());
        // show "view all" only when the last line of the main business text is ellipsized
        mTvMainBusiness.post(() -> {
            // getEllipsisCount on the last line counts the characters cut off there. For example,
            // if the view limits the text to two lines and it needs four, line index 1 reports a
            // count above zero and the link shows.
            int lineEnd = mTvMainBusiness.getLayout().getEllipsisCount(mTvMainBusiness.getLineCount() - 1);
            mTvMainBusiness.getLayout().getEllipsisCount(mTvMainBusiness.getLineCount() - 1);
            if (lineEnd > 0) {
                mTvViewAll.setVisibility(View.VISIBLE);
            } else {
                mTvViewAll.setVisibility(View.GONE);
            }
        });
        mTvTelephone.setText(bean.getPhone());
        // Set in both branches so a recycled holder does not keep a previous card's marker.
        if (bean.isManufactorTop()) {
            mIvTop.setVisibility(View.VISIBLE);
        } else {
            mIvTop.setVisibility(View.GONE);
        }
        // A failure from the image loader is printed, and the rest of the card stays filled.
        try {
            if (StringUtils.isNotEmpty(bean.getFactoryPic())) {
                ImageLoaderManager.loadRoundImage(itemView.getContext(), bean.getFactoryPic(), mIvHeadPortrait, 15);
            } else {
                ImageLoaderManager.loadRoundImage(itemView.getContext(), Integer.valueOf(R.mipmap.icon_share_logo), mIvHeadPortrait, 15);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
