/*
 * Binds the editor activity's views and save button in ButterKnife's binding form. The constructor
 * looks up each view by id into the activity's fields, and unbind clears them again. The save
 * button's clicks reach onViewClicked through a debouncing listener.
 */
package com.tellalin.offer.ui.activity.businesscard;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellalin.offer.R;

public class EditEnterpriseInformationActivity_ViewBinding implements Unbinder {
  private EditEnterpriseInformationActivity target;

  /**
   * Kept so that unbind can remove the click listener from the button.
   */
  private View viewIdBtnSave;

  /**
   * Binds against the window's decor view, so the activity's content must be set before this runs.
   */
  public EditEnterpriseInformationActivity_ViewBinding(EditEnterpriseInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditEnterpriseInformationActivity_ViewBinding(final EditEnterpriseInformationActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException, naming the field, when the id is missing from the
    // layout or the view has another type.
    target.mRecyclerViewCompanyPic = Utils.findRequiredViewAsType(source, R.id.id_recycler_view_company_pic, "field 'mRecyclerViewCompanyPic'", RecyclerView.class);
    target.mRecyclerViewAdPic = Utils.findRequiredViewAsType(source, R.id.id_recycler_view_ad_pic, "field 'mRecyclerViewAdPic'", RecyclerView.class);
    target.mRecyclerViewProductPic = Utils.findRequiredViewAsType(source, R.id.id_recycler_view_product_pic, "field 'mRecyclerViewProductPic'", RecyclerView.class);
    target.mEtProductPicIntroduce = Utils.findRequiredViewAsType(source, R.id.id_et_product_pic_introduce, "field 'mEtProductPicIntroduce'", EditText.class);
    target.mRecyclerViewEnterpriseAlbum = Utils.findRequiredViewAsType(source, R.id.id_recycler_view_enterprise_album, "field 'mRecyclerViewEnterpriseAlbum'", RecyclerView.class);
    target.mEtEnterpriseAlbumIntroduce = Utils.findRequiredViewAsType(source, R.id.id_et_enterprise_album_introduce, "field 'mEtEnterpriseAlbumIntroduce'", EditText.class);
    target.mEtMainBusiness = Utils.findRequiredViewAsType(source, R.id.id_et_main_business, "field 'mEtMainBusiness'", EditText.class);
    target.mEtCompanyProfile = Utils.findRequiredViewAsType(source, R.id.id_et_company_profile, "field 'mEtCompanyProfile'", EditText.class);
    view = Utils.findRequiredView(source, R.id.id_btn_save, "method 'onViewClicked'");
    viewIdBtnSave = view;
    // The debouncing listener drops a second click that arrives before the reset it posts after
    // the first has run. This sits on top of the activity's own NoDoubleClickUtils check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditEnterpriseInformationActivity target = this.target;
    // A second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewCompanyPic = null;
    target.mRecyclerViewAdPic = null;
    target.mRecyclerViewProductPic = null;
    target.mEtProductPicIntroduce = null;
    target.mRecyclerViewEnterpriseAlbum = null;
    target.mEtEnterpriseAlbumIntroduce = null;
    target.mEtMainBusiness = null;
    target.mEtCompanyProfile = null;

    // Removing the listener drops the button's reference to the activity.
    viewIdBtnSave.setOnClickListener(null);
    viewIdBtnSave = null;
  }
}
