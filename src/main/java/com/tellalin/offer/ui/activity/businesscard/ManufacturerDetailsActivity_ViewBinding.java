/*
 * Connects ManufacturerDetailsActivity's @BindView fields to views in the given root and routes
 * clicks on the share layout and telephone text to onViewClicked. Every lookup is required, so the
 * layout must contain each id, and unbind later clears the fields and those two listeners.
 */
package com.tellalin.offer.ui.activity.businesscard;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.radish.framelibrary.banner.BannerView;
import com.tellalin.offer.R;

public class ManufacturerDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null value marks the bindings as already cleared.
     */
    private ManufacturerDetailsActivity target;

    /**
     * Kept only so unbind can remove the click listener attached here.
     */
    private View mShareView;
    private View mTelephoneView;

    public ManufacturerDetailsActivity_ViewBinding(ManufacturerDetailsActivity target) {
        // For an activity the root is the window's decor view, so lookups search the whole content
        // hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    public ManufacturerDetailsActivity_ViewBinding(final ManufacturerDetailsActivity target, View source) {
        this.target = target;

        target.mIvCompanyPic = Utils.findRequiredViewAsType(source, R.id.id_iv_company_pic, "field 'mIvCompanyPic'", ImageView.class);
        target.mIvManufacturerHead = Utils.findRequiredViewAsType(source, R.id.id_iv_manufacturer_head, "field 'mIvManufacturerHead'", ImageView.class);
        target.mLlMainProducts = Utils.findRequiredViewAsType(source, R.id.id_ll_main_products, "field 'mLlMainProducts'", LinearLayout.class);
        // This view serves both as a bound field and as a click source, so it is found untyped
        // first, then cast for the field and stored for unbind.
        View view = Utils.findRequiredView(source, R.id.id_ll_manufacturer_share, "field 'mLlManufacturerShare' and method 'onViewClicked'");
        target.mLlManufacturerShare = Utils.castView(view, R.id.id_ll_manufacturer_share, "field 'mLlManufacturerShare'", LinearLayout.class);
        mShareView = view;
        // DebouncingOnClickListener drops a second click arriving before the first has been
        // handled, which prevents opening the share screen twice from a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvCorporateName = Utils.findRequiredViewAsType(source, R.id.id_tv_corporate_name, "field 'mTvCorporateName'", TextView.class);
        target.mTvMemberName = Utils.findRequiredViewAsType(source, R.id.id_tv_member_name, "field 'mTvMemberName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.id_tv_telephone, "field 'mTvTelephone' and method 'onViewClicked'");
        target.mTvTelephone = Utils.castView(view, R.id.id_tv_telephone, "field 'mTvTelephone'", TextView.class);
        mTelephoneView = view;
        // Same debounced routing for the telephone text, which reaches the dialing branch of
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.id_tv_address, "field 'mTvAddress'", TextView.class);
        target.mTvMainProducts = Utils.findRequiredViewAsType(source, R.id.id_tv_main_products, "field 'mTvMainProducts'", TextView.class);
        target.mBannerViewEnterpriseMap = Utils.findRequiredViewAsType(source, R.id.id_banner_view_enterprise_map, "field 'mBannerViewEnterpriseMap'", BannerView.class);
        target.mRlEnterpriseMap = Utils.findRequiredViewAsType(source, R.id.id_rl_enterprise_map, "field 'mRlEnterpriseMap'", RelativeLayout.class);
        target.mTabClassification = Utils.findRequiredViewAsType(source, R.id.id_tab_classification, "field 'mTabClassification'", TabLayout.class);
        target.mRecyclerViewProductPic = Utils.findRequiredViewAsType(source, R.id.id_recycler_view_product_pic, "field 'mRecyclerViewProductPic'", RecyclerView.class);
        target.mClauseWebview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mClauseWebview'", WebView.class);
    }

    @Override
    public void unbind() {
        // Reads target into a local before nulling the field so the remaining field resets still
        // reach the activity.
        ManufacturerDetailsActivity target = this.target;
        if (target == null) {
            // A second unbind call throws instead of silently doing nothing.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mIvCompanyPic = null;
        target.mIvManufacturerHead = null;
        target.mLlMainProducts = null;
        target.mLlManufacturerShare = null;
        target.mTvCorporateName = null;
        target.mTvMemberName = null;
        target.mTvTelephone = null;
        target.mTvAddress = null;
        target.mTvMainProducts = null;
        target.mBannerViewEnterpriseMap = null;
        target.mRlEnterpriseMap = null;
        target.mTabClassification = null;
        target.mRecyclerViewProductPic = null;
        target.mClauseWebview = null;

        // Listeners are detached so the views stop holding the anonymous listeners, which capture
        // the activity.
        mShareView.setOnClickListener(null);
        mShareView = null;
        mTelephoneView.setOnClickListener(null);
        mTelephoneView = null;
    }
}
