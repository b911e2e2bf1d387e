/*
 * Shows the coupons passed in by the caller in a vertical list, lets the user mark at most one,
 * and hands that one back to the caller. initView reads the list from the intent. initData builds
 * the adapter and the tap handler, which keeps the selection flags and myCouponsBean in step. The
 * title bar's confirm text returns myCouponsBean as the result, while the back image closes the
 * screen without one.
 */
package com.tellalin.offer.ui.activity.member;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.radish.framelibrary.utils.ToastUtil;
import com.tellalin.offer.R;
import com.tellalin.offer.adapter.mine.UseCouponsRecyclerAdapter;
import com.tellalin.offer.base.MyBaseActivity;
import com.tellalin.offer.entity.mine.CouponsBean;
import com.tellalin.offer.view.TitleBuilderView;
import com.tellalin.offer.view.WrapContentLinearLayoutManager;

import java.util.ArrayList;

public class CouponMemberActivity extends MyBaseActivity implements View.OnClickListener {

    @BindView(R.id.id_recycler_view_coupon)
    RecyclerView mRecyclerViewCoupon;

    String size = "20";
    String customizeMemberFuseId = "";
    ArrayList<CouponsBean> couponsBeanArrayList;
    UseCouponsRecyclerAdapter useCouponsRecyclerAdapter;
    /**
     * Holds the coupon whose flag is set, or null when none is; the confirm button reads only this
     * field, not the flags.
     */
    CouponsBean myCouponsBean;//我选择的优惠卷

    @Override
    protected void initBundle() {

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_coupon_member;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        WrapContentLinearLayoutManager wrapContentLinearLayoutManager = new WrapContentLinearLayoutManager(mActivity);
        wrapContentLinearLayoutManager.setOrientation(WrapContentLinearLayoutManager.VERTICAL);
        mRecyclerViewCoupon.setLayoutManager(wrapContentLinearLayoutManager);
        // The caller supplies the coupons under this key; when the extra is absent this stays null
        // until setUseCouponsRecyclerAdapter puts an empty list in its place.
        couponsBeanArrayList = (ArrayList<CouponsBean>) getIntent().getSerializableExtra("couponsBeanArrayList");
    }


    @Override
    protected void initTitle() {
        new TitleBuilderView(mActivity)
                .setLeftImageRes(R.mipmap.icon_back)
                .setLeftTextOrImageListener(this)
                .setMiddleTitleText("选择优惠券")
                .setRightText("确定")
                .setRightTextListener(this);

    }

    @Override
    protected void initData() {

        setUseCouponsRecyclerAdapter();
    }

    private void setUseCouponsRecyclerAdapter() {

        // Covers an intent without the extra, so the adapter and the tap handler never see null;
        // the screen then shows an empty list.
        if (couponsBeanArrayList == null) {
            couponsBeanArrayList = new ArrayList<CouponsBean>();
        }
        useCouponsRecyclerAdapter = new UseCouponsRecyclerAdapter(mActivity, couponsBeanArrayList);
        mRecyclerViewCoupon.setAdapter(useCouponsRecyclerAdapter);
        useCouponsRecyclerAdapter.setOnItemClickListener((view,position)->{

            CouponsBean couponsBean = couponsBeanArrayList.get(position);
            // Tapping the selected coupon clears it, while tapping any other first clears every
            // flag, so at most one stays set. Example: with item 0 selected, tapping item 2 leaves
            // only item 2 set and myCouponsBean pointing to it; tapping item 2 again leaves no
            // flag set and myCouponsBean null.
            if (couponsBean.getSelection()) {
                myCouponsBean = null;
                couponsBean.setSelection(!couponsBean.getSelection());
            } else {
                for (CouponsBean couponsBeanBefore : couponsBeanArrayList) {
                    couponsBeanBefore.setSelection(false);
                }
                couponsBean.setSelection(true);
                myCouponsBean = couponsBean;
            }

            // Redraws every row because one tap can change two rows, the old choice and the new
            // one.
            useCouponsRecyclerAdapter.notifyDataSetChanged();
        });
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left_imageview://返回上一页
                finish();
                break;
            case R.id.title_right_textview:

                // Without a selection the screen stays open and shows a toast; with one it returns
                // RESULT_OK and the coupon under the key couponsBean.
                if (myCouponsBean == null) {
                    ToastUtil.showShort("未选优惠券");
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("couponsBean", myCouponsBean);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }
}
