/*
 * Adapts a list of ManyClass entries for a ListView, with one TextView per row from the pop-list
 * row layout. The row background marks entries whose show flag is set. A null list counts as
 * empty, and each item id is its position.
 */
package com.tellalin.offer.adapter.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tellalin.offer.R;
import com.tellalin.offer.entity.classification.ManyClass;

import java.util.List;

/**
 * 多级分类列表Adapter
 */
public class ManyClassListAdapter extends BaseAdapter {

    private Context context;

    /**
     * The list is kept by reference. A null list gives a count of 0, so getView is never asked for
     * a row.
     */
    private List<ManyClass> mSelectDatas;

    public ManyClassListAdapter(Context context, List<ManyClass> data) {
        this.context = context;
        this.mSelectDatas = data;
    }

    @Override
    public int getCount() {
        return mSelectDatas == null ? 0 : mSelectDatas.size();
    }

    @Override
    public ManyClass getItem(int i) {
        return mSelectDatas.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        ManyClass classBean = getItem(i);
        ViewHolder holder;
        // A new row is inflated and given its holder as a tag. A recycled row returns that same
        // holder from getTag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_pop_list, null);
            holder = new ViewHolder();
            holder.tv = (TextView) convertView
                    .findViewById(R.id.pop_list_item_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv.setText(classBean.getName());
        // Selected entries get the gray background and the rest get white, while the text stays
        // black either way. Resetting both colors on each bind clears colors left over from a
        // recycled row.
        if (classBean.isShow()) {
            holder.tv.setBackgroundColor(context.getResources().getColor(R.color.gray_dddde5));
            holder.tv.setTextColor(context.getResources().getColor(R.color.black));
        } else {
            holder.tv.setBackgroundColor(context.getResources().getColor(R.color.white));
            holder.tv.setTextColor(context.getResources().getColor(R.color.black));
        }
        return convertView;
    }

    class ViewHolder {
        TextView tv;
    }

}
