/*
 * Fills a news row from an InformationBean: the title, HTML content, cover picture and creation
 * date. The content and picture views are set to GONE when their strings are empty, so the row
 * shrinks instead of leaving a blank gap.
 */
package com.tellalin.offer.adapter.news;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.radish.framelibrary.base.BaseRecyclerViewHolder;
import com.radish.framelibrary.utils.LogUtils;
import com.radish.framelibrary.utils.StringUtils;
import com.radish.framelibrary.utils.imageloader.ImageLoaderManager;
import com.tellalin.offer.R;
import com.tellalin.offer.entity.news.InformationBean;
import com.tellalin.offer.utlis.DateUtils;

/**
 * <pre>
 *     desc  : 信息（适配器）
 * </pre>
 */
public class InformationViewHolder extends BaseRecyclerViewHolder<InformationBean> {

    private TextView mTvTitle;
    private ImageView mIvPicture;
    private TextView mTvContent;
    private TextView mTvTime;

    public InformationViewHolder(View itemView) {
        super(itemView);
        mTvTitle = itemView.findViewById(R.id.id_tv_title);
        mIvPicture = itemView.findViewById(R.id.id_iv_picture);
        mTvContent = itemView.findViewById(R.id.id_tv_content);
        mTvTime = itemView.findViewById(R.id.id_tv_time);
    }

    @Override
    public void setEntityView(InformationBean bean) {
        // Any exception during binding, such as one from a null bean, is printed and the remaining
        // steps are skipped. A recycled holder can then keep showing parts of its previous item.
        try {
            LogUtils.i(bean.toString());
            //标题
            mTvTitle.setText(bean.getTitle());
            //内容
            if (StringUtils.isNotEmpty(bean.getCountent())) {
                // The content is parsed as HTML, so its tags become styling rather than literal
                // text.
                mTvContent.setText(Html.fromHtml(bean.getCountent()));
                mTvContent.setVisibility(View.VISIBLE);
            } else {
                mTvContent.setVisibility(View.GONE);
            }
            //图片
            if (StringUtils.isNotEmpty(bean.getCoverPhoto())) {
                // Visibility is set in both branches because holders are reused; without the
                // VISIBLE here, a row that once had no picture would stay hidden.
                mIvPicture.setVisibility(View.VISIBLE);
                ImageLoaderManager.loadImage(itemView.getContext(), bean.getCoverPhoto(), mIvPicture);
            } else {
                mIvPicture.setVisibility(View.GONE);
            }
            //时间
            mTvTime.setText(DateUtils.convertToString(bean.getCreateTime(), "yyyy-MM-dd"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
