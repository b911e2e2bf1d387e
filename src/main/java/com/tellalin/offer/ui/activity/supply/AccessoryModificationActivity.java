/*
 * Edits an existing accessory supply or demand listing. The detail bean passed in the launching
 * intent prefills the form, and submitting posts the result to the supply update endpoint. The
 * user can change text, category, region, supply type, pictures and one video. Picture and video
 * picks arrive in onActivityResult, which keeps mPicList and items in step. Submit reads the views
 * into fields, validates them, then runs uploadVideo, uploadVideoImage, uploadPictures and
 * mLoadData, each continuing from the previous step. A successful update finishes the screen and
 * posts AccessoryRefreshBus on EventBus.
 */
package com.tellalin.offer.ui.activity.supply;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.radish.framelibrary.base.BaseApplication;
import com.radish.framelibrary.dialog.RadishDialog;
import com.radish.framelibrary.utils.LogUtils;
import com.radish.framelibrary.utils.NetUtils;
import com.radish.framelibrary.utils.NoDoubleClickUtils;
import com.radish.framelibrary.utils.SPUtils;
import com.radish.framelibrary.utils.StringUtils;
import com.radish.framelibrary.utils.ToastUtil;
import com.radish.framelibrary.utils.imageloader.ImageLoaderManager;
import com.radish.framelibrary.utils.permissions.Permissions;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.tellalin.arealibrary.until.AreaUntil;
import com.tellalin.mediapicker.item.MediaItem;
import com.tellalin.mediapicker.manager.MediaPermissionManager;
import com.tellalin.mediapicker.manager.MediaPickerManager;
import com.tellalin.mediapicker.utils.VideoFrameExtractor;
import com.tellalin.offer.R;
import com.tellalin.offer.adapter.ImagePickerAdapter;
import com.tellalin.offer.base.MyBaseActivity;
import com.tellalin.offer.bus.AccessoryRefreshBus;
import com.tellalin.offer.config.InterfaceUrl;
import com.tellalin.offer.config.JGApplication;
import com.tellalin.offer.entity.BaseBean;
import com.tellalin.offer.entity.mine.SavePhotoBean;
import com.tellalin.offer.entity.supply.SupplyDemandDetailsBean;
import com.tellalin.offer.ui.activity.other.PlusImageActivity;
import com.tellalin.offer.utlis.SavePhotoUtils;
import com.tellalin.offer.view.TitleBuilderView;
import com.tellalin.offer.view.dialog.BaseShowDialog;
import com.tellalin.offer.view.dialog.ListBottomDialog;
import com.tellalin.offer.view.popup.AccessoriesClassDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as its own listener for the title bar, the picture grid and the area picker, so all three
 * callback sets write straight into this instance's fields.
 */
