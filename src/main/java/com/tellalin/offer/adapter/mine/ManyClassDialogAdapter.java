/*
 * Lists ManyClass entries in an adapter view, showing each name in a single TextView and
 * highlighting entries whose show flag is set. Rows are recycled through the convertView tag,
 * which holds a ViewHolder created the first time a row is inflated.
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

public class ManyClassDialogAdapter extends BaseAdapter {

    /**
     * The list is kept by reference, so changes the caller makes appear after
     * notifyDataSetChanged.
     */
    private List<ManyClass> stringList;
    private Context context;

    public ManyClassDialogAdapter(Context context, List<ManyClass> stringList) {
        this.context = context;
        this.stringList = stringList;
    }


    @Override
    public int getCount() {
        return stringList.size();
    }

    @Override
    public ManyClass getItem(int i) {
        return stringList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        try {
            // Only a new row is inflated and tagged. A recycled row already carries its holder,
            // and the code below reads the holder back in both cases.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_layout_many_class, viewGroup, false);
                ViewHolder holder = new ViewHolder();
                holder.tv = (TextView) convertView.findViewById(R.id.id_tv_btn);
                convertView.setTag(holder);
            }
            // 设置数据
            ManyClass classBean = getItem(i);
            ViewHolder holder = (ViewHolder) convertView.getTag();
            holder.tv.setText(getItem(i).getName());
            // Background and text color are both set in each branch so a recycled row does not
            // keep the colors of its earlier item. Only the background differs between the
            // branches.
            if (classBean.isShow()) {
                holder.tv.setBackgroundColor(context.getResources().getColor(R.color.gray_dddde5));
                holder.tv.setTextColor(context.getResources().getColor(R.color.black));
            } else {
                holder.tv.setBackgroundColor(context.getResources().getColor(R.color.white));
                holder.tv.setTextColor(context.getResources().getColor(R.color.black));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

    class ViewHolder {
        TextView tv;
    }
}
