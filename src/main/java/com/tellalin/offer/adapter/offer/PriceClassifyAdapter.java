/*
 * ListView adapter for the category column. It shows each category name and highlights the single
 * row whose index equals pos with the primary background and white text. A null list is replaced
 * by an empty one, so the count is then 0. Changing the highlight takes setSelectedPosition
 * followed by notifyDataSetChanged from the caller, because the setter does not refresh the list
 * itself.
 */
package com.tellalin.offer.adapter.offer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tellalin.offer.R;
import com.tellalin.offer.entity.classification.AllClassificationContentBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部分类基础数据adapter
 */
public class PriceClassifyAdapter extends BaseAdapter {

    /**
     * Defaults to 0, so the first category is highlighted before any click. A value outside 0 to
     * getCount() - 1 highlights no row.
     */
    private int pos; // 记录点击位置,开始为0  //点击之后为选中的position

    private List<AllClassificationContentBean> mData;
    private Context mContext;

    public PriceClassifyAdapter(Context mContext, List<AllClassificationContentBean> mData) {
        this.mData = mData;
        this.mContext = mContext;
        // Ensures getCount and getView never meet a null list.
        if (this.mData == null) {
            this.mData = new ArrayList<AllClassificationContentBean>();
        }
    }


    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position itself serves as the id, so ids are not stable if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vHolder = null;
        // A new row is inflated only when there is no view to reuse. Its child views are cached in
        // a ViewHolder kept as the row's tag, and later calls read them back from that tag instead
        // of calling findViewById again.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_price_classify, parent, false);
            vHolder = new ViewHolder();
            vHolder.mClassifyRl = convertView.findViewById(R.id.item_classify_title_rl);
            vHolder.mTitleTv = convertView.findViewById(R.id.item_classify_titile_tv);
            convertView.setTag(vHolder);
        } else {
            vHolder = (ViewHolder) convertView.getTag();
        }

        vHolder.mTitleTv.setText(mData.get(position).getCategoryName());

        // Both branches set background and text color, because a reused view may still carry the
        // highlight of another position.
        if (pos == position) {
            vHolder.mClassifyRl.setBackgroundColor(mContext.getResources().getColor(R.color.colorPrimary));
            vHolder.mTitleTv.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            vHolder.mClassifyRl.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            vHolder.mTitleTv.setTextColor(mContext.getResources().getColor(R.color.gray3));
        }
        return convertView;
    }

    /**
     * Caches the row's container and title so each reuse skips the view lookups.
     */
    class ViewHolder {


        RelativeLayout mClassifyRl;
        TextView mTitleTv;

    }

    /**
     * Stores the index only; the highlight moves on the next getView pass, which the caller must
     * trigger with notifyDataSetChanged.
     */
    public void setSelectedPosition(int pos) {
        this.pos = pos;
    }

}
