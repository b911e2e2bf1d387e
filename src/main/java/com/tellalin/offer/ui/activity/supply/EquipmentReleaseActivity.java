/*
 * Runs the form for publishing an equipment listing: title, category, condition, years, factory,
 * price, contacts, region, up to six images and one video. Pressing release reads and checks the
 * inputs, shows a wait dialog, then chains uploads (video, then its first frame, then local
 * pictures), each step starting the next from its callback and ending in mLoadData, which posts
 * the form. mPicList holds the paths the grid shows, and items keeps the picker's MediaItems so
 * the picker can preselect them. thumbImgUrlS gathers picture URLs along the chain, and the area,
 * category, condition and year pickers leave their choices in fields read at submit time.
 */
package com.tellalin.offer.ui.activity.supply;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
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
import com.radish.framelibrary.widget.GeneralDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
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
import com.tellalin.offer.bus.EquipmentRefreshBus;
import com.tellalin.offer.config.InterfaceUrl;
import com.tellalin.offer.config.JGApplication;
import com.tellalin.offer.entity.BaseBean;
import com.tellalin.offer.entity.mine.SavePhotoBean;
import com.tellalin.offer.ui.activity.other.PlusImageActivity;
import com.tellalin.offer.utlis.SavePhotoUtils;
import com.tellalin.offer.view.TitleBuilderView;
import com.tellalin.offer.view.dialog.BaseShowDialog;
import com.tellalin.offer.view.dialog.ListBottomDialog;
import com.tellalin.offer.view.popup.EquipmentClassDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class EquipmentReleaseActivity extends MyBaseActivity implements View.OnClickListener, ImagePickerAdapter.OnRecyclerViewItemClickListener, AreaUntil.OnAreaClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.id_btn_release_supply)
    Button mSupplyButton;
    @BindView(R.id.id_btn_release_demand)
    Button mDemandButton;
    @BindView(R.id.id_ll_price)
    LinearLayout mLlPrice;
    @BindView(R.id.id_tv_supply_demand_details)
    TextView mTvSupplyDemandDetails;
    @BindView(R.id.id_et_supply_demand_details)
    EditText mEtSupplyDemandDetails;
    @BindView(R.id.id_et_contacts)
    EditText mEtContacts;
    @BindView(R.id.id_et_contact_number)
    EditText mEtContactNumber;

    @BindView(R.id.id_tv_oldandnew)
    TextView mEtOldnew;
    @BindView(R.id.id_tv_year)
    TextView mEtYear;
    @BindView(R.id.id_et_factory)
    EditText mEtFactory;

    @BindView(R.id.id_et_price)
    EditText mEtPrice;
    @BindView(R.id.id_iv_video_url)
    ImageView mIvVideoUrl;


    @BindView(R.id.id_tv_classification)
    TextView mTvClassification;
    @BindView(R.id.id_et_title)
    EditText mEtTitle;
    @BindView(R.id.id_tv_province)
    TextView mSelectProvinceTv;
    @BindView(R.id.id_tv_city)
    TextView mSelectCityTv;
    @BindView(R.id.id_tv_district)
    TextView mSelectCountyTv;
    @BindView(R.id.id_et_supply_demand_address)
    TextView mAddress;
    private AreaUntil areaUntil;

    private String titleString;
    /**
     * Position value onItemClick treats as the add tile; any other position opens the preview of
     * that picture.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    //结果数据
    private List<File> fileList;
    private ImagePickerAdapter adapter;
    /**
     * Comma-separated picture URLs for the "pic" form field, recreated on each release press and
     * filled by uploadPictures.
     */
    private StringBuffer thumbImgUrlS;
    /**
     * Wait dialog shown for the whole upload chain; each path that ends the chain, success or
     * failure, dismisses it.
     */
    private RadishDialog radishDialog;
    /**
     * Either "2" (supply button, price row shown) or "4" (demand button, price row hidden); sent
     * unchanged as the supplyType field.
     */
    String supplyType;
    String memberType;
    /**
     * Remote video URL and first-frame URL, empty until the uploads succeed and cleared again by
     * the delete-video option; both are always sent, even when empty.
     */
    String videoUrl = "";
    String videoPic = "";
    /**
     * Picker items from the last image selection, kept in step with mPicList so the picker can
     * show them as already checked.
     */
    List<MediaItem> items = new ArrayList<>();

    protected static final int REQUEST_CODE_CHOOSE = 236;
    protected static final int CIRCLE_PICKER_VIDEO = 237;

    /**
     * Created in initView; onRequestPermissionsResult forwards to it, so it must exist before any
     * permission request is made.
     */
    MediaPermissionManager permissionManager;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the grant results is what fires the callbacks handed to
        // requestImagePermission for the add tile and the video image.
        permissionManager.handlePermissionResult(requestCode, grantResults);
    }

    @Override
    protected void initView() {
        permissionManager = new MediaPermissionManager(this);

        titleString = getIntent().getStringExtra("titleName");
        // Starts in supply mode, matching the price row being made visible on the next line.
        supplyType = "2";
        mLlPrice.setVisibility(View.VISIBLE);
        fileList = new ArrayList<>();
        areaUntil = new AreaUntil(mActivity);
        // Prefills contact name and phone from saved preferences, falling back to empty text.
        mEtContacts.setText((String) SPUtils.get(JGApplication.context, "name", ""));
        mEtContactNumber.setText((String) SPUtils.get(JGApplication.context, "phone", ""));
        setDistrict();
        getUnit();
    }


    /**
     * Splits the saved district on "/" into province, city and county, e.g. "A/B/C" gives A, B and
     * C. With fewer parts the out-of-range index is caught, so "A/B" sets province and city while
     * the county keeps its empty default.
     */
    private void setDistrict() {
        String district = (String) SPUtils.get(JGApplication.context, "district", "");
        String[] split = district.split("/");
        try {
            mProviceName = split[0];
            mSelectProvinceTv.setText(mProviceName);
            mCityName = split[1];
            mSelectCityTv.setText(mCityName);

            mCountyName = split[2];
            mSelectCountyTv.setText(mCountyName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the server for units; offline it only shows a toast and sends nothing. Request errors
     * are ignored, so numUnit and mNumUnit keep their defaults.
     */
    private void getUnit() {
        HashMap<String, String> tokenMap = new HashMap<>();
        tokenMap.put("module", "6");
        tokenMap.put("unitCategory", "1");
        if (!NetUtils.isNetAvailable(BaseApplication.getInstance())) {
            try {
                ToastUtil.showLong(BaseApplication.getInstance(), "网络不可用，请检查网络");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        GetBuilder getBuilder = OkHttpUtils.get();
        // The Authorization header is added only when a token exists; without it the request goes
        // out unauthenticated.
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            getBuilder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        getBuilder.url(InterfaceUrl.getInterfaceUrl("/supply/getUnit"))
                .params(tokenMap).build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(response);
                        BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                        // Only the code "000" is handled; the data string is split on commas and
                        // the first part becomes mNumUnit, e.g. "a,b" gives numUnit {a, b} and
                        // mNumUnit "a".
                        if ("000".equals(baseBean.getCode())) {
                            String data = baseBean.getData();
                            numUnit = data.split(",");
                            mNumUnit = numUnit[0];
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }
                });
    }


    @Override
    protected void initTitle() {
        TitleBuilderView titleBuilderView = new TitleBuilderView(this);
        titleBuilderView.setLeftImageRes(R.mipmap.icon_back)
                .setMiddleTitleText("发布设备")
                .setLeftTextOrImageListener(this);
    }

    @Override
    protected void initData() {
        // The adapter is given the same mPicList object that onActivityResult edits, and setImages
        // is called after each edit so the grid refreshes; the grid has three columns.
        adapter = new ImagePickerAdapter(this, mPicList, 3);
        adapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(View view, int position) {
        // The add tile needs image permission first; a denial sends the user to the app's
        // permission settings instead of the picker.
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
     * Opens the preview with request code 10; onActivityResult expects result code 11 carrying the
     * remaining paths under "img_list".
     */
    private void viewPluImg(int position) {
        Intent intentPreview = new Intent(mActivity, PlusImageActivity.class);
        intentPreview.putStringArrayListExtra("img_list", mPicList);
        intentPreview.putExtra("position", position);
        startActivityForResult(intentPreview, 10);
    }

    /**
     * Images only, up to six, with the earlier items preselected so a new pick replaces the
     * previous one rather than adding to it.
     */
    private void selectPic() {
        MediaPickerManager.with(this)
                .multiSelect(true)
                .showImage(true)
                .showVideo(false)
                .maxSelectCount(6)
                .preselected(items)
                .start(REQUEST_CODE_CHOOSE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // After the preview, only items whose path is still in the returned list are kept, e.g.
        // items p1, p2, p3 and returned [p1, p3] leave items p1 and p3, so the next picker
        // preselection matches the grid.
        if (requestCode == 10 && resultCode == 11) {
            ArrayList<String> newPicList = intent.getStringArrayListExtra("img_list");
            List<MediaItem> newItems = new ArrayList<>();
            for (MediaItem item : items) {
                if (newPicList.contains(item.getPath())) {
                    newItems.add(item);
                }
            }
            items.clear();
            items.addAll(newItems);
            mPicList.clear();
            mPicList.addAll(newPicList);
            adapter.setImages(mPicList);
        } else if (requestCode == REQUEST_CODE_CHOOSE) {
            // Paths from the previous pick are removed first, so entries not from the picker stay.
            // Then new paths are added, skipping null and duplicates. E.g. mPicList [u, p1], items
            // [p1], new pick [p1, p2]: removal gives [u], then [u, p1, p2]. An exception is only
            // printed and the grid is not refreshed.
            try {
                ArrayList<MediaItem> selectedItems = MediaPickerManager.getSelectedMediaItems(intent);
                for (MediaItem item : items) {
                    mPicList.remove(item.getPath());
                }
                items.clear();
                items.addAll(selectedItems);
                LogUtils.i(items.size() + "");
                LogUtils.i(mPicList.size() + "");
                // 更新UI显示
                for (MediaItem item : selectedItems) {
                    String imagePath = item.getPath();
                    if (imagePath != null && !mPicList.contains(imagePath)) {
                        mPicList.add(imagePath);
                    }
                }
                LogUtils.i(mPicList.size() + "");
                adapter.setImages(mPicList);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == CIRCLE_PICKER_VIDEO) {
            // 处理视频选择结果
            ArrayList<String> videoPaths = MediaPickerManager.getSelectedPaths(intent);
            LogUtils.i(videoPic);
            // Only the first path is used: the video file is shown as the thumbnail and its first
            // frame is extracted as the cover file; if extraction throws, videoImageFile keeps its
            // earlier value.
            if (videoPaths != null && !videoPaths.isEmpty()) {
                String videoPath = videoPaths.get(0);
                videoFile = new File(videoPath);
                ImageLoaderManager.loadImage(mActivity, videoFile, mIvVideoUrl);
                try {
                    String s = VideoFrameExtractor.extractFirstFrame(mActivity, videoPath);
                    videoImageFile = new File(s);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected void initListener() {
        areaUntil.setOnAreaClickListener(this);
    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_equipment_release;
    }


    @Override
    public void onClick(View view) {
        // Only the title bar's back image is handled here; form views go through onViewClicked.
        switch (view.getId()) {
            case R.id.title_left_imageview:
                finish();
                break;
        }
    }

    /**
     * Single-video pick with no preselection, so every choice starts fresh.
     */
    private void getVideo() {
        MediaPickerManager.with(this)
                .multiSelect(false)
                .showImage(false)
                .showVideo(true)
                .maxSelectCount(1)
                .showLastSelected(false)
                .start(CIRCLE_PICKER_VIDEO);
    }

    @OnClick({R.id.id_btn_release_demand, R.id.id_btn_release, R.id.id_tv_oldandnew, R.id.id_tv_year, R.id.id_btn_release_supply, R.id.id_iv_video_url, R.id.id_tv_province, R.id.id_tv_city, R.id.id_tv_district, R.id.id_tv_classification})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_btn_release:
                // Repeated taps are dropped so one press starts only one upload chain.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Must run before mJudgeData, which checks the string fields this fills.
                getInputContent();
                if (mJudgeData()) {
                    radishDialog = BaseShowDialog.showWaitForDialog(mActivity, "发布设备");
                    // A fresh buffer keeps URLs from an earlier failed attempt out of this
                    // submission.
                    thumbImgUrlS = new StringBuffer();
                    uploadVideo();
                }

                break;
            case R.id.id_btn_release_supply:
                // Already in supply mode: returns without restyling the buttons.
                if ("2".equals(supplyType)) {
                    return;
                }
                supplyType = "2";
                mLlPrice.setVisibility(View.VISIBLE);
                mSupplyButton.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                mDemandButton.setBackgroundColor(getResources().getColor(R.color.white));
                mSupplyButton.setTextColor(getResources().getColor(R.color.white));
                mDemandButton.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                break;
            case R.id.id_btn_release_demand:
                if ("4".equals(supplyType)) {
                    return;
                }
                supplyType = "4";
                mLlPrice.setVisibility(View.GONE);
                mSupplyButton.setBackgroundColor(getResources().getColor(R.color.white));
                mDemandButton.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                mSupplyButton.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                mDemandButton.setTextColor(getResources().getColor(R.color.white));
                break;
            case R.id.id_iv_video_url:
                // The video tile uses the same image-permission request as the picture grid, then
                // opens the video menu.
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
            case R.id.id_tv_province:
                areaUntil.getProvinceDatas();
                break;
            case R.id.id_tv_city:
                // City needs a chosen province; empty text and the "请选择" placeholder both count as
                // none chosen.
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
            case R.id.id_tv_classification:
                EquipmentClassDialog dialog = new EquipmentClassDialog(mActivity);
                // The lambda parameters share the fields' names, so the fields are set through
                // this.
                dialog.setEquipmentClassDialogClickListener((mClassifyId, mClassifyStr) -> {
                    this.mClassifyId = mClassifyId;
                    this.mClassifyStr = mClassifyStr;
                    this.mTvClassification.setText(mClassifyStr);
                });
                dialog.show();
                break;
            case R.id.id_tv_oldandnew:
                AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                builder.setTitle("新旧程度");
                // -1 means no item starts checked; the choice goes into oldNewDegree, which is
                // what gets sent, and into the label that mJudgeData checks.
                builder.setSingleChoiceItems(oldAndNewDegreeArray, -1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        oldNewDegree = oldAndNewDegreeArray[which];
                        mEtOldnew.setText(oldNewDegree);
                        dialog.dismiss();
                    }
                });
                builder.show();
                break;
            case R.id.id_tv_year:
                AlertDialog.Builder yearbuilder = new AlertDialog.Builder(mActivity);
                yearbuilder.setTitle("年限");
                yearbuilder.setSingleChoiceItems(yearArray, -1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The year is kept only as label text; mLoadData reads it back from the
                        // TextView.
                        mEtYear.setText(yearArray[which]);
                        dialog.dismiss();
                    }
                });
                yearbuilder.show();
                break;
        }
    }

    private String mClassifyId = "";

    private String mClassifyStr = "";

    /**
     * With a video already chosen, a bottom list offers delete (position 0 clears the video files,
     * both URLs and the thumbnail) or replace (position 1 opens the picker); with none it goes
     * straight to the picker.
     */
    private void modifyVideo() {
        if (videoFile != null) {
            ArrayList<String> list = new ArrayList<>();
            list.add("删除视频");
            list.add("上传视频");
            ListBottomDialog dialog = new ListBottomDialog(mActivity);
            dialog.setList(list);
            dialog.setCallback(new ListBottomDialog.Callback() {
                @Override
                public void onItemClick(int position) {
                    switch (position) {
                        case 0:
                            videoFile = null;
                            videoImageFile = null;
                            videoPic = "";
                            videoUrl = "";
                            mIvVideoUrl.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.selector_image_add));
                            break;
                        case 1:
                            getVideo();
                            break;
                    }
                }
            });
            dialog.show();
        } else {
            getVideo();
        }
    }


    private String mProviceName = "";
    private String mCityName = "";
    private String mCountyName = "";

    /**
     * A new province clears city and county, which depend on it; the label shows the raw name
     * while the field keeps the trimmed one used for lookups.
     */
    @Override
    public void OnProvinceClickListener(String pro, String position) {
        mSelectCityTv.setText("");
        mCityName = "";
        mSelectCountyTv.setText("");
        mCountyName = "";
        mSelectProvinceTv.setText(pro);
        mProviceName = pro.trim();
    }

    /**
     * A new city clears only the county, leaving the province as it was.
     */
    @Override
    public void OnCityClickListener(String city, String position) {
        mSelectCountyTv.setText("");
        mCountyName = "";
        mCityName = city.trim();
        mSelectCityTv.setText(city);
    }

    @Override
    public void OnCountyClickListener(String county, String position) {
        mCountyName = county.trim();
        mSelectCountyTv.setText(county);
    }

    /**
     * Choice lists for the condition and year dialogs; the dialogs index into them by the tapped
     * position.
     */
    private String[] oldAndNewDegreeArray = {"全新", "9成新", "7/8成新", "5/7成新", "5成新以下", "不限"};
    private String[] yearArray = {"1年", "2年", "2年以上"};
    /**
     * Defaults until getUnit succeeds and replaces them with the server's list.
     */
    private String mNumUnit = "";
    private String[] numUnit = {"吨"};
    private String[] priceUnit = {"元"};
    private String mStrTitle = "";
    private String mStrContacts = "";
    private String mStrNumber = "";
    private String mStrContactNumber = "";
    private String mStrFactory = "";
    private String oldNewDegree = "";
    private String mStrPrice = "";
    private String mStrSupplyDemandDetails = "";
    /**
     * Local file paths and URLs shown in the grid; uploadPictures tells them apart by whether the
     * text contains "http".
     */
    private ArrayList<String> mPicList = new ArrayList<>();

    /**
     * Title, contacts and phone are trimmed; factory, price and details are taken as typed.
     */
    private void getInputContent() {
        mStrTitle = mEtTitle.getText().toString().trim();
        mStrContacts = mEtContacts.getText().toString().trim();
        mStrContactNumber = mEtContactNumber.getText().toString().trim();
        mStrFactory = mEtFactory.getText().toString();

        mStrPrice = mEtPrice.getText().toString();

        mStrSupplyDemandDetails = mEtSupplyDemandDetails.getText().toString();
    }

    //发布时判断
    private boolean mJudgeData() {
        // TextUtils.isEmpty already covers both null and "", so an untrimmed blank title was
        // reduced to "" by getInputContent and fails here.
        if (TextUtils.isEmpty(mStrTitle) || "".equals(mStrTitle)) {
            ToastUtil.showShort(mActivity, "请输入标题！");
            return false;
        }
        // The "全部" category passes with an empty id; any other choice needs both an id and a name.
        if ("全部".equals(mClassifyStr)) {
            mClassifyId = "";
        } else {
            if (TextUtils.isEmpty(mClassifyId) || "".equals(mClassifyId) || StringUtils.isEmpty(mClassifyStr)) {
                ToastUtil.showShort(mActivity, "请选择分类！");
                return false;
            }
        }

        // Condition is checked through its label text; year, price and phone are not checked.
        if (TextUtils.isEmpty(String.valueOf(mEtOldnew.getText())) || "".equals(String.valueOf(mEtOldnew.getText()))) {
            ToastUtil.showShort(mActivity, "请选择新旧程度！");
            return false;
        }
        return true;
    }

    private File videoFile;
    private File videoImageFile;

    /**
     * First link of the chain. A reply with code 1 gives the first https URL and moves on to the
     * frame; any other reply or null stops the chain with the dialog dismissed and a failure
     * toast. With no video it goes straight to the frame step.
     */
    private void uploadVideo() {
        if (videoFile != null) {
            SavePhotoUtils.saveFile(videoFile, "/supply/equipment/video", new SavePhotoUtils.SavePhotoCallBack() {
                @Override
                public void CallBack(SavePhotoBean bean) {
                    if (bean != null && 1 == bean.getCode()) {
                        videoUrl = bean.getUrl().getHttps().get(0);
                        uploadVideoImage();
                    } else {
                        radishDialog.dismiss();
                        ToastUtil.showLong(mActivity, "发布失败");
                    }
                }
            });
        } else {
            uploadVideoImage();
        }
    }

    /**
     * Same pattern for the extracted first frame, stored as videoPic before moving on to the
     * pictures.
     */
    private void uploadVideoImage() {
        if (videoImageFile != null) {
            SavePhotoUtils.savePhoto(videoImageFile, "/supply/equipment/chart", new SavePhotoUtils.SavePhotoCallBack() {
                @Override
                public void CallBack(SavePhotoBean bean) {
                    if (bean != null && 1 == bean.getCode()) {
                        videoPic = bean.getUrl().getHttps().get(0);
                        uploadPictures();
                    } else {
                        radishDialog.dismiss();
                        ToastUtil.showLong(mActivity, "发布失败");
                    }
                }
            });
        } else {
            uploadPictures();
        }
    }

    //上传图片
    private void uploadPictures() {
        fileList = new ArrayList<File>();
        if (mPicList != null) {
            if (mPicList.size() > 0) {
                //判断是否有网络路径的图片 处理逻辑
                for (String string : mPicList) {
                    if (string.indexOf("http") == -1) {
                        fileList.add(new File(string));
                    } else {
                        thumbImgUrlS.append(string).append(",");
                    }
                }
            }
        }
        if (fileList != null && fileList.size() > 0) {
            SavePhotoUtils.savePhotoMore(mActivity, "/supply/equipment/chart", fileList, new SavePhotoUtils.SavePhotoListCallBack() {
                @Override
                public void CallBack(SavePhotoBean bean) {
                    // Uploaded URLs are joined by commas with none after the last one. If the code
                    // is not 1 nothing is appended, but mLoadData still runs, so the listing posts
                    // without those pictures.
                    if (1 == bean.getCode()) {
                        SavePhotoBean.UrlBean urlBean = bean.getUrl();
                        for (int i = 0; i < urlBean.getHttps().size(); i++) {
                            if (urlBean.getHttps().size() - 1 != i) {
                                thumbImgUrlS.append(urlBean.getHttps().get(i) + ",");
                            } else {
                                thumbImgUrlS.append(urlBean.getHttps().get(i));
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

    /**
     * Last link: builds the form from the fixed values shown plus the stored fields. The region is
     * joined from the three names with "/" separators, and "pic" is included only when the buffer
     * holds at least one URL.
     */
    private void mLoadData() {
        //添加默认值
        HashMap<String, String> map = new HashMap<>();
        map.put("categoryId", mClassifyId);
        map.put("modelId", "1");
        memberType = "616";
        map.put("memberType", memberType);
        map.put("supplyType", supplyType);
        map.put("times", "1");
        map.put("unit", "吨");
        map.put("priceUnit", "元");
        map.put("count", "1");
        map.put("district", StringUtils.appand(mProviceName, "/", mCityName, "/", mCountyName));
        if (thumbImgUrlS.length() > 0) {
            map.put("pic", thumbImgUrlS.toString());//封面图
        }
        map.put("shareTitle", mStrTitle);//标题
        map.put("title", mStrTitle);//标题
        map.put("shareContent", mStrSupplyDemandDetails);//内容
        map.put("userName", mStrContacts);//发布人名称
        map.put("userPhone", mStrContactNumber);//发布人电话
        map.put("remark", mStrSupplyDemandDetails);//内容
        map.put("years", String.valueOf(mEtYear.getText()));
        map.put("totalPrice", mStrPrice);
        map.put("factory", mStrFactory);
        map.put("oldNewDegree", oldNewDegree);
        map.put("videoUrl", videoUrl);
        map.put("videoPic", videoPic);
        LogUtils.i(map.toString());
        final String token = (String) SPUtils.get(JGApplication.context, "access_token", "");

        // Offline ends the chain here, so the wait dialog must be dismissed before returning.
        if (!NetUtils.isNetAvailable(BaseApplication.getInstance())) {
            radishDialog.dismiss();
            try {
                ToastUtil.showLong(BaseApplication.getInstance(), "网络不可用，请检查网络");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        //如果有网络的话
        PostFormBuilder postFormBuilder = OkHttpUtils.post();
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            postFormBuilder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        postFormBuilder.url(InterfaceUrl.getInterfaceUrl("/supply/add"))
                .params(map)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Network or HTTP error: failure toast, the dialog closes and the screen stays
                // open so the user can retry.
                ToastUtil.showLong(mActivity, "发布失败");
                radishDialog.dismiss();
                LogUtils.i(e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                radishDialog.dismiss();
                LogUtils.i(response);
                BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                // Only "000" counts as success; any other code just closes the dialog silently.
                // Data "32" shows a confirmation dialog that closes the screen on confirm; other
                // data shows the server message and closes at once. Both success branches post the
                // refresh event.
                if ("000".equals(baseBean.getCode())) {
                    if ("32".equals(baseBean.getData())) {
                        GeneralDialog generalDialog = new GeneralDialog(mActivity, android.R.style.Theme_InputMethod);
                        generalDialog.setTitleTxt("发布成功");
                        generalDialog.setContentTxt("产品已发布，请耐心等待客服审核，审核通过后会在相应版块展示！");
                        generalDialog.setCure(View.GONE);
                        generalDialog.setYesTxt("确定");
                        generalDialog.setOnSureButtonClickListener(dialog -> {
                            dialog.dismiss();
                            finish();
                        });
                        generalDialog.setOnCureButtonClickListener(dialog -> {
                            dialog.dismiss();
                        });
                        generalDialog.show();
                    } else {
                        ToastUtil.showShort(mActivity, baseBean.getMessage());
                        finish();
                    }
                    EventBus.getDefault().post(new EquipmentRefreshBus());
                }
            }
        });
    }
}