public class AccessoryModificationActivity extends MyBaseActivity implements View.OnClickListener, ImagePickerAdapter.OnRecyclerViewItemClickListener, AreaUntil.OnAreaClickListener {
    /**
     * Request codes for the multi-image picker and the single-video picker; onActivityResult tells
     * results apart by them, and 10 is used separately for the preview screen.
     */
    protected static final int REQUEST_CODE_CHOOSE = 236;
    protected static final int CIRCLE_PICKER_VIDEO = 237;
    @BindView(R.id.id_et_title)
    EditText mEtTitle; //标题
    @BindView(R.id.id_et_contacts)
    EditText mEtContacts; //联系人
    @BindView(R.id.id_et_contact_number)
    EditText mEtContactNumber; //联系电话
    @BindView(R.id.id_et_supply_demand_details)
    EditText mEtSupplyDemandDetails; //详情
    @BindView(R.id.id_tv_supply_demand_details)
    TextView mTvSupplyDemandDetails;
    @BindView(R.id.id_tv_province)
    TextView mTvProvince; //省
    @BindView(R.id.id_tv_city)
    TextView mTvCity; //市
    @BindView(R.id.id_tv_district)
    TextView mTvDistrict; //区
    @BindView(R.id.id_tv_classification)
    TextView mTvClassification; //分类
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private AreaUntil areaUntil;
    @BindView(R.id.id_et_price)
    EditText mEtPrice;
    @BindView(R.id.id_ll_price)
    LinearLayout mLlPrice;
    @BindView(R.id.id_ll_type)
    LinearLayout mLlType;
    @BindView(R.id.id_btn_release_supply)
    Button mSupplyButton;
    @BindView(R.id.id_btn_release_demand)
    Button mDemandButton;
    @BindView(R.id.id_iv_video_url)
    ImageView mIvVideoUrl;
    /**
     * Category id and label, seeded from the loaded listing and replaced by the category dialog;
     * only the id is sent on update.
     */
    private String mClassifyId;
    private String mClassifyStr;
    /**
     * Region names kept apart from the text views so validation and the request read trimmed
     * values; the area callbacks clear lower levels when a higher level changes.
     */
    private String mProviceName;
    private String mCityName;
    private String mCountyName;
    private String mStrTitle;
    private String mStrContacts;
    private String mStrContactNumber;
    private String mStrSupplyDemandDetails;
    private SupplyDemandDetailsBean supplyDemandDetailsBean;
    private String mStrPrice;
    private String mPriceUnit = "";
    /**
     * Value sent as supplyType. Loading maps 14 to 2 and 15 to 4, while the two toggle buttons
     * write 14 or 15, so whichever value is current at submit time is sent unchanged.
     */
    String supplyType;
    String memberType;
    /**
     * 图片选择
     */
    private ImagePickerAdapter adapter;
    /**
     * 常量池
     */
    public static final int IMAGE_ITEM_ADD = -1;
    ArrayList<String> originalPicture = new ArrayList<String>();
    /**
     * Each path here is passed to SavePhotoUtils.delectPhoto, and only after the server accepts
     * the update.
     */
    ArrayList<String> deletePicture = new ArrayList<String>();
    /**
     * Remote video and cover URLs. They start from the loaded listing and are replaced by fresh
     * upload results. Deleting the video empties both, so the update then sends empty values.
     */
    String videoUrl = "";
    String videoPic = "";
    /**
     * Wait dialog shown once submit passes validation; every ending of the upload chain and the
     * request dismisses it.
     */
    private RadishDialog radishDialog;
    private List<File> fileList;
    /**
     * Created in initView; onRequestPermissionsResult hands results to it for the callbacks given
     * to requestImagePermission.
     */
    MediaPermissionManager permissionManager;

