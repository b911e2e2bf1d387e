/*
 * Renders one message with its text indented by two ideographic spaces. The timestamp is shown
 * only on the first message or when the gap to the previous message exceeds 300000 in DateUtils'
 * long units, five minutes as the code's note says.
 */
package com.tellalin.offer.adapter.notice;

import android.view.View;
import android.widget.TextView;

import com.radish.framelibrary.base.BaseRecyclerViewHolder;
import com.tellalin.offer.R;
import com.tellalin.offer.entity.notice.NoticeBean;
import com.tellalin.offer.utlis.DateUtils;
import com.tellalin.offer.utlis.TimeFormat;

/**
 * <pre>
 *     desc  : 消息（适配器）
 * </pre>
 */
public class NoticeViewHolder extends BaseRecyclerViewHolder<NoticeBean> {

    private TextView mTvTime;
    private TextView mTvText;

    public NoticeViewHolder(View itemView) {
        super(itemView);
        mTvTime = itemView.findViewById(R.id.id_tv_time);
        mTvText = itemView.findViewById(R.id.id_tv_text);
    }

    public void setEntityView(NoticeBean howLastBean, NoticeBean bean) {
        // Both creation times are parsed with the same pattern before comparing. With data_1 =
        // 1000 and data_2 = 301000 the gap equals 300000, which is not greater, so the time is
        // hidden; 301001 would show it.
        if (howLastBean != null) {
            //计算和上条信息的间隔时间。
            long data_1 = DateUtils.convertToLong(howLastBean.getCreateTime(), "yyyy-MM-dd HH:mm:ss");
            long data_2 = DateUtils.convertToLong(bean.getCreateTime(), "yyyy-MM-dd HH:mm:ss");
            //大于五分钟则设置显示时间。
            if ((data_2 - 300000L) > data_1)
                mTvTime.setVisibility(View.VISIBLE);
            else
                mTvTime.setVisibility(View.GONE);
        } else {
            // With no previous message, the time is always shown. Every path sets visibility, so a
            // recycled row never keeps a stale state.
            mTvTime.setVisibility(View.VISIBLE);
        }
        //设置时间
        long createTime = DateUtils.convertToLong(bean.getCreateTime(), "yyyy-MM-dd HH:mm:ss");
        // The text is set even when the view is GONE, so it is already correct if the row later
        // becomes visible.
        TimeFormat timeFormat = new TimeFormat(itemView.getContext(), createTime);
        mTvTime.setText(timeFormat.getDetailTime());
        //设置内容
        mTvText.setText("\u3000\u3000" + bean.getContent());
    }

    /**
     * Left empty on purpose; binding needs the previous bean, which only the two-argument overload
     * receives.
     */
    @Override
    public void setEntityView(NoticeBean bean) {

    }
}
