/*
 * Feeds five fixed report reasons to a list view and marks one row as selected with a different
 * icon. The selection is the pos field, which starts at 0 and changes only through
 * setSelectedPosition.
 */
package com.tellalin.offer.adapter.circle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tellalin.offer.R;

public class CircleReportAdapter extends BaseAdapter{
    private Context mContext;
    public String[] mReportContent = {"色情", "谣言", "恶意营销", "侮辱诋毁", "其他" };
    private int pos;
    public CircleReportAdapter(Context context) {
        this.mContext = context;
    }
    @Override
    public int getCount() {
        return mReportContent.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the index, not the label; the label is read from mReportContent or from the
        // row's tag.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_circle_report_list, null);
        TextView textView = (TextView) view
                .findViewById(R.id.report_list_item_titile_tv);
        ImageView imageView = (ImageView) view
                .findViewById(R.id.report_list_item_titile_iv);

        textView.setText(mReportContent[position]);
        // The label is stored as the row's tag so a click handler can read the chosen reason
        // straight from the view.
        view.setTag(mReportContent[position]);
        // The highlight reads pos at draw time, so a setSelectedPosition call shows only once the
        // list redraws its rows.
        if (pos == position){
            imageView.setBackgroundResource(R.mipmap.icon_report_blue);
        }else{
            imageView.setBackgroundResource(R.mipmap.icon_report_white);
        }

        return view;
    }

    public void setSelectedPosition(int position) {
        pos = position;
    }
}