    /**
     * 权限管理结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the request code and grant results to the manager that issued the request from
        // onItemClick or the video tile click.
        permissionManager.handlePermissionResult(requestCode, grantResults);
    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_accessory_release;
    }

    @Override
    protected void initView() {
        // The manager and area helper are built here, before setSupplyDetailsView fills the form.
        permissionManager = new MediaPermissionManager(this);
        fileList = new ArrayList<>();
        // The screen needs this extra. setSupplyDetailsView and mLoadData both read its data
        // without a null check, so a launch without a SupplyDemandDetailsBean under
        // supplyDetailsBean fails.
        supplyDemandDetailsBean = (SupplyDemandDetailsBean) getIntent().getSerializableExtra("supplyDetailsBean");
        areaUntil = new AreaUntil(mActivity);
        setSupplyDetailsView();
    }

    /**
     * Copies the loaded listing into both the views and the m-prefixed fields, so fields the user
     * leaves alone are resent with their original values.
     */
    private void setSupplyDetailsView() {
        SupplyDemandDetailsBean.DataBean data = supplyDemandDetailsBean.getData();
        mClassifyId = String.valueOf(data.getCategory());
        mClassifyStr = data.getCategoryDesc();
        //标题
        mEtTitle.setText(data.getTitle());
        //分类
        mClassifyId = String.valueOf(data.getCategory());
        mClassifyStr = data.getCategoryDesc();
        mTvClassification.setText(data.getCategoryDesc());
        // District is stored as province/city/county. A value with fewer parts, such as A/B, fills
        // province and city, then throws on index 2; the catch absorbs it and the county stays
        // unset.
        String district = data.getDistrict();
        if (StringUtils.isNotEmpty(district)) {
            String[] split = district.split("/");
            try {
                //省份
                mTvProvince.setText(split[0]);
                mProviceName = split[0];
                //市区
                mTvCity.setText(split[1]);
                mCityName = split[1];
                //区
                mTvDistrict.setText(split[2]);
                mCountyName = split[2];
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //图片
        String pic = data.getPic();
        if (StringUtils.isNotEmpty(pic)) {
            // Comma-separated URLs; empty segments, as from a trailing comma, are skipped. They go
            // into mPicList, the list later given to ImagePickerAdapter. Since uploadPictures
            // resends any entry containing http unchanged, these are not uploaded again.
            String[] split = pic.split(",");
            try {
                originalPicture.clear();
                for (String s : split) {
                    if (StringUtils.isNotEmpty(s)) {
                        mPicList.add(s);
                    }
                }
            } catch (Exception e) {

            }
        }
        // For 14 the price row is shown and the supply button highlighted; for 15 the price row is
        // hidden and the demand button highlighted. Any other value leaves memberType unset until
        // mLoadData fixes it to 616.
        supplyType = String.valueOf(data.getSupplyType());
        if ("14".equals(supplyType)) {
            memberType = "616";
            supplyType = "2";
            mEtSupplyDemandDetails.setHint("请输入详情");
            mTvSupplyDemandDetails.setText("详情：");
            mSupplyButton.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
            mDemandButton.setBackgroundColor(getResources().getColor(R.color.white));
            mSupplyButton.setTextColor(getResources().getColor(R.color.white));
            mDemandButton.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
            mLlPrice.setVisibility(View.VISIBLE);
        } else if ("15".equals(supplyType)) {
            mLlPrice.setVisibility(View.GONE);
            memberType = "616";
            supplyType = "4";
            mEtSupplyDemandDetails.setHint("请输入详情");
            mTvSupplyDemandDetails.setText("详情：");
            mSupplyButton.setBackgroundColor(getResources().getColor(R.color.white));
            mDemandButton.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
            mSupplyButton.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
            mDemandButton.setTextColor(getResources().getColor(R.color.white));
        }
        // The type row is hidden whatever the loaded type is.
        mLlType.setVisibility(View.GONE);
        //联系人
        mEtContacts.setText(data.getUserName());
        //电话
        if (StringUtils.isNotEmpty(data.getUserPhone())) {
            mEtContactNumber.setText(data.getUserPhone());
        } else {
            // With no phone on the listing, falls back to the phone saved under the phone key, or
            // an empty string.
            mEtContactNumber.setText((String) SPUtils.get(JGApplication.context, "phone", ""));
        }
        //备注
        mStrSupplyDemandDetails = data.getRemark();
        mEtSupplyDemandDetails.setText(mStrSupplyDemandDetails);
        //价格
        mStrPrice = data.getTotalPrice();
        mEtPrice.setText(mStrPrice);
        mPriceUnit = data.getPriceUnit();
        //视频修改
        videoUrl = data.getVideoUrl();
        videoPic = data.getVideoPic();
        // Only a remote video is previewed here, by passing the video URL itself to
        // ImageLoaderManager; videoPic is kept only so it can be resent.
        if (StringUtils.isNotEmpty(videoUrl)) {
            ImageLoaderManager.loadImage(mActivity, data.getVideoUrl(), mIvVideoUrl);
        }
    }

    @Override
    protected void initTitle() {
        // The back arrow is wired to onClick, which finishes without sending changes.
        new TitleBuilderView(this)
                .setLeftImageRes(R.mipmap.icon_back)
                .setMiddleTitleText("修改信息")
                .setLeftTextOrImageListener(this);
    }

    @Override
    protected void initData() {
        /**
         * 添加图片
         */
        adapter = new ImagePickerAdapter(this, mPicList, 3);
        adapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }

    /**
     * 图片点击
     */
    @Override
    public void onItemClick(View view, int position) {
        // Position IMAGE_ITEM_ADD is the add tile: it asks for image permission and opens the
        // picker, and a denial sends the user to the permission settings. Any other position opens
        // the preview.
        if (position == IMAGE_ITEM_ADD) {
            permissionManager.requestImagePermission(new MediaPermissionManager.PermissionCallback() {
                @Override
                public void onPermissionGranted() {
                    selectPic();
                }

                @Override
                public void onPermissionDenied() {
                    Permissions.gotoPermissionSettings(mActivity);
                }
            });
        } else {
            viewPluImg(position);
        }
    }

    /**
     * 查看图片
     *
     * @param position
     */
    private void viewPluImg(int position) {
        // Sent with request code 10 and the full list; onActivityResult accepts only result code
        // 11 from it and then takes its img_list as the new picture list.
        Intent intent = new Intent(mActivity, PlusImageActivity.class);
        intent.putStringArrayListExtra("img_list", mPicList);
        intent.putExtra("position", position);
        startActivityForResult(intent, 10);
    }

    /**
     * MediaItems from the last picker result. They preselect the picker and mark which mPicList
     * entries were picked locally, so a new pick can replace them without touching URLs from the
     * listing.
     */
    List<MediaItem> items = new ArrayList<>();

    /**
     * 选择图片
     */
    private void selectPic() {
        // Images only, at most six; the earlier selection is preselected so picking again edits it
        // rather than adding to it.
        MediaPickerManager.with(this)
                .multiSelect(true)
                .showImage(true)
                .showVideo(false)
                .maxSelectCount(6)
                .preselected(items)
                .start(REQUEST_CODE_CHOOSE);
    }

    private File videoFile;

    /**
     * Comma-joined picture URLs for the pic parameter, rebuilt on each submit by uploadPictures.
     */
    private StringBuffer thumbImgUrlS = new StringBuffer();

    /**
     * 获取图片路径
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 10) {
            if (resultCode == 11) {
                // Keeps only the items whose path survived in the preview's list, then replaces
                // mPicList entirely. Example: items [/a, /b] and returned list [url1, /b] leave
                // items [/b] and mPicList [url1, /b].
                ArrayList<String> large = intent.getStringArrayListExtra("img_list");
                List<MediaItem> newItems = new ArrayList<>();
                for (MediaItem item : items) {
                    if (large.contains(item.getPath())) {
                        newItems.add(item);
                    }
                }
                items.clear();
                items.addAll(newItems);

                mPicList.clear();
                mPicList.addAll(large);
                adapter.setImages(mPicList);

            }
        } else if (requestCode == REQUEST_CODE_CHOOSE) {
            try {
                // 解析
                ArrayList<MediaItem> mediaItems = MediaPickerManager.getSelectedMediaItems(intent);
                // Removes the previous pick's paths before adding the new selection. Example:
                // mPicList [url1, /a, /b], old items [/a, /b] and new pick [/b, /c] give [url1],
                // then [url1, /b, /c]. The contains check skips duplicates, and null paths are
                // ignored.
                for (MediaItem item : items) {
                    mPicList.remove(item.getPath());
                }
                items.clear();
                items.addAll(mediaItems);
                LogUtils.i(items.size() + "");
                LogUtils.i(mPicList.size() + "");


                    for (MediaItem item : mediaItems) {
                        String path = item.getPath();
                        if (path != null && !mPicList.contains(path)) {
                            mPicList.add(path);
                        }
                    }
                LogUtils.i(mPicList.size() + "");

                adapter.setImages(mPicList);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == CIRCLE_PICKER_VIDEO) {
            // Only the first selected path is used. The file is previewed now but uploaded only at
            // submit, and its first frame becomes the cover file. If extraction throws,
            // videoImageFile keeps its earlier value.
            ArrayList<String> paths = MediaPickerManager.getSelectedPaths(intent);
            LogUtils.i(videoPic);
            if (paths != null && !paths.isEmpty()) {
                String videoPath = paths.get(0);
                videoFile = new File(videoPath);
                ImageLoaderManager.loadImage(mActivity, videoFile, mIvVideoUrl);
                try {
                    videoImageFile = new File(VideoFrameExtractor.extractFirstFrame(mActivity, videoPath));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected void initListener() {
        // Area picker results come back through the three On...ClickListener methods at the end of
        // the class.
        areaUntil.setOnAreaClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Registered on the title bar's left control, so pressing it leaves without sending
        // changes.
        finish();
    }

    /**
     * A single video, no images, and no preselection of an earlier pick.
     */
    private void getVideo() {
        MediaPickerManager.with(AccessoryModificationActivity.this)
                .multiSelect(false)
                .showImage(false)
                .showVideo(true)
                .maxSelectCount(1)
                .showLastSelected(false)
                .start(CIRCLE_PICKER_VIDEO);
    }

    @OnClick({R.id.id_btn_release, R.id.id_tv_classification, R.id.id_tv_province, R.id.id_tv_city
            , R.id.id_tv_district, R.id.id_btn_release_supply, R.id.id_btn_release_demand, R.id.id_iv_video_url})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_btn_release:
                // Returns early when NoDoubleClickUtils reports a double click, so that tap starts
                // no upload chain.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Inputs are read into fields first because mJudgeData and mLoadData work on those
                // fields, not on the views.
                getInputContent();
                if (mJudgeData()) {
                    radishDialog = BaseShowDialog.showWaitForDialog(mActivity, "修改配件");
                    uploadVideo();
                }
                break;
            case R.id.id_btn_release_demand: //供应
                // When supplyType still holds 4 from loading, the tap does nothing; otherwise it
                // switches to 15 and hides the price row.
                if ("4".equals(supplyType)) {
                    return;
                }
                supplyType = "15";
                mLlPrice.setVisibility(View.GONE);
                mSupplyButton.setBackgroundColor(getResources().getColor(R.color.white));
                mDemandButton.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                mSupplyButton.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                mDemandButton.setTextColor(getResources().getColor(R.color.white));
                break;
            case R.id.id_btn_release_supply: //需求
                // When supplyType still holds 2 from loading, the tap does nothing; otherwise it
                // switches to 14 and shows the price row.
                if ("2".equals(supplyType)) {
                    return;
                }
                supplyType = "14";
                mSupplyButton.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                mDemandButton.setBackgroundColor(getResources().getColor(R.color.white));
                mSupplyButton.setTextColor(getResources().getColor(R.color.white));
                mDemandButton.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                mLlPrice.setVisibility(View.VISIBLE);
                break;
            case R.id.id_tv_classification:
                // A new dialog is built on each tap; its choice replaces both the category id and
                // the label.
                AccessoriesClassDialog classDialog = new AccessoriesClassDialog(mActivity);
                classDialog.setAccessoriesDialogClickListener((id, name) -> {
                    mClassifyId = id;
                    mClassifyStr = name;
                    mTvClassification.setText(name);
                });
                classDialog.show();
                break;
            case R.id.id_tv_province:
                areaUntil.getProvinceDatas();
                break;
            case R.id.id_tv_city:
                // City and district lists need the higher level first; an empty name or the
                // placeholder 请选择 stops the request with a toast.
                if (TextUtils.isEmpty(mProviceName) || "请选择".equals(mProviceName) || "".equals(mProviceName)) {
                    ToastUtil.showShort(mActivity, "请先选择省份");
                    return;
                }
                areaUntil.getCityDatasName(mProviceName);
                break;
            case R.id.id_tv_district:
                if (TextUtils.isEmpty(mCityName) || "请选择".equals(mCityName) || "".equals(mCityName)) {
                    ToastUtil.showShort(mActivity, "请先选择市区");
                    return;
                }
                areaUntil.getDistrictDatasName(mProviceName, mCityName);
                break;
            case R.id.id_iv_video_url: //视频修改
                // The video tile asks for the same image permission as the picture grid before
                // opening the video flow.
                permissionManager.requestImagePermission(new MediaPermissionManager.PermissionCallback() {
                    @Override
                    public void onPermissionGranted() {
                        modifyVideo();
                    }

                    @Override
                    public void onPermissionDenied() {
                        Permissions.gotoPermissionSettings(mActivity);
                    }
                });
                break;
        }
    }

