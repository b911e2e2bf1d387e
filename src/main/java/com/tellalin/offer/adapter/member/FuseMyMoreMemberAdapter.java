/*
 * Lists a user's member plans in a ListView, one row per FuseMyMemberBean. getView recycles rows
 * through a ViewHolder stored in the tag. An open status of "1" sends the row to
 * setOpenMemberProgress, which fills in the dates, the remaining days and a progress bar whose
 * label slides along with usage. Any other status goes to setCloseMemberProgress, which resets the
 * row to an empty state. The row's action text opens OpenMemberFuseActivity with extras that
 * depend on the open status.
 */
package com.tellalin.offer.adapter.member;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.radish.framelibrary.utils.ScreenUtil;
import com.radish.framelibrary.utils.StringUtils;
import com.tellalin.offer.R;
import com.tellalin.offer.entity.member.FuseMyMemberBean;
import com.tellalin.offer.ui.activity.member.OpenMemberFuseActivity;
import com.tellalin.offer.utlis.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * description：多个主力会员适配器
 */
public class FuseMyMoreMemberAdapter extends BaseAdapter {
    /**
     * The constructor replaces this with the caller's list, so the adapter reads the caller's
     * object; getCount treats a null list as empty.
     */
    private List<FuseMyMemberBean> mDatas = new ArrayList<>();// 数据源
    private Context mContext;
    private int endValue;
    private int useValue;

    public FuseMyMoreMemberAdapter(Context context, List<FuseMyMemberBean> datas) {
        mContext = context;
        mDatas = datas;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder;
        // A new row is inflated and its views looked up only when there is no recycled view.
        // Otherwise the holder is read back from the tag set here, so every row goes through this
        // branch once before it can be reused.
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
            mViewHolder.mOpenTv = convertView.findViewById(R.id.activity_member_list_item_member);
            mViewHolder.mProgressRl = convertView.findViewById(R.id.activity_member_list_item_rl_progress);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        FuseMyMemberBean fuseMyMemberBean = mDatas.get(position);
        // Only open status "1" gets the progress display; every other value, including null, is
        // drawn as not opened.
        if ("1".equals(fuseMyMemberBean.getOpenStatus())) {// 已开通
            setOpenMemberProgress(mViewHolder, fuseMyMemberBean);//    设置数据
        } else {
            setCloseMemberProgress(mViewHolder, fuseMyMemberBean);// 未开通数据
        }
        // The listener is set on every bind so that it captures the bean for the current position;
        // without this, a recycled row would open the item it showed before.
        mViewHolder.mOpenTv.setOnClickListener(v -> {
            // Open status "2" starts the activity with module type "1" and no member number. Any
            // other status, including "1", sends module type "2" plus the bean's id as memberNo.
            if ("2".equals(fuseMyMemberBean.getOpenStatus())) {
                mContext.startActivity(new Intent(mContext, OpenMemberFuseActivity.class).
                        putExtra("moduleType", "1").
                        putExtra("memberFuseName", fuseMyMemberBean.getMemberFuseName()).
                        putExtra("memberFuseId", fuseMyMemberBean.getMemberFuseId()));
            } else {
                mContext.startActivity(new Intent(mContext, OpenMemberFuseActivity.class).
                        putExtra("moduleType", "2").
                        putExtra("memberNo", fuseMyMemberBean.getId()).
                        putExtra("memberFuseName", fuseMyMemberBean.getMemberFuseName()).
                        putExtra("memberFuseId", fuseMyMemberBean.getMemberFuseId()));
            }
        });

        return convertView;
    }

