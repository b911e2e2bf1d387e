/*
 * Shows classification entries as a list of text rows, each with a category name, and reports a
 * tap anywhere on a row to a listener. Rows come from item_pop_list and are recycled through a
 * holder stored as the view tag. A null list yields no rows.
 */
package com.tellalin.offer.adapter.supply;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tellalin.offer.R;
import com.tellalin.offer.entity.classification.AllClassificationContentBean;

import java.util.List;

public class SupplyClassifyListAdapter extends BaseAdapter {
    private Context mContext;
    private List<AllClassificationContentBean> mSelectDatas;

    public SupplyClassifyListAdapter(Context context, List<AllClassificationContentBean> items) {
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
           convertView = LayoutInflater.from(mContext).inflate(R.layout.item_pop_list, null);
           holder = new ViewHolder();
           holder.layout = convertView.findViewById(R.id.pop_list_item_layout);
           holder.mSelectTv = convertView.findViewById(R.id.pop_list_item_tv);
           convertView.setTag(holder);
       }else {
           holder = (ViewHolder) convertView.getTag();
       }
        holder.mSelectTv.setText(mSelectDatas.get(position).getCategoryName());
        // The listener is set on the whole row layout, not just the text. It is replaced on each
        // bind so the captured position matches the entry a recycled row currently shows.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onMyItemClickListener!=null){
                    // Arguments go name first, then id, matching the interface's parameter order.
                    // Both are read from the list at the moment of the tap, not at bind time.
                    onMyItemClickListener.OnMyItemClickListener(mSelectDatas.get(position).getCategoryName(),mSelectDatas.get(position).getId());
                }
            }
        });
        return convertView;
    }

    class ViewHolder{
        RelativeLayout layout;
        TextView mSelectTv;
    }

    /**
     * Stays null until setOnMyItemClickListener is called, so taps before then do nothing.
     */
    OnMyItemClickListener onMyItemClickListener;
    public interface OnMyItemClickListener{
        void OnMyItemClickListener(String name, String id);
    }

    public void setOnMyItemClickListener(OnMyItemClickListener onMyItemClickListener) {
        this.onMyItemClickListener = onMyItemClickListener;
    }
}