    /**
     * 修改视频
     */
    private void modifyVideo() {
        // With no local pick and no remote URL there is nothing to delete, so the picker opens
        // directly; otherwise a bottom list offers delete or replace.
        if (videoFile == null && TextUtils.isEmpty(videoUrl)) {
            // 直接选择
            getVideo();
        } else {
            ArrayList<String> list = new ArrayList<>();
            list.add("删除视频");
            list.add("上传视频");
            ListBottomDialog dialog = new ListBottomDialog(mActivity);
            dialog.setList(list);
            dialog.setCallback(new ListBottomDialog.Callback() {
                @Override
                public void onItemClick(int index) {
                    switch (index) {
                        case 0:
                            // Deleting clears the local files and both remote URLs, so the update
                            // sends empty videoUrl and videoPic and the tile shows the add image
                            // again.
                            videoFile = null;
                            videoImageFile = null;
                            videoPic = "";
                            videoUrl = "";
                            mIvVideoUrl.setImageDrawable(getResources().getDrawable(R.drawable.selector_image_add));
                            break;
                        case 1:
                            getVideo();
                            break;
                    }
                }
            });
            dialog.show();
        }
    }

    /**
     * Unlike the other fields, the detail text is not trimmed, so leading and trailing whitespace
     * reaches remark and shareContent.
     */
    private void getInputContent() {
        mStrTitle = mEtTitle.getText().toString().trim();
        mStrContacts = mEtContacts.getText().toString().trim();
        mStrContactNumber = mEtContactNumber.getText().toString().trim();
        mStrSupplyDemandDetails = mEtSupplyDemandDetails.getText().toString();
        mStrPrice = mEtPrice.getText().toString().trim();
    }

