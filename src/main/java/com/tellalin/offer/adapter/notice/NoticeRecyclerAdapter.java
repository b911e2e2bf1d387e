/*
 * Adapter for the message list. After the base binding it gives each holder both its own notice
 * and the notice just before it, so the holder can decide whether to show a timestamp.
 */
package com.tellalin.offer.adapter.notice;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.radish.framelibrary.base.BaseRecyclerViewAdapter;
import com.tellalin.offer.R;
import com.tellalin.offer.entity.notice.NoticeBean;

import java.util.List;

/**
 * <pre>
 *     desc  : 消息（适配器）
 * </pre>
 */
public class NoticeRecyclerAdapter extends BaseRecyclerViewAdapter<NoticeViewHolder, NoticeBean> {

    public NoticeRecyclerAdapter(Context context, List<NoticeBean> entityList) {
        super(context, entityList);
    }

    @Override
    public NoticeViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_layout_notice, viewGroup, false);
        return new NoticeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NoticeViewHolder holder, int position) {
        // The base binding runs first. NoticeViewHolder's one-argument setEntityView is empty, so
        // every visible value is set by the two-argument call below.
        super.onBindViewHolder(holder, position);
        NoticeBean howLastBean;
        // The first row has no predecessor, so null is passed and the holder always shows its
        // time. For position 3 the predecessor is entityList.get(2).
        if (position == 0) {
            howLastBean = null;
        } else {
            howLastBean = entityList.get(position - 1);
        }
        holder.setEntityView(howLastBean, entityList.get(position));
    }
}
