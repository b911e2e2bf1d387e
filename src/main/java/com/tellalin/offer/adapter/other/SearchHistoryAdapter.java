/*
 * Lists search-history entries as single text rows and reports a tap on a row's text to a
 * listener, passing that entry's type and name. Rows are inflated from item_textview once and
 * recycled through a holder kept in the view tag. The list passed in replaces the initial empty
 * list and may be null, which yields no rows.
 */
package com.tellalin.offer.adapter.other;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tellalin.offer.R;
import com.tellalin.offer.entity.other.HistoryBean;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryAdapter extends BaseAdapter {
    private Context mContext;
    private List<HistoryBean> mSelectDatas = new ArrayList<>();

    public SearchHistoryAdapter(Context context, List<HistoryBean> items) {
        mContext = context;
        mSelectDatas = items;
    }

    @Override
    public int getCount() {
        return mSelectDatas==null?0:mSelectDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mSelectDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
       ViewHolder holder;
       if (convertView == null){
           convertView = LayoutInflater.from(mContext).inflate(R.layout.item_textview, null);
           holder = new ViewHolder();
           holder.mSelectTv = convertView.findViewById(R.id.id_tv_name);
           // Gravity and text size are applied only when the row is first inflated. Recycled rows
           // keep them, so a rebind never needs to set them again.
           holder.mSelectTv.setGravity(Gravity.LEFT);
           holder.mSelectTv.setTextSize(16);
           convertView.setTag(holder);
       }else {
           holder = (ViewHolder) convertView.getTag();
       }
        holder.mSelectTv.setText(mSelectDatas.get(position).getName());
        // A new listener is attached on every bind, so a recycled row reports its current position
        // rather than the one it was first built for.
        holder.mSelectTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onMyItemClickListener!=null){
                    onMyItemClickListener.OnMyItemClickListener(mSelectDatas.get(position).getType(),mSelectDatas.get(position).getName());
                }
            }
        });
        return convertView;
    }

    class ViewHolder{
        TextView mSelectTv;
    }

    /**
     * Null until set, and while it is null, taps are ignored.
     */
    OnMyItemClickListener onMyItemClickListener;
    public interface OnMyItemClickListener{
        void OnMyItemClickListener(String type, String name);
    }

    public void setOnMyItemClickListener(OnMyItemClickListener onMyItemClickListener) {
        this.onMyItemClickListener = onMyItemClickListener;
    }
}
