/*
 * Shows one row per price template in a ListView, labelled with the word for opening followed by
 * the template's member name. Tapping a row starts OpenMemberFuseActivity with that name and the
 * template id. Rows are recycled through a ViewHolder kept in the view's tag.
 */
package com.tellalin.offer.adapter.member;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tellalin.offer.R;
import com.tellalin.offer.entity.member.PriceTemplateBean;
import com.tellalin.offer.ui.activity.member.OpenMemberFuseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * description：主力开通会员适配器
 */
public class FuseOpenMemberAdapter extends BaseAdapter {
    /**
     * The constructor replaces this with the caller's list, so the adapter reads the caller's
     * object rather than its own copy.
     */
    private List<PriceTemplateBean> mDatas = new ArrayList<>();// 数据源
    private Context mContext;

    public FuseOpenMemberAdapter(Context context, List<PriceTemplateBean> datas) {
        mContext = context;
        mDatas = datas;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder;
        // Only a fresh row is inflated and gets its views looked up; a recycled row reads the
        // holder back from its tag.
        if (null == convertView) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_open_member_list, parent, false);
            mViewHolder = new ViewHolder();
            mViewHolder.mRelativeLayout = convertView.findViewById(R.id.id_relative_layout);
            mViewHolder.mTvOpen = convertView.findViewById(R.id.id_tv_open_member_name);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        PriceTemplateBean priceTemplateBean = mDatas.get(position);
        mViewHolder.mTvOpen.setText("开通" + priceTemplateBean.getMemberFuseName());
        // The listener is set again on each bind so that it captures the template at this
        // position, not one left from a recycled row.
        mViewHolder.mRelativeLayout.setOnClickListener(v -> {
            if (priceTemplateBean.isManufactor()) {
                mContext.startActivity(new Intent(mContext, OpenMemberFuseActivity.class).
                        putExtra("memberFuseName", priceTemplateBean.getMemberFuseName()).
                        putExtra("memberFuseId", priceTemplateBean.getId()));
            } else {
                mContext.startActivity(new Intent(mContext, OpenMemberFuseActivity.class).
                        putExtra("memberFuseName", priceTemplateBean.getMemberFuseName()).
                        putExtra("memberFuseId", priceTemplateBean.getId()));
            }
        });
        return convertView;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView shows no rows.
        return null == mDatas ? 0 : mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the template itself; the position must lie within getCount.
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class ViewHolder {
        private RelativeLayout mRelativeLayout;
        private TextView mTvOpen;
    }
}
