package com.tellalin.offer.adapter.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tellalin.offer.R;
import com.tellalin.offer.entity.user.PerfectInfoModel;

import java.util.ArrayList;
import java.util.List;

public class PopIdentityAdapter extends BaseAdapter {
    private Context context;
    /**
     * The initial empty list is replaced by whatever the constructor receives, which may be null.
     */
    List<PerfectInfoModel.DataBean> mDatas = new ArrayList<>();
    OnMyItemClickListener onMyItemClickListener;

    public PopIdentityAdapter(Context context, List<PerfectInfoModel.DataBean> mDatas) {
        this.context = context;
        this.mDatas = mDatas;
    }

    public void setOnMyItemClickListener(OnMyItemClickListener onMyItemClickListener) {
        this.onMyItemClickListener = onMyItemClickListener;
    }

    /**
     * Replaces the list reference and asks the list view to redraw every row from the new data.
     */
    public void notifyAdapter(List<PerfectInfoModel.DataBean> mDatas){
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public Object getItem(int i) {
        return mDatas.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        if (convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.item_pop_list, null);
            holder = new ViewHolder();
            holder.layout = (RelativeLayout) convertView.findViewById(R.id.pop_list_item_layout);
            holder.NameTV = (TextView) convertView.findViewById(R.id.pop_list_item_tv);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The row text comes from getIdentityName of the item at this position.
        holder.NameTV.setText(mDatas.get(position).getIdentityName());
        // A fresh handler is set on every bind, so the captured position always matches the row
        // currently shown.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The redraw is requested before the listener runs, so the listener sees a list
                // already marked as changed.
                notifyDataSetChanged();
                if (onMyItemClickListener != null){
                    onMyItemClickListener.OnMyItemClickListener(position);
                }
            }
        });
        return convertView;
    }

    /**
     * The callback gets the row index, not the item.
     */
    public interface OnMyItemClickListener{
        void OnMyItemClickListener(int position);
    }

    class ViewHolder{
        TextView NameTV;
        RelativeLayout layout;
    }
}
