/*
 * Feeds a looping notice ticker. It reports an item count of Integer.MAX_VALUE and maps each
 * adapter position onto the notice list by remainder, so the notices repeat endlessly while
 * scrolling. Each bound row stores its position as a tag. The adapter is itself the click listener
 * and passes that position to an optional OnItemClickListener.
 */
package com.tellalin.offer.adapter.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tellalin.offer.R;
import com.tellalin.offer.entity.advertisement.NoticeBean;

import java.util.List;

public class NoticeNewsRecyclerAdapter extends RecyclerView.Adapter<NoticeNewsViewHolder> implements View.OnClickListener {

    Context context;
    List<NoticeBean> entityList;

    public NoticeNewsRecyclerAdapter(Context context, List<NoticeBean> entityList) {
        this.context = context;
        this.entityList = entityList;
    }

    @Override
    public NoticeNewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_item_notice_list, parent, false);
        return new NoticeNewsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NoticeNewsViewHolder holder, int position) {
        // 设置下标
        holder.itemView.setTag(position);
        //将创建的View注册点击事件
        holder.itemView.setOnClickListener(this);

        // With an empty list nothing is bound, which also avoids a remainder by zero. For example,
        // with 3 notices, position 7 shows notice 7 % 3 = 1.
        if(entityList.size() > 0) {
            NoticeBean noticeBean = getItem(position % entityList.size());
            holder.setEntityView(noticeBean);
        }
    }

    private NoticeBean getItem(int position) {
        return this.entityList.get(position);
    }

    // 循环滚动，条目数不设上限
    @Override
    public int getItemCount() {
        return Integer.MAX_VALUE;
    }

    /**
     * 条目点击事件
     */
    @Override
    public void onClick(View view) {
        try {
            // The tag holds the unreduced adapter position, so a listener has to take position %
            // list size to find the notice. If the tag is not an Integer, the cast throws and the
            // exception is caught below.
            if (mOnItemClickListener != null) {
                //使用getTag方法获取数据
                mOnItemClickListener.onItemClick(view, (int) view.getTag());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //声明自定义的接口
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    //声明接口变量，用于调用在Viewholder外实现的接口
    private OnItemClickListener mOnItemClickListener = null;

    //自定义方法，设置注册接口
    public void setOnItemClickListener(OnItemClickListener listener) {
        // Passing null stops click delivery, because onClick checks for null.
        this.mOnItemClickListener = listener;
    }

}