    private boolean mJudgeData() {
        if (TextUtils.isEmpty(mStrTitle) || "".equals(mStrTitle)) {
            ToastUtil.showShort(mActivity, "请输入标题！");
            return false;
        }
        // Requires a non-empty title plus non-empty province and city; the county may be empty.
        // The first test reduces to TextUtils.isEmpty(mProviceName).
        if (!(!TextUtils.isEmpty(mProviceName)) || "".equals(mProviceName) || TextUtils.isEmpty(mCityName)
                || "".equals(mCityName)) {
            ToastUtil.showShort(mActivity, "请选择所在地区！");
            return false;
        }
        return true;
    }

    /**
     * The submit chain is video, then video cover, then pictures, then the update request. Each
     * step starts the next one only from its success callback. If a video or cover upload returns
     * a code other than 1, the chain stops, the wait dialog closes and no update is sent.
     */
    private void uploadVideo() {
        // Only a newly picked local video is uploaded; a remote videoUrl from the listing is kept
        // as it is. On success the first https URL replaces videoUrl.
        if (videoFile != null) {
            SavePhotoUtils.saveFile(videoFile, "/supply/accessory/video", new SavePhotoUtils.SavePhotoCallBack() {
                @Override
                public void CallBack(SavePhotoBean bean) {
                    if (bean != null && 1 == bean.getCode()) {
                        videoUrl = bean.getUrl().getHttps().get(0);
                        uploadVideoImage();
                    } else {
                        radishDialog.dismiss();
                    }
                }
            });
        } else {
            uploadVideoImage();
        }
    }

