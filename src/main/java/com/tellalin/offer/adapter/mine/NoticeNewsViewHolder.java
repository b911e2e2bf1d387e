/*
 * Shows one notice title in a TextView for the looping notice list.
 */
package com.tellalin.offer.adapter.mine;

import android.view.View;
import android.widget.TextView;

import com.radish.framelibrary.base.BaseRecyclerViewHolder;
import com.tellalin.offer.R;
import com.tellalin.offer.entity.advertisement.NoticeBean;

public class NoticeNewsViewHolder extends BaseRecyclerViewHolder<NoticeBean> {

    TextView mTvNotice;

    public NoticeNewsViewHolder(View itemView) {
        super(itemView);
        mTvNotice = (TextView) itemView.findViewById(R.id.id_tv_notice);
    }

    @Override
    public void setEntityView(NoticeBean entity) {
        // Two full-width spaces go before the title, which indents its first line.
        mTvNotice.setText("　　" + entity.getTitle());
    }
}