    /**
     * 已开通
     *
     * @param fuseMyMemberBean
     */
    private void setOpenMemberProgress(ViewHolder mViewHolder, FuseMyMemberBean fuseMyMemberBean) {
        if ("1".equals(fuseMyMemberBean.getMemberFuseId())) {
            mViewHolder.mOpenTv.setVisibility(View.GONE);
        } else {
            mViewHolder.mOpenTv.setVisibility(View.VISIBLE);
        }
        if (!fuseMyMemberBean.getClient()) {
            mViewHolder.mOpenTv.setVisibility(View.GONE);
        } else {
            mViewHolder.mOpenTv.setVisibility(View.VISIBLE);
        }
        mViewHolder.mOpenTv.setText("会员续费");
        mViewHolder.mGradenameTv.setText(fuseMyMemberBean.getMemberFuseName());// 设置会员名称
        long startTime = fuseMyMemberBean.getStartTime();// 开始时间
        long expireTime = fuseMyMemberBean.getExpireTime();// 结束时间
        String startTimeTr = DateUtils.convertToString(startTime, "yyyy-MM-dd");
        String expireTimeTr = DateUtils.convertToString(expireTime, "yyyy-MM-dd");
        mViewHolder.mStartTv.setText(StringUtils.appand("开始时间：\n", startTimeTr));
        mViewHolder.mEndTv.setText(StringUtils.appand("结束时间：\n", expireTimeTr));
        // The total length is in whole days: the millisecond span is divided down to days with
        // integer division. For example, 2,592,000,000 ms gives 30, and 30 days and 20 hours also
        // gives 30.
        int memberLongDay = (int) ((fuseMyMemberBean.getExpireTime() -
                fuseMyMemberBean.getStartTime()) / 1000 / 60 / 60 / 24);// 总天数
        int memberDay;// 剩余天数
        // A plan that has already expired shows 0 days left instead of a negative count. Otherwise
        // the days to expiry are truncated the same way, so 10.5 days left shows as 10.
        if (fuseMyMemberBean.getExpireTime() < new Date().getTime()) {
            memberDay = 0;
        } else {
            memberDay = (int) ((fuseMyMemberBean.getExpireTime() - new Date().getTime()) / 1000 / 60 / 60 / 24);// 剩余天数
        }
        // Used days are the total minus the remaining days, e.g. 30 − 10 = 20. The bar's max and
        // progress below take these day counts directly.
        int memberUse = memberLongDay - memberDay;// 用了多少天
        mViewHolder.mRemainingTv.setText(StringUtils.appand("剩余", memberDay + "", "天"));//剩余天数
        mViewHolder.mRemainingTv.setVisibility(View.VISIBLE);
        mViewHolder.mProgressbarPro.setMax(memberLongDay);// 设置进度条总长度
        mViewHolder.mProgressbarPro.setProgress(memberUse);// 进度
        mViewHolder.mProgressbarPro.setIndeterminate(false);

        int screeWidth = ScreenUtil.getDisplayWidth(mContext);
        // This is the width in pixels of the remaining-days text as drawn by the view's paint. It
        // is measured from the text just set, before any layout pass.
        int remainingTextWidth = (int) mViewHolder.mRemainingTv.getPaint().measureText(mViewHolder.mRemainingTv.getText().toString());
        // A measured width that is not positive falls back to 150 pixels for the offset below.
        if (remainingTextWidth <= 0) {
            remainingTextWidth = 150;
        }
        int textMarginLeft;
        // A zero-day total is caught here before it reaches the division, and a fully used plan
        // also gets no offset.
        if (memberLongDay == 0 || memberUse == memberLongDay) {
            textMarginLeft = 0;
        } else {
            // (屏幕宽度-文字宽度)*已使用天数/会员总天数
            textMarginLeft = (screeWidth - remainingTextWidth) * memberUse / memberLongDay;
        }

        // Worked example: with a screen of 1080, a text width of 100 and 20 of 30 days used, the
        // offset is (1080 − 100) × 20 / 30 = 653 by integer division, and the left margin set
        // below is 100 / 2 − 20 + 653 = 683.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 剩余多少天文字位置随着会员使用天数变化
        layoutParams.setMargins((remainingTextWidth / 2) - 20 + textMarginLeft, 0, 0, 0);
        // New layout params are created on each bind, so they fully replace the params the label
        // had from an earlier row.
        mViewHolder.mRemainingTv.setLayoutParams(layoutParams);
        // The left dot is always primary for an opened plan. The right dot turns primary only when
        // used days equal the total, for example 30 of 30 days.
        mViewHolder.mLeftProTv.setBackgroundResource(R.drawable.shape_primary_oval);
        if (memberUse == memberLongDay) {
            mViewHolder.mRightProTv.setBackgroundResource(R.drawable.shape_primary_oval);
        } else {
            mViewHolder.mRightProTv.setBackgroundResource(R.drawable.shape_gray_oval);
        }
    }

    /**
     * 未开通
     *
     * @param fuseMyMemberBean
     */
    private void setCloseMemberProgress(ViewHolder mViewHolder, FuseMyMemberBean fuseMyMemberBean) {
        // In this state the action's visibility depends only on the fuse id, and "1" hides the
        // action.
        if ("1".equals(fuseMyMemberBean.getMemberFuseId())) {
            mViewHolder.mOpenTv.setVisibility(View.GONE);
        } else {
            mViewHolder.mOpenTv.setVisibility(View.VISIBLE);
        }
        mViewHolder.mOpenTv.setText("开通会员");
        mViewHolder.mGradenameTv.setText(fuseMyMemberBean.getMemberFuseName());// 设置会员名称
        long startTime = fuseMyMemberBean.getStartTime();// 开始时间
        long expireTime = fuseMyMemberBean.getExpireTime();// 结束时间
        String startTimeTr = DateUtils.convertToString(startTime, "yyyy-MM-dd");
        String expireTimeTr = DateUtils.convertToString(expireTime, "yyyy-MM-dd");
        mViewHolder.mStartTv.setText(StringUtils.appand("开始时间：\n", startTimeTr));
        // The remaining label, the bar and both dots are reset because a recycled row may still
        // carry an opened plan's values; the bar is set to 0 of 100.
        mViewHolder.mRemainingTv.setText(StringUtils.appand("剩余", "0", "天"));//剩余天数
        mViewHolder.mRemainingTv.setVisibility(View.GONE);
        mViewHolder.mProgressbarPro.setMax(100);// 设置进度条总长度
        mViewHolder.mProgressbarPro.setProgress(0);// 进度
        mViewHolder.mProgressbarPro.setIndeterminate(false);
        mViewHolder.mLeftProTv.setBackgroundResource(R.drawable.shape_gray_oval);
        mViewHolder.mRightProTv.setBackgroundResource(R.drawable.shape_gray_oval);
        // The end date is cleared, while the start date above is still formatted from the bean.
        mViewHolder.mEndTv.setText("");
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView shows no rows.
        return null == mDatas ? 0 : mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids follow the row positions, not the plans themselves.
        return position;
    }

    /**
     * Cached row views, stored in the row's tag so a recycled row skips the findViewById lookups.
     */
    class ViewHolder {
        private TextView mGradenameTv;
        private TextView mEndTv;
        private TextView mStartTv;
        private ProgressBar mProgressbarPro;
        private TextView mRemainingTv;
        private TextView mRightProTv;
        private TextView mLeftProTv;
        private TextView mOpenTv;
        private RelativeLayout mProgressRl;
    }
}
