/*
 * Runs the enterprise-information editor in three steps. A GET fills four PictureGrid helpers and
 * four text fields. Picker and preview results then edit each grid's path list. Saving uploads
 * every local path at once and then posts the whole form. The grids list fixes both the order in
 * which local files are gathered for upload and the order in which the returned URLs are written
 * back. A loaded flag, set only by a successful GET, gates saving. Each grid owns two request
 * codes: its own for the picker, and that code plus 100 for the preview.
 */
package com.tellalin.offer.ui.activity.businesscard;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.radish.framelibrary.base.BaseApplication;
import com.radish.framelibrary.utils.LogUtils;
import com.radish.framelibrary.utils.NetUtils;
import com.radish.framelibrary.utils.NoDoubleClickUtils;
import com.radish.framelibrary.utils.StringUtils;
import com.radish.framelibrary.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.tellalin.mediapicker.manager.MediaPermissionManager;
import com.tellalin.mediapicker.manager.MediaPickerManager;
import com.tellalin.offer.R;
import com.tellalin.offer.adapter.ImagePickerAdapter;
import com.tellalin.offer.base.MyBaseActivity;
import com.tellalin.offer.config.InterfaceUrl;
import com.tellalin.offer.config.JGApplication;
import com.tellalin.offer.entity.BaseBean;
import com.tellalin.offer.entity.businesscard.CardDetailBean;
import com.tellalin.offer.ui.activity.other.PlusImageActivity;
import com.tellalin.offer.utlis.SavePhotoUtils;
import com.tellalin.offer.view.TitleBuilderView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 编辑企业资料：the enterprise's pictures (头图, 企业地图, 公司产品, 原料采购, each with its captions where
 * the manufacturer page pairs them), main products and profile. Loads the saved information, uploads
 * the newly picked pictures in one request, then saves everything.
 */
public class EditEnterpriseInformationActivity extends MyBaseActivity implements View.OnClickListener {

    @BindView(R.id.id_recycler_view_company_pic)
    RecyclerView mRecyclerViewCompanyPic;
    @BindView(R.id.id_recycler_view_ad_pic)
    RecyclerView mRecyclerViewAdPic;
    @BindView(R.id.id_recycler_view_product_pic)
    RecyclerView mRecyclerViewProductPic;
    @BindView(R.id.id_et_product_pic_introduce)
    EditText mEtProductPicIntroduce;
    @BindView(R.id.id_recycler_view_enterprise_album)
    RecyclerView mRecyclerViewEnterpriseAlbum;
    @BindView(R.id.id_et_enterprise_album_introduce)
    EditText mEtEnterpriseAlbumIntroduce;
    @BindView(R.id.id_et_main_business)
    EditText mEtMainBusiness;
    @BindView(R.id.id_et_company_profile)
    EditText mEtCompanyProfile;

    MediaPermissionManager permissionManager;
    PictureGrid companyPic, adPic, productPic, enterpriseAlbum;
    /**
     * The grids in the order their new pictures are uploaded and their URLs come back.
     */
    List<PictureGrid> grids;
    /**
     * Whether the saved information has been loaded into the form.
     */
    boolean loaded;

