/*
 * Binds a list of memberships to rows that each show a usage bar between two end dots, with a
 * remaining-amount label that slides along the bar. getView inflates or reuses a row and its
 * holder. An openStatus of "1" then routes to setOpenMemberProgress, and every other value routes
 * to setCloseMemberProgress. Each path sets or resets every view it touches, because rows are
 * recycled and would otherwise keep the previous item's state. The list passed in is kept as the
 * same reference, so callers change it and then notify the adapter.
 */
package com.tellalin.offer.adapter.member;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.radish.framelibrary.utils.ScreenUtil;
import com.radish.framelibrary.utils.StringUtils;
import com.tellalin.offer.R;
import com.tellalin.offer.entity.member.MyMemberBean;
import com.tellalin.offer.utlis.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * description：多个会员适配器（limitType 1 按时间，2 按条数）
 */
public class MyMoreMemberAdapter extends BaseAdapter {
    /**
     * Replaced by the constructor's list; a null list gives a row count of zero.
     */
    private List<MyMemberBean> mDatas = new ArrayList<>();// 数据源
    private Context mContext;

    public MyMoreMemberAdapter(Context context, List<MyMemberBean> datas) {
        mContext = context;
        mDatas = datas;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder;
        // A row is inflated only when no recycled view is offered, and the holder is stored as the
        // view's tag so reuse skips the findViewById lookups.
        if (null == convertView) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_member_list, parent, false);
            mViewHolder = new ViewHolder();
            mViewHolder.mGradenameTv = convertView.findViewById(R.id.activity_member_list_item_gradeName);
            mViewHolder.mEndTv = convertView.findViewById(R.id.activity_member_list_item_endtime);
            mViewHolder.mStartTv = convertView.findViewById(R.id.activity_member_list_item_starttime);
            mViewHolder.mProgressbarPro = convertView.findViewById(R.id.activity_member_list_item_pb_progressbar);
            mViewHolder.mRemainingTv = convertView.findViewById(R.id.activity_member_list_item_surplustime);
            mViewHolder.mRightProTv = convertView.findViewById(R.id.activity_member_list_item_right);
            mViewHolder.mLeftProTv = convertView.findViewById(R.id.activity_member_list_item_left);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        MyMemberBean myMemberBean = mDatas.get(position);
        // Only the exact string "1" counts as open; null or any other value draws the closed
        // state.
        if ("1".equals(myMemberBean.getOpenStatus())) {// 已开通
            setOpenMemberProgress(mViewHolder, myMemberBean);
        } else {
            setCloseMemberProgress(mViewHolder, myMemberBean);// 未开通数据
        }
        return convertView;
    }

    /**
     * 已开通：limitType "1" 显示起止时间和已用天数，"2" 显示总条数、剩余条数和已用条数
     */
    private void setOpenMemberProgress(ViewHolder mViewHolder, MyMemberBean myMemberBean) {
        mViewHolder.mGradenameTv.setText(myMemberBean.getMemberTypeDesc());// 设置会员名称
        int memberLong;// 总数
        int memberUse;// 已用
        // In count mode, total and remaining are parsed as decimal ints, so a null or non-numeric
        // value throws NumberFormatException. For example, total 50 and remain 12 give used 38.
        if ("2".equals(myMemberBean.getLimitType())) {// 按条数
            memberLong = Integer.parseInt(myMemberBean.getTotalTimes());
            int remainTimes = Integer.parseInt(myMemberBean.getRemainTimes());
            memberUse = memberLong - remainTimes;
            mViewHolder.mStartTv.setText(StringUtils.appand("总共", myMemberBean.getTotalTimes(), "条"));
            mViewHolder.mEndTv.setText(StringUtils.appand("剩余", myMemberBean.getRemainTimes(), "条"));
            mViewHolder.mRemainingTv.setText(StringUtils.appand("剩余", myMemberBean.getRemainTimes(), "条"));
        } else {// 按时间
            String startTimeTr = DateUtils.convertToString(myMemberBean.getStartTime(), "yyyy-MM-dd");
            String expireTimeTr = DateUtils.convertToString(myMemberBean.getExpireTime(), "yyyy-MM-dd");
            mViewHolder.mStartTv.setText(StringUtils.appand("开始时间：\n", startTimeTr));
            mViewHolder.mEndTv.setText(StringUtils.appand("结束时间：\n", expireTimeTr));
            // Whole days between start and expiry, truncated by integer division: 30 days and 20
            // hours gives 30.
            memberLong = (int) ((myMemberBean.getExpireTime() - myMemberBean.getStartTime()) / 1000 / 60 / 60 / 24);// 总天数
            int memberDay;// 剩余天数
            // An expired membership shows 0 days left and so a full bar. Otherwise the days left
            // are also truncated, so 10.9 days show as 10; with 30 total and 10 left, memberUse
            // becomes 20.
            if (myMemberBean.getExpireTime() < new Date().getTime()) {
                memberDay = 0;
            } else {
                memberDay = (int) ((myMemberBean.getExpireTime() - new Date().getTime()) / 1000 / 60 / 60 / 24);
            }
            memberUse = memberLong - memberDay;
            mViewHolder.mRemainingTv.setText(StringUtils.appand("剩余", memberDay + "", "天"));
        }
        // Made visible again because the closed path hides this label, and a recycled row may
        // still carry that state.
        mViewHolder.mRemainingTv.setVisibility(View.VISIBLE);
        mViewHolder.mProgressbarPro.setMax(memberLong);// 设置进度条总长度
        mViewHolder.mProgressbarPro.setProgress(memberUse);// 进度
        mViewHolder.mProgressbarPro.setIndeterminate(false);

        int screeWidth = ScreenUtil.getDisplayWidth(mContext);
        // Pixel width of the label text as drawn by its paint; 150 is used instead when the
        // measurement is zero or less.
        int remainingTextWidth = (int) mViewHolder.mRemainingTv.getPaint().measureText(mViewHolder.mRemainingTv.getText().toString());
        if (remainingTextWidth <= 0) {
            remainingTextWidth = 150;
        }
        int textMarginLeft;
        // A zero total avoids division by zero, and a full bar puts the label back at the start.
        // Example: screen 1080, text 120 and 20 of 30 used give (1080-120)*20/30 = 640.
        if (memberLong == 0 || memberUse == memberLong) {
            textMarginLeft = 0;
        } else {
            // (屏幕宽度-文字宽度)*已使用/总数
            textMarginLeft = (screeWidth - remainingTextWidth) * memberUse / memberLong;
        }
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 剩余文字位置随着会员使用进度变化
        layoutParams.setMargins((remainingTextWidth / 2) - 20 + textMarginLeft, 0, 0, 0);
        mViewHolder.mRemainingTv.setLayoutParams(layoutParams);
        mViewHolder.mLeftProTv.setBackgroundResource(R.drawable.shape_primary_oval);
        // The right dot takes the primary colour only when used equals total, i.e. when the bar is
        // full.
        if (memberUse == memberLong) {
            mViewHolder.mRightProTv.setBackgroundResource(R.drawable.shape_primary_oval);
        } else {
            mViewHolder.mRightProTv.setBackgroundResource(R.drawable.shape_gray_oval);
        }
    }

    /**
     * 未开通
     */
    private void setCloseMemberProgress(ViewHolder mViewHolder, MyMemberBean myMemberBean) {
        mViewHolder.mGradenameTv.setText(myMemberBean.getMemberTypeDesc());// 设置会员名称
        // The closed state hides the label, shows an empty bar out of 100, and clears the start
        // and end texts the open path may have left on a reused row.
        mViewHolder.mRemainingTv.setVisibility(View.GONE);
        mViewHolder.mProgressbarPro.setMax(100);// 设置进度条总长度
        mViewHolder.mProgressbarPro.setProgress(0);// 进度
        mViewHolder.mProgressbarPro.setIndeterminate(false);
        mViewHolder.mLeftProTv.setBackgroundResource(R.drawable.shape_gray_oval);
        mViewHolder.mRightProTv.setBackgroundResource(R.drawable.shape_gray_oval);
        mViewHolder.mStartTv.setText("");
        mViewHolder.mEndTv.setText("");
    }

    @Override
    public int getCount() {
        return null == mDatas ? 0 : mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes when the list is reordered.
        return position;
    }

    /**
     * Holds the row's views, found once at inflation; mRightProTv and mLeftProTv only receive oval
     * backgrounds here.
     */
    class ViewHolder {
        private TextView mGradenameTv;
        private TextView mEndTv;
        private TextView mStartTv;
        private ProgressBar mProgressbarPro;
        private TextView mRemainingTv;
        private TextView mRightProTv;
        private TextView mLeftProTv;
    }
}