    private File videoImageFile;

    private void uploadVideoImage() {
        // Likewise, a new frame file is uploaded and its first https URL replaces videoPic.
        // Without one, videoPic stays as loaded or as cleared by a delete.
        if (videoImageFile != null) {
            SavePhotoUtils.savePhoto(videoImageFile, "/supply/accessory/chart", new SavePhotoUtils.SavePhotoCallBack() {
                @Override
                public void CallBack(SavePhotoBean bean) {
                    if (bean != null && 1 == bean.getCode()) {
                        videoPic = bean.getUrl().getHttps().get(0);
                        uploadPictures();
                    } else {
                        radishDialog.dismiss();
                    }
                }
            });
        } else {
            uploadPictures();
        }
    }

    private ArrayList<String> mPicList = new ArrayList<>();

    private void uploadPictures() {
        // Reset here so a second submit does not resend URLs collected by the first.
        thumbImgUrlS.setLength(0);
        fileList = new ArrayList<>();
        if (mPicList != null && mPicList.size() > 0) {
            for (String path : mPicList) {
                if (path.indexOf("http") == -1) {
                    File easyFile = new File(path);
                    fileList.add(easyFile);
                } else {
                    thumbImgUrlS.append(path + ",");
                }
            }
        }
        if (fileList != null && fileList.size() > 0) {
            SavePhotoUtils.savePhotoMore(mActivity, "/supply/accessory/chart", fileList,
                    new SavePhotoUtils.SavePhotoListCallBack() {

                        @Override
                        public void CallBack(SavePhotoBean bean) {
                            if (1 == bean.getCode()) { //上传成功
                                SavePhotoBean.UrlBean url = bean.getUrl();
                                for (int i = 0; i < url.getHttps().size(); i++) {
                                    if ((url.getHttps().size() - 1) != i) {
                                        thumbImgUrlS.append(url.getHttps().get(i)).append(",");
                                    } else {
                                        thumbImgUrlS.append(url.getHttps().get(i));
                                    }
                                }
                            }
                            mLoadData();
                        }
                    });
        } else {
            mLoadData();
        }
    }

