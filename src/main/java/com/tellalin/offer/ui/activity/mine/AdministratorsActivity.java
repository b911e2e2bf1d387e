/*
 * Shows an administrator menu with a back-arrow title bar and opens one of four list screens,
 * depending on which menu row is tapped. The title bar's left image is wired to onClick, which
 * closes the screen. The four rows reach onViewClicked through the @OnClick annotation, whose
 * binding class attaches the listeners. Only the accessories entry passes extras to the screen it
 * opens.
 */
package com.tellalin.offer.ui.activity.mine;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.radish.framelibrary.utils.UiManager;
import com.tellalin.offer.R;
import com.tellalin.offer.base.MyBaseActivity;
import com.tellalin.offer.ui.activity.circle.CircleAdministrationListActivity;
import com.tellalin.offer.ui.activity.information.OfferListAdministrationActivity;
import com.tellalin.offer.ui.activity.supply.AccessoriesListAdminstartionActivity;
import com.tellalin.offer.ui.activity.supply.SupplyDemandListAdministrationActivity;
import com.tellalin.offer.view.TitleBuilderView;

public class AdministratorsActivity extends MyBaseActivity implements View.OnClickListener {

    @Override
    protected int initLayout() {
        return R.layout.activity_administrators;
    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected void initView() {
        new TitleBuilderView(this)
                .setLeftImageRes(R.mipmap.icon_back)
                .setMiddleTitleText("管理员")
                .setLeftTextOrImageListener(this);
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    /**
     * Registered on the title bar's left image in initView, so any click that arrives here
     * finishes the activity.
     */
    @Override
    public void onClick(View v) {
        finish();
    }

    /**
     * Only the four row ids listed here are bound to this method, so the switch needs no default
     * branch.
     */
    @OnClick({R.id.id_ll_offer_administration, R.id.id_ll_supply_seek_administration, R.id.id_ll_circle_administration, R.id.id_ll_acc_administration})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_ll_offer_administration:
                UiManager.startActivity(mActivity, OfferListAdministrationActivity.class);
                break;
            case R.id.id_ll_supply_seek_administration:
                UiManager.startActivity(mActivity, SupplyDemandListAdministrationActivity.class);
                break;
            case R.id.id_ll_circle_administration:
                UiManager.startActivity(mActivity, CircleAdministrationListActivity.class);
                break;
            case R.id.id_ll_acc_administration:
                // The accessories list screen is opened with "isList" set to false; the other
                // three screens get no extras.
                Bundle bundle = new Bundle();
                bundle.putBoolean("isList", false);
                UiManager.startActivity(mActivity, AccessoriesListAdminstartionActivity.class, bundle);
                break;
        }
    }
}
