/*
 * Lets the user edit an existing equipment supply or demand listing and send the changes to the
 * server. initView reads a SupplyDemandDetailsBean from the intent and fills the form, region,
 * picture list and video thumbnail from it; pickers, dialogs and area callbacks then update shared
 * fields such as mPicList, items, videoUrl, videoPic and the region names. Pressing release copies
 * the inputs, validates them, shows a wait dialog and runs a chain of steps: uploadVideo,
 * uploadVideoImage, uploadPictures, then mLoadData, which posts the form to /supply/update. The
 * video steps stop the chain and dismiss the dialog on failure; the picture step always continues
 * to mLoadData.
 */
package com.tellalin.offer.ui.activity.supply;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.tellalin.offer.bus.EquipmentRefreshBus;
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
import com.tellalin.offer.view.popup.EquipmentClassDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as its own listener for three sources: the title's back item (onClick), taps on the image
 * grid (onItemClick), and province, city and county picks from AreaUntil.
 */
public class EquipmentModificationActivity extends MyBaseActivity implements View.OnClickListener
        , ImagePickerAdapter.OnRecyclerViewItemClickListener, AreaUntil.OnAreaClickListener {

    @BindView(R.id.id_btn_release_supply)
    Button mSupplyButton;
    @BindView(R.id.id_btn_release_demand)
    Button mDemandButton;
    @BindView(R.id.id_tv_province)
    TextView mTvProvince;
    @BindView(R.id.id_tv_city)
    TextView mTvCity;
    @BindView(R.id.id_tv_district)
    TextView mTvDistrict;
    @BindView(R.id.id_tv_classification)
    TextView mTvClassification;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.id_et_title)
    EditText mEtTitle;
    @BindView(R.id.id_et_contacts)
    EditText mEtContacts;
    @BindView(R.id.id_et_contact_number)
    EditText mEtContactNumber;
    @BindView(R.id.id_et_supply_demand_details)
    EditText mEtSupplyDemandDetails;
    @BindView(R.id.id_tv_year)
    TextView mEtYear;
    @BindView(R.id.id_tv_oldandnew)
    TextView mEtOldnew;
    @BindView(R.id.id_et_factory)
    EditText mEtFactory;
    @BindView(R.id.id_et_price)
    EditText mEtPrice;
    @BindView(R.id.id_iv_video_url)
    ImageView mIvVideoUrl;
    @BindView(R.id.id_ll_price)
    LinearLayout mLlPrice;
    @BindView(R.id.id_tv_supply_demand_details)
    TextView mTvSupplyDemandDetails;
    /**
     * Wait dialog created when release passes validation; every failing upload step, the
     * no-network path and both HTTP callbacks dismiss it.
     */
    private RadishDialog radishDialog;
    /**
     * Listing passed in by the caller; setSupplyDetailsView and mLoadData dereference it, so the
     * extra must be present.
     */
    private SupplyDemandDetailsBean supplyDemandDetailsBean;

    /**
     * Position the adapter reports for the add tile; onItemClick compares against it to tell
     * adding from previewing.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    /**
     * Request codes that onActivityResult uses to tell the image picker result from the video
     * picker result.
     */
    protected static final int REQUEST_CODE_CHOOSE = 0x00ec;
    protected static final int CIRCLE_PICKER_VIDEO = 0x00ed;
    private List<File> fileList;
    //************** 图片选择 *******************
    private ImagePickerAdapter adapter;
    //******************删除图片************************
    ArrayList<String> originalPicture = new ArrayList<>();
    /**
     * Each entry is passed to SavePhotoUtils.delectPhoto, but only after the update succeeds.
     */
    ArrayList<String> deletePicture = new ArrayList<>();

    //******************视频上传**************************
    private File videoFile;
    /**
     * First frame taken from the newly picked video, uploaded by uploadVideoImage as the video
     * cover.
     */
    private File videoImageFile;
    /**
     * Starts as the listing's stored video URL, is replaced by the upload result, and is set to
     * empty when the video is deleted; sent to the server as is.
     */
    String videoUrl = "";
    String videoPic = "";

    @Override
    protected void initBundle() {

    }

    /**
     * Created in initView; permission results must be forwarded to it so the granted or denied
     * callbacks in onItemClick and the video click can run.
     */
    MediaPermissionManager permissionManager;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        permissionManager.handlePermissionResult(requestCode, grantResults);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_equipment_modification;
    }

    /**
     * Holds "2" or "4"; "2" shows the price row and "4" hides it, both here and in the supply and
     * demand buttons.
     */
    String supplyType;
    /**
     * Set to "616" in both recognised branches of setSupplyDetailsView and sent unchanged; the
     * supply and demand buttons do not change it.
     */
    String memberType;

    @Override
    protected void initView() {
        permissionManager = new MediaPermissionManager(this);
        fileList = new ArrayList<>();
        supplyDemandDetailsBean = (SupplyDemandDetailsBean) getIntent().getSerializableExtra("supplyDetailsBean");
        // initListener dereferences areaUntil, so it relies on this assignment having been made
        // first.
        areaUntil = new AreaUntil(mActivity);
        setSupplyDetailsView();
    }

    /**
     * Copies the listing into the views and into the fields that mLoadData later sends, so an
     * unchanged form posts back the stored values.
     */
    private void setSupplyDetailsView() {
        SupplyDemandDetailsBean.DataBean dataBean = supplyDemandDetailsBean.getData();
        mEtTitle.setText(dataBean.getTitle());
        String district = dataBean.getDistrict();
        if (StringUtils.isNotEmpty(district)) {
            // The -1 limit keeps trailing empty parts, so "P/C/" gives three entries with an empty
            // county. "P/C" gives only two, so split[2] throws after the province and city text
            // are set but before the names are stored, and those names stay empty.
            String[] split = district.split("/", -1);
            try {
                mTvProvince.setText(split[0]);
                mTvCity.setText(split[1]);
                mTvDistrict.setText(split[2]);
                mProviceName = split[0];
                mCityName = split[1];
                mCountyName = split[2];
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        String pic = dataBean.getPic();
        if (StringUtils.isNotEmpty(pic)) {
            // Empty parts are skipped, so "a,,b" adds two entries. The stored entries contain
            // "http", so uploadPictures later sends them back unchanged instead of uploading them.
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
        // Only the values "2" and "4" restyle the buttons; any other type leaves the layout's
        // default look.
        supplyType = String.valueOf(dataBean.getSupplyType());
        if ("2".equals(supplyType)) {
            memberType = "616";
            mLlPrice.setVisibility(View.VISIBLE);
            supplyType = "2";
            mEtSupplyDemandDetails.setHint("请输入详情");
            mTvSupplyDemandDetails.setText("详情：");
            mSupplyButton.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
            mDemandButton.setBackgroundColor(getResources().getColor(R.color.white));
            mSupplyButton.setTextColor(getResources().getColor(R.color.white));
            mDemandButton.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        } else if ("4".equals(supplyType)) {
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
        mClassifyId = String.valueOf(dataBean.getCategory());
        mClassifyStr = dataBean.getCategoryDesc();
        mTvClassification.setText(dataBean.getCategoryDesc());
        mEtContacts.setText(dataBean.getUserName());
        // Falls back to the phone number saved in preferences when the listing has none.
        if (StringUtils.isNotEmpty(dataBean.getUserPhone())) {
            mEtContactNumber.setText(dataBean.getUserPhone());
        } else {
            mEtContactNumber.setText((String) SPUtils.get(JGApplication.context, "phone", ""));
        }
        mStrSupplyDemandDetails = dataBean.getRemark();
        mEtSupplyDemandDetails.setText(mStrSupplyDemandDetails);
        // mStrYears is only used for display; mLoadData reads the year from the view's text.
        mStrYears = dataBean.getYears();
        mEtYear.setText(mStrYears);
        mStrOldnew = dataBean.getOldNewDegree();
        mEtOldnew.setText(mStrOldnew);
        mStrFactory = dataBean.getFactory();
        mEtFactory.setText(mStrFactory);
        mStrPrice = dataBean.getTotalPrice();
        mEtPrice.setText(mStrPrice);

        videoUrl = dataBean.getVideoUrl();
        videoPic = dataBean.getVideoPic();

        // The thumbnail is loaded straight from the stored video URL through the image loader.
        if (StringUtils.isNotEmpty(videoUrl)) {
            ImageLoaderManager.loadImage(mActivity, dataBean.getVideoUrl(), mIvVideoUrl);
        }
    }

    @Override
    protected void initTitle() {
        TitleBuilderView titleBuilderView = new TitleBuilderView(this);
        titleBuilderView.setLeftImageRes(R.mipmap.icon_back)
                .setMiddleTitleText("修改设备信息")
                .setLeftTextOrImageListener(this);
    }

    @Override
    protected void initData() {
        // The adapter gets the same mPicList instance that onActivityResult later changes;
        // setImages is called after each change to redraw the grid in three columns.
        adapter = new ImagePickerAdapter(this, mPicList, 3);
        adapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(View view, int position) {
        // The add tile asks for image permission first; if it is denied, the app's permission
        // settings open instead of the picker.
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
            // 预览图片
            viewPluImg(position);
        }
    }

    /**
     * Opens a preview of every picture; request code 10 is matched with result code 11 in
     * onActivityResult, which returns the list that remains.
     */
    private void viewPluImg(int position) {
        Intent intent = new Intent(mActivity, PlusImageActivity.class);
        intent.putStringArrayListExtra("img_list", mPicList);
        intent.putExtra("position", position);
        startActivityForResult(intent, 10);
    }

    /**
     * Passing items as preselected makes the picker show this screen's earlier picks, so the user
     * can change them instead of adding duplicates; at most six can be chosen.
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

    /**
     * MediaItems picked on this screen; their paths are the local entries of mPicList, while
     * stored server pictures are kept only in mPicList.
     */
    List<MediaItem> items = new ArrayList<>();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a preview, mPicList is replaced with what remains, and items keeps only picks
        // whose path survived. Example: mPicList [url1, /a, /b] with items [a, b]; removing /a
        // returns [url1, /b], so items becomes [b].
        if (requestCode == 10 && resultCode == 11) {
            ArrayList<String> img_list = data.getStringArrayListExtra("img_list");

            List<MediaItem> selectedImages = new ArrayList<>();
            for (MediaItem mediaItem : items) {
                if (img_list.contains(mediaItem.getPath())) {
                    selectedImages.add(mediaItem);
                }
            }
            items.clear();
            items.addAll(selectedImages);

            mPicList.clear();
            mPicList.addAll(img_list);
            adapter.setImages(mPicList);
        } else if (requestCode == REQUEST_CODE_CHOOSE) {
            try {
                ArrayList<MediaItem> selectedItems = MediaPickerManager.getSelectedMediaItems(data);
                for (MediaItem item : items) {
                    mPicList.remove(item.getPath());
                }
                items.clear();
                items.addAll(selectedItems);

                LogUtils.i(items.size() + "");
                LogUtils.i(mPicList.size() + "");

                for (MediaItem mediaItem : selectedItems) {
                    String path = mediaItem.getPath();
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
            // Only the first picked path is used; the thumbnail shows the video, and its first
            // frame is saved as a file for the cover upload.
            List<String> selectedPaths = MediaPickerManager.getSelectedPaths(data);
            LogUtils.i(videoPic);
            if (selectedPaths != null && !selectedPaths.isEmpty()) {
                String videoPath = selectedPaths.get(0);
                videoFile = new File(videoPath);
                ImageLoaderManager.loadImage(mActivity, videoFile, mIvVideoUrl);
                try {
                    // If extraction throws, videoImageFile keeps its earlier value, which may be
                    // null.
                    videoImageFile = new File(VideoFrameExtractor.extractFirstFrame(mActivity, videoPath));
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

    //****************地区列表*************************
    private String mProviceName = "";//省
    private String mCityName = "";//市
    private String mCountyName = "";//区
    private String mClassifyId = "";//分类
    private String mClassifyStr = "";//分类
    AreaUntil areaUntil;

    /**
     * Registered only for the title's back item in initTitle, so any call closes the screen.
     */
    @Override
    public void onClick(View v) {
        finish();
    }

    /**
     * Single video picker; showLastSelected(false) keeps an earlier pick from being preselected.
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

    @OnClick({R.id.id_tv_province, R.id.id_tv_city, R.id.id_tv_district, R.id.id_btn_release
            , R.id.id_btn_release_supply, R.id.id_btn_release_demand, R.id.id_tv_classification
            , R.id.id_tv_oldandnew, R.id.id_tv_year, R.id.id_iv_video_url})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_btn_release:
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Inputs must be read before validation, because mJudgeData checks the copied
                // fields, not the views. The wait dialog is dismissed wherever the chain ends.
                getInputContent();
                if (mJudgeData()) {
                    radishDialog = BaseShowDialog.showWaitForDialog(mActivity, "修改设备");
                    uploadVideo();
                }
                break;
            // Does nothing if supply is already selected; otherwise it shows the price row and
            // swaps the colours of the two buttons.
            case R.id.id_btn_release_supply:
                if ("2".equals(supplyType)) {
                    return;
                }
                mLlPrice.setVisibility(View.VISIBLE);
                supplyType = "2";
                mSupplyButton.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                mDemandButton.setBackgroundColor(getResources().getColor(R.color.white));
                mSupplyButton.setTextColor(getResources().getColor(R.color.white));
                mDemandButton.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                break;
            // Demand mirrors supply but hides the price row. mEtPrice keeps its text and is still
            // sent.
            case R.id.id_btn_release_demand:
                if ("4".equals(supplyType)) {
                    return;
                }
                mLlPrice.setVisibility(View.GONE);
                supplyType = "4";
                mSupplyButton.setBackgroundColor(getResources().getColor(R.color.white));
                mDemandButton.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                mSupplyButton.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                mDemandButton.setTextColor(getResources().getColor(R.color.white));
                break;
            case R.id.id_tv_classification:
                EquipmentClassDialog equipmentClassDialog = new EquipmentClassDialog(mActivity);
                // The dialog returns both id and label; mJudgeData needs both, and treats the
                // label "全部" as no category.
                equipmentClassDialog.setEquipmentClassDialogClickListener((classifyId, classifyStr) -> {
                    this.mClassifyId = classifyId;
                    this.mClassifyStr = classifyStr;
                    mTvClassification.setText(classifyStr);
                });
                equipmentClassDialog.show();
                break;
            case R.id.id_tv_province:
                areaUntil.getProvinceDatas();
                break;
            case R.id.id_tv_city:
                // A city list needs a province; the placeholder "请选择" and an empty name are both
                // rejected.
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
            case R.id.id_tv_oldandnew:
                AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                builder.setTitle("新旧程度");
                // -1 means no option is checked on opening; the pick is stored and shown, and
                // getInputContent reads it again from the view on release.
                builder.setSingleChoiceItems(oldAndNewDegreeArray, -1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mStrOldnew = oldAndNewDegreeArray[which];
                        mEtOldnew.setText(mStrOldnew);
                        dialog.dismiss();
                    }
                });
                builder.show();
                break;
            case R.id.id_tv_year:
                AlertDialog.Builder builder2 = new AlertDialog.Builder(mActivity);
                builder2.setTitle("年限");
                // Only the view text is set here; mLoadData reads the year directly from mEtYear.
                builder2.setSingleChoiceItems(yearArray, -1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mEtYear.setText(yearArray[which]);
                        dialog.dismiss();
                    }
                });
                builder2.show();
                break;
            case R.id.id_iv_video_url:
                // 请求图片权限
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
            default:
                break;
        }
    }

    /**
     * With no new or stored video, it goes straight to the picker. Otherwise a two-item list
     * appears: index 0 clears every piece of video state and shows the add image, so empty strings
     * are posted; index 1 opens the picker again.
     */
    private void modifyVideo() {
        if (videoFile == null && StringUtils.isEmpty(videoUrl)) {
            getVideo();
        } else {
            ArrayList<String> list = new ArrayList<>();
            list.add("删除视频");
            list.add("上传视频");
            ListBottomDialog listBottomDialog = new ListBottomDialog(mActivity);
            listBottomDialog.setList(list);
            listBottomDialog.setCallback(i -> {
                switch (i) {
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
            });
            listBottomDialog.show();
        }
    }

    //****************年限数据************************
    private String[] oldAndNewDegreeArray = {"全新", "9成新", "7/8成新", "5/7成新", "5成新以下", "不限"};
    private String[] yearArray = {"1年", "2年", "2年以上"};
    //*****************获取输入框的内容*****************
    private String mStrTitle = "";
    private String mStrContacts = "";
    private String mStrContactNumber = "";
    private String mStrSupplyDemandDetails = "";
    private String mStrYears = "";
    private String mStrOldnew = "";
    private String mStrPrice = "";
    private String mStrFactory = "";

    /**
     * Title, contact name and number are trimmed; condition, factory, price and details are taken
     * as typed. The year is not copied because mLoadData reads its view directly.
     */
    private void getInputContent() {
        mStrTitle = mEtTitle.getText().toString().trim();
        mStrContacts = mEtContacts.getText().toString().trim();
        mStrContactNumber = mEtContactNumber.getText().toString().trim();
        mStrOldnew = mEtOldnew.getText().toString();
        mStrFactory = mEtFactory.getText().toString();
        mStrPrice = mEtPrice.getText().toString();
        mStrSupplyDemandDetails = mEtSupplyDemandDetails.getText().toString();
    }

    // *******************图片信息************************
    private ArrayList<String> mPicList = new ArrayList<>();
    /**
     * Comma-joined picture URLs built by uploadPictures and sent as "pic".
     */
    private StringBuffer thumbImgUrlS = new StringBuffer();
    /**
     * Upload folder shared by the video cover and the pictures.
     */
    private String mChartFile = "/supply/equipment/chart";

    /**
     * Requires a title, a category (the label "全部" passes with an empty id), a province and a
     * city; the county is optional.
     */
    private boolean mJudgeData() {
        if (TextUtils.isEmpty(mStrTitle) || "".equals(mStrTitle)) {
            ToastUtil.showShort(mActivity, "请输入标题！");
            return false;
        }
        if ("全部".equals(mClassifyStr)) {
            mClassifyId = "";
        } else if (TextUtils.isEmpty(mClassifyId) || "".equals(mClassifyId) || StringUtils.isEmpty(mClassifyStr)) {
            ToastUtil.showShort(mActivity, "请选择分类！");
            return false;
        }
        if (TextUtils.isEmpty(mProviceName) || "".equals(mProviceName)
                || TextUtils.isEmpty(mCityName) || "".equals(mCityName)) {
            ToastUtil.showShort(mActivity, "请选择所在地区！");
            return false;
        }
        return true;
    }

    /**
     * First step of the chain; it skips the upload when no new video was picked, so a stored
     * videoUrl is kept as it is.
     */
    private void uploadVideo() {
        if (videoFile != null) {
            SavePhotoUtils.saveFile(videoFile, "/supply/equipment/video", new SavePhotoUtils.SavePhotoCallBack() {
                @Override
                public void CallBack(SavePhotoBean saveVideo) {
                    if (saveVideo != null && 1 == saveVideo.getCode()) {
                        // Only the first https address in the response is used.
                        videoUrl = saveVideo.getUrl().getHttps().get(0);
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

    /**
     * Second step; when a cover upload fails, the chain stops and the form is not posted.
     */
    private void uploadVideoImage() {
        if (videoImageFile != null) {
            SavePhotoUtils.savePhoto(videoImageFile, mChartFile, new SavePhotoUtils.SavePhotoCallBack() {
                @Override
                public void CallBack(SavePhotoBean photoBean) {
                    if (photoBean != null && 1 == photoBean.getCode()) {
                        videoPic = photoBean.getUrl().getHttps().get(0);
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

    /**
     * Rebuilds the URL string on every run so a retry does not repeat entries. Server entries are
     * appended with a trailing comma and local files are uploaded together. Example: [url1, /a,
     * /b] gives "url1,", and an upload returning [u2, u3] makes "url1,u2,u3". With no local files
     * the trailing comma stays.
     */
    private void uploadPictures() {
        thumbImgUrlS.setLength(0);
        fileList = new ArrayList<>();
        if (mPicList != null && mPicList.size() > 0) {
            for (String s : mPicList) {
                if (s.indexOf("http") == -1) {//本地图片

                    fileList.add(new File(s));
                } else {//网络连接
                    thumbImgUrlS.append(s).append(",");
                }
            }
        }
        if (fileList != null && fileList.size() > 0) {
            SavePhotoUtils.savePhotoMore(mActivity, mChartFile, fileList, new SavePhotoUtils.SavePhotoListCallBack() {
                @Override
                public void CallBack(SavePhotoBean photoBean) {
                    // If the code is not 1, no new URLs are added, but mLoadData still posts the
                    // remaining server pictures.
                    if (1 == photoBean.getCode()) {
                        SavePhotoBean.UrlBean url = photoBean.getUrl();
                        for (int i = 0; i < url.getHttps().size(); i++) {
                            if (url.getHttps().size() - 1 != i) {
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

    /**
     * Last step; it sends every field as form parameters and finishes the screen only when the
     * server reports success.
     */
    private void mLoadData() {
        Map<String, String> map = new HashMap<>();
        // An empty county gives "P/C/", which setSupplyDetailsView reads back into three parts
        // thanks to its -1 split limit.
        String district = StringUtils.appand(mProviceName, "/", mCityName, "/", mCountyName);
        map.put("memberType", memberType);
        map.put("supplyId", supplyDemandDetailsBean.getData().getId() + "");
        map.put("supplyType", supplyType);
        map.put("district", district);
        map.put("pic", thumbImgUrlS.toString());
        map.put("shareTitle", mStrTitle);
        map.put("title", mStrTitle);
        // The user id comes from stored preferences; the name and phone from the contact fields.
        map.put("userId", (String) SPUtils.get(JGApplication.context, "userId", ""));
        map.put("categoryId", mClassifyId);
        map.put("userName", mStrContacts);
        map.put("userPhone", mStrContactNumber);
        map.put("shareContent", mStrSupplyDemandDetails);
        map.put("remark", mStrSupplyDemandDetails);
        map.put("years", mEtYear.getText() + "");
        map.put("totalPrice", mStrPrice);
        map.put("factory", mStrFactory);
        map.put("oldNewDegree", mStrOldnew);
        // The unit is always sent as "1".
        map.put("unit", "1");
        map.put("videoUrl", videoUrl);
        map.put("videoPic", videoPic);
        LogUtils.i(map.toString());
        // With no network, nothing is sent; the wait dialog is dismissed and a toast is shown.
        if (!NetUtils.isNetAvailable(BaseApplication.getInstance())) {
            radishDialog.dismiss();
            try {
                ToastUtil.showLong(BaseApplication.getInstance(), "网络不可用，请检查网络");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        PostFormBuilder builder = OkHttpUtils.post();
        // The Authorization header is added only when an access token is stored.
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            builder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        builder.url(InterfaceUrl.getInterfaceUrl("/supply/update"))
                .params(map)
                .build()
                .execute(new StringCallback() {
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
                                 // "000" counts as success: the message is shown, the screen
                                 // closes, an EquipmentRefreshBus event is posted to subscribers,
                                 // and the queued pictures are deleted. Any other code only
                                 // dismisses the dialog and leaves the form open.
                                 if ("000".equals(baseBean.getCode())) {
                                     ToastUtil.showShort(mActivity, baseBean.getMessage());
                                     finish();
                                     EventBus.getDefault().post(new EquipmentRefreshBus());
                                     if (deletePicture.size() > 0) {
                                         for (String img : deletePicture) {
                                             SavePhotoUtils.delectPhoto(img);
                                         }
                                     }
                                 }
                             }
                         }

                );
    }


    /**
     * A new province invalidates the city and county below it, so both are cleared before the
     * province is stored trimmed.
     */
    @Override
    public void OnProvinceClickListener(String name, String id) {
        mTvCity.setText("");
        mCityName = "";
        mTvDistrict.setText("");
        mCountyName = "";
        mTvProvince.setText(name);
        mProviceName = name.trim();
    }

    /**
     * A new city clears the county; the stored name is trimmed, while the view shows it as
     * received.
     */
    @Override
    public void OnCityClickListener(String name, String id) {
        mTvDistrict.setText("");
        mCountyName = "";
        mCityName = name.trim();
        mTvCity.setText(name);
    }

    /**
     * The county is the last level, so nothing else is reset.
     */
    @Override
    public void OnCountyClickListener(String name, String id) {
        mCountyName = name.trim();
        mTvDistrict.setText(name);
    }
}
