/*
 * Drives a home-page list that behaves as an endless loop. It reports Integer.MAX_VALUE rows and
 * maps each adapter position onto the real list with a modulo. Clicks are routed through one
 * shared listener that reads the position from the row's tag and forwards it to an optional
 * OnItemClickListener.
 */
package com.tellalin.offer.adapter.offer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tellalin.offer.R;
import com.tellalin.offer.entity.offer.OfferBean;

import java.util.List;

/**
 * <pre>
 *     desc  : 主页（报价排行）（适配器）
 * </pre>
 */
public class HomeOfferRecyclerAdapter extends RecyclerView.Adapter<HomeOfferViewHolder> implements View.OnClickListener {

    /**
     * Used only to get a LayoutInflater when rows are created.
     */
    Context context;
    //数据集
    List<OfferBean> entityList;
    //监听接口
    private OnItemClickListener mOnItemClickListener = null;

    /**
     * @param context
     * @param list    数据集
     */
    public HomeOfferRecyclerAdapter(Context context, List<OfferBean> list) {
        this.context = context;
        this.entityList = list;
    }

    @Override
    public HomeOfferViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_layout_home_offer, viewGroup, false);
        return new HomeOfferViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HomeOfferViewHolder homeOfferViewHolder, int i) {
        //设置点击事件
        homeOfferViewHolder.itemView.setTag(i);
        homeOfferViewHolder.itemView.setOnClickListener(this);
        //赋值数据(轮播设计，需要取余)
        if (entityList.size() > 0) {
            // For position 7 and a list of 3, item 1 is bound. When the list is empty, binding is
            // skipped and the row keeps whatever text it already had.
            homeOfferViewHolder.setEntityView(getItem(i % entityList.size()));
        }
    }

    /**
     * 获取指定位置的对象{@link OfferBean}.
     *
     * @param position Item position，下标.
     * @return OfferBean
     */
    private OfferBean getItem(int position) {
        // Expects an index already reduced below the list size; the modulo in onBindViewHolder
        // guarantees that.
        return entityList.get(position);
    }

    @Override
    public void onClick(View view) {
        try {
            // Clicks before a listener is set are ignored. A tag that is not an Integer throws
            // inside the try, and that exception is printed and swallowed.
            if (mOnItemClickListener != null) {
                //注意这里使用getTag方法获取位置
                mOnItemClickListener.onItemClick(view, (int) view.getTag());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置监听
     *
     * @param mOnItemClickListener
     */
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * 自定义一个回调接口来实现Click事件
     */
    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    /**
     * The count ignores the list size, so the list can scroll almost without end and positions far
     * beyond the data are valid.
     */
    @Override
    public int getItemCount() {
        //实现无限滚动
        return Integer.MAX_VALUE;
    }
}
