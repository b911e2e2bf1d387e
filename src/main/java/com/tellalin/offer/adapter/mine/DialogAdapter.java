/*
 * Feeds a bottom list dialog its options, one string per row shown in a single TextView. The list
 * is kept as passed, so edits to it appear after the adapter is notified.
 */
package com.tellalin.offer.adapter.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tellalin.offer.R;

import java.util.List;

/**
 * 底部列表弹框（ListBottomDialog）的选项，一行一个文字。
 */
public class DialogAdapter extends BaseAdapter {
    private Context mContext;
    private List<String> mDatas;

    public DialogAdapter(Context context, List<String> items) {
        mContext = context;
        mDatas = items;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflates only when no recycled view exists, and the holder in the tag saves the lookup
        // on reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_textview, parent, false);
            holder = new ViewHolder();
            holder.mNameTv = convertView.findViewById(R.id.id_tv_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.mNameTv.setText(mDatas.get(position));
        return convertView;
    }

    class ViewHolder {
        TextView mNameTv;
    }
}