    @Override
    protected int initLayout() {
        return R.layout.activity_edit_enterprise_information;
    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected void initView() {
        permissionManager = new MediaPermissionManager(this);
        // Max counts are 1, 6, 9 and 9. Request codes 101–104 make the preview codes 201–204, so
        // no picker code and preview code collide across grids.
        companyPic = new PictureGrid(mRecyclerViewCompanyPic, 1, 101);
        adPic = new PictureGrid(mRecyclerViewAdPic, 6, 102);
        productPic = new PictureGrid(mRecyclerViewProductPic, 9, 103);
        enterpriseAlbum = new PictureGrid(mRecyclerViewEnterpriseAlbum, 9, 104);
        // Reordering this list changes the upload order, but the write-back walks the same list,
        // so each URL still lands on its own picture.
        grids = Arrays.asList(companyPic, adPic, productPic, enterpriseAlbum);
    }

    @Override
    protected void initTitle() {
        new TitleBuilderView(this)
                .setLeftImageRes(R.mipmap.icon_back)
                .setMiddleTitleText("编辑企业资料")
                .setLeftTextOrImageListener(this);
    }

    @Override
    protected void initData() {
        // Without a network the form stays empty and loaded stays false, so a later save tries
        // this load again instead of posting.
        if (!NetUtils.isNetAvailable(BaseApplication.getInstance())) {
            try {
                ToastUtil.showLong(BaseApplication.getInstance(), "网络不可用，请检查网络");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        OkHttpUtils.get()
                .url(InterfaceUrl.getInterfaceUrl("/card/getEnterpriseInformation"))
                .addHeader("Authorization", "bearer" + JGApplication.getAccess_token())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request only logs; loaded stays false.
                        LogUtils.i(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i("企业资料" + response);
                        CardDetailBean cardDetailBean = JSON.parseObject(response, CardDetailBean.class);
                        // Any code other than "000" shows the server message and leaves loaded
                        // false.
                        if (!"000".equals(cardDetailBean.getCode())) {
                            ToastUtil.showShort(mActivity, cardDetailBean.getMessage());
                            return;
                        }
                        CardDetailBean.DataBean data = cardDetailBean.getData();
                        // Each picture field arrives as one comma-separated string, which
                        // setPictures splits into the grid.
                        companyPic.setPictures(data.getCompanyPic());
                        adPic.setPictures(data.getAdPic());
                        productPic.setPictures(data.getProductPic());
                        enterpriseAlbum.setPictures(data.getEnterpriseAlbum());
                        mEtProductPicIntroduce.setText(data.getProductPicIntroduce());
                        mEtEnterpriseAlbumIntroduce.setText(data.getEnterpriseAlbumIntroduce());
                        mEtMainBusiness.setText(data.getMainBusiness());
                        mEtCompanyProfile.setText(data.getCompanyProfile());
                        // Set last, only after every field is filled, so a save cannot post a
                        // half-filled form.
                        loaded = true;
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to the same manager whose requestImagePermission was called with the
        // grid's callback.
        permissionManager.handlePermissionResult(requestCode, grantResults);
    }

    /**
     * A picker result (the grid's request code) adds the new pictures; a preview result (request
     * code + 100, result 11) hands back the list left after deleting.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Every grid is checked; at most one matches, since all eight codes are distinct.
        for (PictureGrid grid : grids) {
            if (requestCode == grid.requestCode) {
                for (String path : MediaPickerManager.getSelectedPaths(intent)) {
                    // Skips null paths, paths already in the grid, and any past maxCount. With
                    // maxCount 6 and 4 pictures, a picker returning 3 new paths adds only the
                    // first 2.
                    if (path != null && !grid.mPicList.contains(path) && grid.mPicList.size() < grid.maxCount) {
                        grid.mPicList.add(path);
                    }
                }
                grid.adapter.setImages(grid.mPicList);
            } else if (requestCode == grid.requestCode + 100 && resultCode == 11) {
                // Reached only for result code 11, the preview's answer with the edited list; any
                // other result leaves the grid as it was.
                grid.mPicList.clear();
                // The list is cleared and refilled in place, not replaced, because the field is
                // final and the adapter was built on it.
                grid.mPicList.addAll(intent.getStringArrayListExtra("img_list"));
                grid.adapter.setImages(grid.mPicList);
            }
        }
    }

    @OnClick(R.id.id_btn_save)
    public void onViewClicked(View view) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        // Saving sends every field, so posting before the load succeeded would send empty values
        // in place of the saved ones. Instead the load is retried.
        if (!loaded) {
            ToastUtil.showShort(mActivity, "企业资料加载失败，请重试");
            initData();
            return;
        }
        // 图片和说明按序号对应，有图片就要有说明
        if (!productPic.mPicList.isEmpty() && StringUtils.isEmpty(mEtProductPicIntroduce.getText().toString().trim())) {
            ToastUtil.showShort(mActivity, "请填写产品说明");
            return;
        }
        // The same rule applies to the raw-material album and its caption. Whitespace-only text
        // counts as empty because of trim().
        if (!enterpriseAlbum.mPicList.isEmpty() && StringUtils.isEmpty(mEtEnterpriseAlbumIntroduce.getText().toString().trim())) {
            ToastUtil.showShort(mActivity, "请填写原料说明");
            return;
        }
        // Reached only once both checks pass. uploadPictures calls mLoadData itself, directly when
        // nothing is local.
        uploadPictures();
    }

    /**
     * Uploads every picked (local) picture of all grids in one request, then puts the returned URLs
     * in their places, in the same order.
     */
    private void uploadPictures() {
        List<File> fileList = new ArrayList<>();
        for (PictureGrid grid : grids) {
            for (String path : grid.mPicList) {
                // A path not starting with "http" is a local file from the picker. The "http" test
                // also matches https URLs loaded from the server.
                if (!path.startsWith("http")) {
                    fileList.add(new File(path));
                }
            }
        }
        // With no local files the upload is skipped and the form is posted as is.
        if (fileList.isEmpty()) {
            mLoadData();
            return;
        }
        SavePhotoUtils.savePhotoMore(mActivity, "/card/enterprise", fileList, bean -> {
            // The counts must match, or the write-back below would run past the end of the list or
            // put URLs in the wrong places. On failure the grids still hold local paths, so the
            // next save uploads them again.
            if (1 != bean.getCode() || bean.getUrl().getHttps().size() != fileList.size()) {
                ToastUtil.showShort(mActivity, "图片上传失败");
                return;
            }
            // next walks the returned URLs in gathering order. Example: company holds one local
            // file, and ad holds a URL and one local file. fileList is [company file, ad file], so
            // the company picture gets URL 0 and the ad's local picture gets URL 1. The ad's
            // existing URL is left alone.
            int next = 0;
            for (PictureGrid grid : grids) {
                for (int i = 0; i < grid.mPicList.size(); i++) {
                    if (!grid.mPicList.get(i).startsWith("http")) {
                        grid.mPicList.set(i, bean.getUrl().getHttps().get(next++));
                    }
                }
            }
            mLoadData();
        });
    }

    private void mLoadData() {
        HashMap<String, String> params = new HashMap<>();
        // Picture fields go back as comma-joined strings, the same format setPictures reads.
        params.put("companyPic", companyPic.getPictures());
        params.put("adPic", adPic.getPictures());
        params.put("productPic", productPic.getPictures());
        params.put("productPicIntroduce", mEtProductPicIntroduce.getText().toString().trim());
        params.put("enterpriseAlbum", enterpriseAlbum.getPictures());
        params.put("enterpriseAlbumIntroduce", mEtEnterpriseAlbumIntroduce.getText().toString().trim());
        params.put("mainBusiness", mEtMainBusiness.getText().toString().trim());
        params.put("companyProfile", mEtCompanyProfile.getText().toString().trim());
        OkHttpUtils.post()
                .url(InterfaceUrl.getInterfaceUrl("/card/updateEnterpriseInformation"))
                .addHeader("Authorization", "bearer" + JGApplication.getAccess_token())
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed save only logs. The screen stays open, with the uploaded URLs
                        // already in the grids.
                        LogUtils.i(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i("保存企业资料" + response);
                        BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                        // The message is shown whether the save succeeded or not; only code "000"
                        // closes the screen.
                        ToastUtil.showShort(mActivity, baseBean.getMessage());
                        if ("000".equals(baseBean.getCode())) {
                            finish();
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Set as the title bar's left listener; closes the screen without saving.
        finish();
    }

    /**
     * One picture grid: its pictures (local paths or URLs), adapter and request codes. The add tile
     * opens the picker, a picture the preview where it can be deleted.
     */
    class PictureGrid implements ImagePickerAdapter.OnRecyclerViewItemClickListener {
        /**
         * Shared with the adapter from construction. It is final, so it is never replaced, only
         * cleared and refilled.
         */
        final ArrayList<String> mPicList = new ArrayList<>();
        final ImagePickerAdapter adapter;
        final int maxCount;
        final int requestCode;

        PictureGrid(RecyclerView recyclerView, int maxCount, int requestCode) {
            this.maxCount = maxCount;
            this.requestCode = requestCode;
            adapter = new ImagePickerAdapter(mActivity, mPicList, maxCount);
            adapter.setOnItemClickListener(this);
            // Three pictures per row.
            recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 3));
            recyclerView.setAdapter(adapter);
        }

        void setPictures(String pictures) {
            mPicList.clear();
            // Null or empty input leaves the grid empty. Empty pieces are dropped, so "a,,b" gives
            // [a, b].
            if (StringUtils.isNotEmpty(pictures)) {
                for (String picture : pictures.split(",")) {
                    if (StringUtils.isNotEmpty(picture)) {
                        mPicList.add(picture);
                    }
                }
            }
            adapter.setImages(mPicList);
        }

        String getPictures() {
            // Joins with commas; an empty grid gives "".
            return TextUtils.join(",", mPicList);
        }

        @Override
        public void onItemClick(View view, int position) {
            // IMAGE_ITEM_ADD marks the add tile; every other position is a picture.
            if (position == JGApplication.IMAGE_ITEM_ADD) {
                permissionManager.requestImagePermission(new MediaPermissionManager.PermissionCallback() {
                    @Override
                    public void onPermissionGranted() {
                        // A one-picture grid picks a single image. Other grids allow only the free
                        // slots, e.g. 9 − 4 = 5.
                        MediaPickerManager.with(mActivity)
                                .multiSelect(maxCount > 1)
                                .showImage(true)
                                .showVideo(false)
                                .maxSelectCount(maxCount - mPicList.size())
                                .showLastSelected(false)
                                .start(requestCode);
                    }

                    @Override
                    public void onPermissionDenied() {
                        // A denial sends the user to the app's permission settings instead of
                        // picking.
                        permissionManager.gotoPermissionSettings(mActivity);
                    }
                });
            } else {
                Intent intentPreview = new Intent(mActivity, PlusImageActivity.class);
                intentPreview.putStringArrayListExtra("img_list", mPicList);
                intentPreview.putExtra("position", position);
                // The preview answers with requestCode + 100, which onActivityResult maps back to
                // this grid.
                startActivityForResult(intentPreview, requestCode + 100);
            }
        }
    }
}
