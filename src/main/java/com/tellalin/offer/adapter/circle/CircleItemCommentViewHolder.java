/*
 * Binds one CircleCommentBean to a compact comment line in a circle list row, showing the author
 * name and the comment text. The name is clickable. A tap posts an empty CircleCommentBus unless
 * the double-click utility reports a repeated tap.
 */
package com.tellalin.offer.adapter.circle;

import android.view.View;
import android.widget.TextView;

import com.radish.framelibrary.base.BaseRecyclerViewHolder;
import com.radish.framelibrary.utils.NoDoubleClickUtils;
import com.tellalin.offer.R;
import com.tellalin.offer.bus.CircleCommentBus;
import com.tellalin.offer.entity.circle.CircleCommentBean;

import org.greenrobot.eventbus.EventBus;

public class CircleItemCommentViewHolder extends BaseRecyclerViewHolder<CircleCommentBean> implements View.OnClickListener{
    //姓名
    private TextView mTvRealname;
    //评论内容
    private TextView mTvContent;
    public CircleItemCommentViewHolder(View itemView) {
        super(itemView);
        mTvRealname=itemView.findViewById(R.id.id_tv_realname);
        // The listener is attached once here, and onClick matches the name by its id.
        mTvRealname.setOnClickListener(this);
        mTvContent=itemView.findViewById(R.id.id_tv_content);
    }
    @Override
    public void setEntityView(CircleCommentBean entity) {
        // A colon is appended to the name, so user A is shown as "A:" before the comment text.
        mTvRealname.setText(entity.getUserName()+":");
        mTvContent.setText(entity.getContent());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.id_tv_realname:
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The event carries no data, so the receiver cannot tell which comment or author
                // was tapped.
                EventBus.getDefault().post(new CircleCommentBus());
                break;
                default:
        }
    }
}