    private void mLoadData() {
        HashMap<String, String> map = new HashMap<>();
        // Region sent as one province/city/county string, the same shape setSupplyDetailsView
        // splits.
        String district = StringUtils.appand(mProviceName, "/", mCityName, "/", mCountyName);
        map.put("videoUrl", videoUrl);
        map.put("videoPic", videoPic);
        map.put("categoryId", mClassifyId);
        // modelId, memberType and times are fixed for every update from this screen, and
        // memberType is also written back to the field.
        map.put("modelId", "1");
        memberType = "616";
        map.put("memberType", "616");
        map.put("supplyType", supplyType);
        map.put("categoryId", mClassifyId);
        map.put("times", "1");
        map.put("district", district);
        // When no picture remains, pic is left out of the request instead of being sent empty.
        if (thumbImgUrlS.length() > 0) {
            map.put("pic", thumbImgUrlS.toString());
        }
        map.put("shareTitle", mStrTitle);
        map.put("title", mStrTitle);
        map.put("totalPrice", mStrPrice);
        map.put("shareContent", mStrSupplyDemandDetails);
        map.put("userName", mStrContacts);
        map.put("userPhone", mStrContactNumber);
        map.put("remark", mStrSupplyDemandDetails);
        map.put("supplyId", supplyDemandDetailsBean.getData().getId());
        map.put("videoUrl", videoUrl);
        map.put("videoPic", videoPic);
        LogUtils.i(map.toString());
        SPUtils.get(JGApplication.context, "access_token", "");
        // Without a network the dialog closes and a toast is shown; no request is made and the
        // screen stays open for another try.
        boolean netAvailable = NetUtils.isNetAvailable(BaseApplication.getInstance());
        if (!netAvailable) {
            if (radishDialog != null) {
                radishDialog.dismiss();
            }
            try {
                ToastUtil.showLong(BaseApplication.getInstance(), "网络不可用，请检查网络");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            PostFormBuilder infoUrl = OkHttpUtils.post();
            // The Authorization header is added only when an access token is stored.
            if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
                infoUrl.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
            }
            infoUrl.url(InterfaceUrl.getInterfaceUrl("/supply/update"))
                    .params(map).build()
                    .execute(new StringCallback() {

                        // On a network or HTTP failure the dialog closes and the screen stays
                        // open; files already uploaded in this chain are not removed.
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ToastUtil.showLong(mActivity, "设备修改");
                            radishDialog.dismiss();
                            LogUtils.i(e.toString());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            radishDialog.dismiss();
                            LogUtils.i(response);
                            BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                            // Only code 000 counts as success: the server message is shown, the
                            // screen finishes, AccessoryRefreshBus is posted and each
                            // deletePicture path is deleted. Any other code only closes the
                            // dialog, leaving the form for another attempt.
                            if ("000".equals(baseBean.getCode())) {
                                ToastUtil.showShort(mActivity, baseBean.getMessage());
                                finish();
                                // 发送刷新
                                EventBus.getDefault().post(new AccessoryRefreshBus());
                                if (deletePicture.size() > 0) {
                                    for (String path : deletePicture) {
                                        SavePhotoUtils.delectPhoto(path);
                                    }
                                }
                            }
                        }
                    });
        }
    }

    //省
    @Override
    public void OnProvinceClickListener(String name, String code) {
        // A new province clears the chosen city and county, both names and labels, before the
        // trimmed province name is stored.
        mTvCity.setText("");
        mCityName = "";
        mTvDistrict.setText("");
        mCountyName = "";
        mTvProvince.setText(name);
        mProviceName = name.trim();
    }

    //市
    @Override
    public void OnCityClickListener(String name, String code) {
        // A new city clears only the county; the province stays.
        mTvDistrict.setText("");
        mCountyName = "";
        mCityName = name.trim();
        mTvCity.setText(name);
    }

    //区
    @Override
    public void OnCountyClickListener(String name, String code) {
        mCountyName = name.trim();
        mTvDistrict.setText(name);
    }

}
