/*
 * Adapts a list of strings for a ListView using the pop-list row layout. Taps on a row's layout go
 * to an optional OnMyItemClickListener along with that row's string. Each bind installs a fresh
 * click listener that captures the row position, so a recycled row reports the item it currently
 * shows.
 */
package com.tellalin.offer.adapter.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tellalin.offer.R;

import java.util.List;

/**
 * 选择状态的ListView Adapter
 */
public class SelectionStateListAdapter extends BaseAdapter {

    // Adapter提供数据的上下文Context
    private Context mContext;
    // Adapter提供需要的数据
    private List<String> mSelectDatas;

    /**
     * 设置外部监听接口
     */
    OnMyItemClickListener onMyItemClickListener;

    /**
     * Adapter提供需要的数据
     *
     * @param mContext
     * @param mDatas
     */
    public SelectionStateListAdapter(Context mContext, List<String> mDatas) {
        this.mContext = mContext;
        this.mSelectDatas = mDatas;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are built.
        return mSelectDatas == null ? 0 : mSelectDatas.size();
    }

    @Override
    public Object getItem(int arg0) {
        return mSelectDatas.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewgroup) {
        ViewHolder holder = null;
        // A row is inflated once and then reused. Its holder keeps both the text view and the
        // layout that receives the click.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(
                    R.layout.item_pop_list, null);
            holder = new ViewHolder();
            holder.layout = (RelativeLayout) view
                    .findViewById(R.id.pop_list_item_layout);
            holder.mSelectTv = (TextView) view
                    .findViewById(R.id.pop_list_item_tv);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // 设置内容
        holder.mSelectTv.setText(mSelectDatas.get(position));
        // The click listener is replaced on every bind. Without this, a recycled layout would keep
        // the position of the item it showed earlier.
        holder.layout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The listener field is read at click time, so a listener set after binding still
                // gets clicks. The second argument is always null here.
                if (onMyItemClickListener != null) {
                    onMyItemClickListener.OnMyItemClickListener(mSelectDatas.get(position), null);
                }
            }
        });
        return view;
    }

    class ViewHolder {
        TextView mSelectTv;
        RelativeLayout layout;
    }

    /**
     * item监听器
     */
    public interface OnMyItemClickListener {
        /**
         * msg receives the tapped row's string, and this adapter always passes null for data.
         */
        void OnMyItemClickListener(String msg, String data);
    }

    /**
     * 设置item监听器
     *
     * @param onMyItemClickListener
     */
    public void setOnMyItemClickListener(OnMyItemClickListener onMyItemClickListener) {
        // Replaces any earlier listener. Passing null stops click reports.
        this.onMyItemClickListener = onMyItemClickListener;
    }

}
