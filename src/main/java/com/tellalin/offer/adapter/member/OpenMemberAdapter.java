/*
 * Lists memberships the user can open, one row per bean, with "开通" placed before its description.
 * Tapping a row starts OpenMemberFuseActivity, passing the bean's type code and description as
 * extras.
 */
package com.tellalin.offer.adapter.member;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tellalin.offer.R;
import com.tellalin.offer.entity.member.MyMemberBean;
import com.tellalin.offer.ui.activity.member.OpenMemberFuseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * description：开通会员适配器
 */
public class OpenMemberAdapter extends BaseAdapter {
    private List<MyMemberBean> mDatas = new ArrayList<>();// 数据源
    private Context mContext;

    public OpenMemberAdapter(Context context, List<MyMemberBean> datas) {
        mContext = context;
        mDatas = datas;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder;
        // Inflates only when no recycled row is offered, and keeps the holder in the view's tag.
        if (null == convertView) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_open_member_list, parent, false);
            mViewHolder = new ViewHolder();
            mViewHolder.mTvOpen = convertView.findViewById(R.id.id_tv_open_member_name);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        MyMemberBean myMemberBean = mDatas.get(position);
        // The click listener is set again on every bind, replacing the one a recycled row carried,
        // so the bean the lambda captures is always this position's.
        mViewHolder.mTvOpen.setText("开通" + myMemberBean.getMemberTypeDesc());
        // 与主力会员一样，点击进入购买页，按会员类型取价格
        convertView.setOnClickListener(v -> mContext.startActivity(new Intent(mContext, OpenMemberFuseActivity.class).
                putExtra("memberTypeCode", myMemberBean.getMemberTypeCode()).
                putExtra("memberTypeDesc", myMemberBean.getMemberTypeDesc())));
        return convertView;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return null == mDatas ? 0 : mDatas.size();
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

    class ViewHolder {
        private TextView mTvOpen;
    }
}
