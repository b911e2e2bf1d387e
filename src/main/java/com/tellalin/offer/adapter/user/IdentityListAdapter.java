/*
 * List adapter that shows a list of plain strings, one per row, and reports which string was
 * tapped. getView builds or reuses a row and writes the string at that position into it. It then
 * attaches a click handler that passes that same string to the listener set through
 * setOnMyItemClickListener. The list is kept by reference, so later changes to it appear on the
 * next redraw.
 */
package com.tellalin.offer.adapter.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tellalin.offer.R;

import java.util.List;

public class IdentityListAdapter extends BaseAdapter {

    private Context mContext;
    private List<String> mSelectDatas;
    OnMyItemClickListener onMyItemClickListener;

    public IdentityListAdapter(Context mContext, List<String> mSelectDatas) {
        this.mContext = mContext;
        this.mSelectDatas = mSelectDatas;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty, so the list view shows no rows instead of failing.
        return mSelectDatas == null ? 0 : mSelectDatas.size();
    }

    @Override
    public Object getItem(int i) {
        return mSelectDatas.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Rebinds the text and the click handler on every call, because a recycled row may arrive
     * still holding an earlier position's handler.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        if (convertView == null){
            // Inflating with no parent leaves the row without the parent's layout parameters; the
            // holder is stored in the tag so reused rows skip the lookups.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_pop_list, null);
            holder = new ViewHolder();
            holder.layout = (RelativeLayout) convertView.findViewById(R.id.pop_list_item_layout);
            holder.mSelectTv = (TextView) convertView.findViewById(R.id.pop_list_item_tv);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.mSelectTv.setText(mSelectDatas.get(position));
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks before a listener is set are ignored.
                if (onMyItemClickListener != null){
                    onMyItemClickListener.OnMyItemClickListener(mSelectDatas.get(position));
                }
            }
        });
        return convertView;
    }

    public void setOnMyItemClickListener(OnMyItemClickListener onMyItemClickListener) {
        this.onMyItemClickListener = onMyItemClickListener;
    }

    /**
     * The callback receives the row's string itself, not its index.
     */
    public interface OnMyItemClickListener{
        void OnMyItemClickListener(String identity);
    }

    class ViewHolder{
        RelativeLayout layout;
        TextView mSelectTv;
    }
}
