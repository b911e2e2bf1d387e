/*
 * A form screen for publishing an accessory listing, either as a supply or as a purchase request.
 * It collects a title, contact details, price, category, region, several images and one optional
 * video. Submitting runs a chain of uploads: uploadVideo, then uploadVideoImage, then
 * uploadPictures, then mLoadData. Each step calls the next one from its upload callback, and the
 * form is posted with the returned URLs. mPicList and items share the picked-image state between
 * the picker, the preview screen and the upload step. The region starts from the saved "district"
 * value and is then changed through the AreaUntil callbacks.
 */
package com.tellalin.offer.ui.activity.supply;

import android.app.Dialog;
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
 * Description ：配件发布
 */
public class AccessoryReleaseActivity extends MyBaseActivity implements View.OnClickListener, ImagePickerAdapter.OnRecyclerViewItemClickListener, AreaUntil.OnAreaClickListener {


    /**
     * Passes the result to permissionManager, so the callbacks given to requestImagePermission in
     * onItemClick and the video click can run.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        permissionManager.handlePermissionResult(requestCode, grantResults);
    }

    /**
     * 得到活动类型
     */
    public enum ActivityType {

        ActivityRelease,//发布
        ActivityModify//修改

    }

    /**
     * Set once in initView from the "isRelease" intent extra; a missing or false extra gives
     * ActivityModify.
     */
    public ActivityType mType;

    @BindView(R.id.id_btn_release_supply)
    Button mSupplyButton;//供应
    @BindView(R.id.id_btn_release_demand)
    Button mDemandButton;//求购
    /**
     * Image grid, three columns, backed by the adapter built in initData.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.id_tv_province)
    TextView mSelectProvinceTv;//省
    @BindView(R.id.id_tv_city)
    TextView mSelectCityTv;//城市
    @BindView(R.id.id_tv_district)
    TextView mSelectCountyTv;//县区
    @BindView(R.id.id_et_supply_demand_details)
    EditText mEtSupplyDemandDetails;//详情
    @BindView(R.id.id_et_contacts)
    EditText mEtContacts;//联系人
    @BindView(R.id.id_et_contact_number)
    EditText mEtContactNumber;//联系电话
    @BindView(R.id.id_et_supply_demand_address)
    TextView mAddress;//地点
    @BindView(R.id.id_tv_supply_demand_details)
    TextView mTvSupplyDemandDetails;//供应详情
    @BindView(R.id.id_tv_number)
    TextView mTvNumber;//供应数量
    @BindView(R.id.id_et_price)
    EditText mEtPrice;//供应单价
    @BindView(R.id.id_tv_classification)
    TextView mTvClassification;//供应分类
    @BindView(R.id.id_et_title)
    EditText mEtTitle;//标题
    @BindView(R.id.id_iv_video_url)
    ImageView mIvVideoUrl;//视频
    /**
     * Price row. The supply button shows it and the demand button hides it.
     */
    @BindView(R.id.id_ll_price)
    LinearLayout mLlPrice;


    private AreaUntil areaUntil;
    /**
     * The three region names are reset by the AreaUntil callbacks and joined with "/" into the
     * district parameter in mLoadData.
     */
    private String mProviceName = "";//保存省
    private String mCityName = "";//保存城市
    private String mCountyName = "";//保存县区
    /**
     * Holds both local file paths and remote URLs; uploadPictures tells them apart by whether
     * "http" appears in the string. The adapter is given this same list.
     */
    private ArrayList<String> mPicList = new ArrayList<>();// 选中图片的路径集合
    private ImagePickerAdapter adapter;// 适配器
    /**
     * Position value the adapter reports for the add tile, as opposed to a real image index.
     */
    public static final int IMAGE_ITEM_ADD = -1; //标识  点击的是添加图片
    /**
     * Comma-joined remote image URLs for the "pic" parameter; a new buffer is made on every
     * submit.
     */
    private StringBuffer thumbImgUrlS;
    private List<File> fileList;//图片

    private String mStrTitle;
    private String mStrContacts;
    private String mStrContactNumber;
    private String mStrSupplyDemandDetails;
    private String mStrPrice;//价格
    private String mClassifyStr = "";
    String memberType = "";
    /**
     * Starts as "14" in initView; the two type buttons switch it between "14" and "15".
     */
    String supplyType = ""; //供求,14：供应，15：求购

    /**
     * Filled by the AccessoriesClassDialog callback and sent as categoryId; stays empty until a
     * category is chosen.
     */
    private String mClassifyId = "";//小类id
    private String mPriceUnit = "";
    /**
     * Wait dialog shown on submit; the failing upload callbacks and every exit of mLoadData
     * dismiss it.
     */
    private RadishDialog radishDialog;//提示框

    MediaPermissionManager permissionManager;

    /**
     * Non-null once a video has been picked. It decides whether modifyVideo offers a menu and
     * whether uploadVideo uploads anything.
     */
    private File videoFile;

    /**
     * First frame of the picked video, uploaded as the video cover image.
     */
    private File videoImageFile;
    /**
     * Remote URLs set by the uploads; they are sent as empty strings when no video is chosen.
     */
    String videoUrl = "";
    String videoPic = "";

    @Override
    protected int initLayout() {
        return R.layout.activity_accessory_release;
    }

    @Override
    protected void initView() {
        // Must exist before any permission request, since onRequestPermissionsResult forwards to
        // it.
        permissionManager = new MediaPermissionManager(this);

        mType = getIntent().getBooleanExtra("isRelease", false) ? ActivityType.ActivityRelease : ActivityType.ActivityModify;

        // The form starts in supply mode until the demand button is pressed.
        supplyType = "14";//供应
        fileList = new ArrayList<>();

        areaUntil = new AreaUntil(mActivity);//区域


        // Prefills the contact fields from stored "name" and "phone" values, or with empty text
        // when none are stored.
        mEtContacts.setText((String)SPUtils.get(JGApplication.context,"name",""));
        mEtContactNumber.setText((String)SPUtils.get(JGApplication.context,"phone",""));

        setDistrict();
    }

    /**
     * Prefills the region from the stored "district" string in the same "province/city/county"
     * form that mLoadData sends. Parts are assigned in order and a missing part throws an index
     * exception that is caught. For example, "P/C" sets the province and the city and leaves the
     * county empty. An empty string sets an empty province and stops at the city.
     */
    private void setDistrict() {
        String district = (String) SPUtils.get(JGApplication.context, "district", "");
        String[] split = district.split("/");
        try {

            mSelectProvinceTv.setText(split[0]);
            mProviceName = split[0];
            mSelectCityTv.setText(mCityName = split[1]);
            mSelectCountyTv.setText(mCountyName = split[2]);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void initTitle() {
        // Builds the title bar with a back icon whose click goes to onClick.
        TitleBuilderView titleBuilderView = new TitleBuilderView(this);
        titleBuilderView = titleBuilderView.setLeftImageRes(R.mipmap.icon_back);
        titleBuilderView = titleBuilderView.setMiddleTitleText("发布配件辅料");
        titleBuilderView = titleBuilderView.setLeftTextOrImageListener(this);
    }

    @Override
    protected void initData() {
        // The adapter receives mPicList itself, and setImages is called again after every change
        // to that list.
        adapter = new ImagePickerAdapter(this, mPicList, 3);
        adapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initBundle() {

    }

    @Override
    public void onItemClick(View view, int position) {
        // The add tile asks for media permission before opening the picker; a refusal sends the
        // user to the app's permission settings.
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
        // Opens the full-screen preview with the whole list and the tapped position. A result with
        // code 11 returns the edited list to onActivityResult under request code 10.
        Intent intent = new Intent(mActivity, PlusImageActivity.class);
        intent.putStringArrayListExtra("img_list", mPicList);
        intent.putExtra("position", position);
        startActivityForResult(intent, 10);
    }

    /**
     * 打开相册
     */
    private void selectPic() {
        // Allows up to six images. It preselects the previous picks, so reopening the picker
        // continues the last selection instead of starting over.
        MediaPickerManager.with(AccessoryReleaseActivity.this).multiSelect(true) // 启用多选模式
                .showImage(true) // 显示图片
                .showVideo(false) // 不显示视频
                .maxSelectCount(6) // 设置最大选择数量
                .preselected(items) // 预选项（用于保留之前的选择）
                .start(REQUEST_CODE_CHOOSE);
    }

    /**
     * MediaItems from the last image pick, kept in step with their paths in mPicList.
     */
    List<MediaItem> items = new ArrayList<>();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Preview result: keeps only the items whose paths are still in the returned list. For
        // example, items [a,b,c] and a returned list [a,c] give items [a,c] and mPicList [a,c].
        if (requestCode == 10 && resultCode == 11) {
            ArrayList<String> newImageUrls = data.getStringArrayListExtra("img_list");
            List<MediaItem> newItems=new ArrayList<>();
            for (MediaItem item:items){
                if (newImageUrls.contains(item.getPath())){
                    newItems.add(item);
                }
            }
            items.clear();
            items.addAll(newItems);

            mPicList.clear();
            mPicList.addAll(newImageUrls);
            adapter.setImages(mPicList);

        } else if (requestCode == REQUEST_CODE_CHOOSE) {

                try {
                    // The new selection replaces the old one. Old item paths are removed first, so
                    // entries that did not come from the picker, such as remote URLs, are kept.
                    // For example, mPicList [u,a,b] with items [a,b] and a new pick [b,c] becomes
                    // [u] and then [u,b,c].
                    ArrayList<MediaItem> selectedItems = MediaPickerManager.getSelectedMediaItems(data);

                    // 保存之前的选择结果
                    for (MediaItem item : items) {
                        mPicList.remove(item.getPath());
                    }
                    items.clear();
                    items.addAll(selectedItems);

                    LogUtils.i(items.size()+"");
                    LogUtils.i(mPicList.size()+"");
                    for (MediaItem item : selectedItems) {
                        String path = item.getPath();
                        if (path != null && !mPicList.contains(path)) {
                            mPicList.add(path);

                        }
                    }
                    LogUtils.i(mPicList.size()+"");
                    adapter.setImages(mPicList);
                } catch (Exception e) {
                    e.printStackTrace();
                }
        } else if (requestCode == CIRCLE_PICKER_VIDEO) {
            // Only the first returned path is used. If frame extraction fails, videoImageFile
            // keeps its earlier value.
            ArrayList<String> selectedPaths = MediaPickerManager.getSelectedPaths(data);
            LogUtils.i(videoPic);
            if (selectedPaths!=null&&!selectedPaths.isEmpty()){
                String path = selectedPaths.get(0);
                videoFile=new File(path);
                ImageLoaderManager.loadImage(mActivity,videoFile,mIvVideoUrl);

                try {
                    File file = new File(VideoFrameExtractor.extractFirstFrame(mActivity, path));
                    videoImageFile=file;
                }catch(Exception e){
                    e.printStackTrace();
                }



            }

        }
    }

    @Override
    protected void initListener() {
        // Region choices made from the AreaUntil lists come back through the three
        // On*ClickListener methods below.
        areaUntil.setOnAreaClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Back icon in the title bar closes the screen without saving.
        if (id == R.id.title_left_imageview) {
            finish();
        }
    }

    /**
     * Request codes that tell the image-picker and video-picker results apart in onActivityResult.
     */
    protected static final int REQUEST_CODE_CHOOSE = 236;
    protected static final int CIRCLE_PICKER_VIDEO = 237;

    /**
     * Single-video picker; its result is handled under CIRCLE_PICKER_VIDEO.
     */
    private void getVideo() {
        MediaPickerManager.with(this)
                .multiSelect(false)      // 禁用多选
                .showImage(false)        // 不显示图片
                .showVideo(true)         // 只显示视频
                .maxSelectCount(1)       // 最大选择数量为1
                .showLastSelected(false) // 不显示上次选择
                .start(CIRCLE_PICKER_VIDEO);
    }

    @OnClick({R.id.id_btn_release_supply, R.id.id_btn_release_demand, R.id.id_tv_province, R.id.id_tv_city, R.id.id_tv_district, R.id.id_tv_classification, R.id.id_iv_video_url, R.id.id_btn_release})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_btn_release_supply://供应
                if ("2".equals(supplyType)) {
                    return;
                }
                // Supply mode shows the price row and highlights the supply button.
                supplyType = "14";
                mSupplyButton.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                mDemandButton.setBackgroundColor(getResources().getColor(R.color.white));
                mSupplyButton.setTextColor(getResources().getColor(R.color.white));
                mDemandButton.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                mLlPrice.setVisibility(View.VISIBLE);
                break;
            case R.id.id_btn_release_demand://求购
                if ("4".equals(supplyType)) {
                    return;
                }
                // Demand mode hides the price row, but getInputContent still reads the price field
                // and mLoadData still sends it as totalPrice.
                supplyType = "15";
                mLlPrice.setVisibility(View.GONE);
                mSupplyButton.setBackgroundColor(getResources().getColor(R.color.white));
                mDemandButton.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                mSupplyButton.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                mDemandButton.setTextColor(getResources().getColor(R.color.white));
                break;
            case R.id.id_tv_province://省
                // The chosen province comes back through OnProvinceClickListener.
                areaUntil.getProvinceDatas();
                break;
            case R.id.id_tv_city://市
                // A city list needs a province first; the placeholder "请选择" counts as no choice.
                if (TextUtils.isEmpty(mProviceName) || "请选择".equals(mProviceName) || "".equals(mProviceName)) {
                    ToastUtil.showShort(mActivity, "请先选择省份");
                    return;
                }
                areaUntil.getCityDatasName(mProviceName);
                break;
            case R.id.id_tv_district://区
                // A district list needs a city first, checked the same way.
                if (TextUtils.isEmpty(mCityName) || "请选择".equals(mCityName) || "".equals(mCityName)) {
                    ToastUtil.showShort(mActivity, "请先选择市区");
                    return;
                }
                areaUntil.getDistrictDatasName(mProviceName, mCityName);
                break;
            case R.id.id_tv_classification:
                //选择供应分类
                AccessoriesClassDialog dialog = new AccessoriesClassDialog(mActivity);
                // The dialog callback gives both the category id, which is sent, and the label,
                // which is displayed.
                dialog.setAccessoriesDialogClickListener((classifyId, classifyStr) -> {
                    //得到供应分类Id
                    mClassifyId = classifyId;
                    mClassifyStr = classifyStr;
                    //设置供应分类
                    mTvClassification.setText(classifyStr);
                });
                dialog.show();
                break;
            case R.id.id_iv_video_url:
                // The video picker is guarded by the same media permission request as the image
                // picker.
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


            case R.id.id_btn_release: // 提交
                // Ignores rapid repeat taps so one listing is not posted twice.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Reads the fields before validating; only the title is checked before the uploads
                // start.
                getInputContent();
                if (mJudgeData()) {
                    radishDialog = BaseShowDialog.showWaitForDialog(mActivity, "发布配件");
                    thumbImgUrlS = new StringBuffer();
                    // Starts the upload chain; mLoadData, at its end, sends the form.
                    uploadVideo();
                }
                break;
            default:
                break;
        }
    }

    /**
     * When a video already exists, offers delete or replace. Delete clears all four video fields
     * and restores the add icon, so no video data is sent.
     */
    private void modifyVideo() {
        if (videoFile != null) {
            ArrayList<String> list = new ArrayList<>();
            list.add("删除视频");
            list.add("上传视频");
            ListBottomDialog genderDialog = new ListBottomDialog(mActivity);
            genderDialog.setList(list);
            genderDialog.setCallback(position -> {
                switch (position) {
                    case 0:
                        videoFile=null;
                        videoImageFile=null;
                        videoPic="";
                        videoUrl="";
                        mIvVideoUrl.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.selector_image_add));
                        break;

                    case 1:
                        getVideo();
                        break;
                }
            });
            genderDialog.show();
        } else {
            getVideo();
        }
    }



    /**
     * 得到输入的信息
     */
    private void getInputContent() {
        // Price, title and contact fields are trimmed; the details text is kept as typed.
        mStrPrice = mEtPrice.getText().toString().trim();
        mStrTitle = mEtTitle.getText().toString().trim();
        mStrContacts = mEtContacts.getText().toString().trim();
        mStrContactNumber = mEtContactNumber.getText().toString().trim();
        mStrSupplyDemandDetails = mEtSupplyDemandDetails.getText().toString();
    }

    /**
     * 判断数据
     */
    private boolean mJudgeData() {
        // Only the title is required; the other fields may be sent empty.
        if (TextUtils.isEmpty(mStrTitle) || "".equals(mStrTitle)) {
            ToastUtil.showShort(mActivity, "请输入标题！");
            return false;
        }
        return true;
    }

    /**
     * 上传视频
     */
    private void uploadVideo() {
        // Uploads the video and keeps the first https URL. A failed upload dismisses the dialog,
        // shows a toast and stops the chain, so nothing is posted.
        if (videoFile != null) {
            SavePhotoUtils.saveFile(videoFile, "/supply/accessory/video", savePhotoBean -> {
                if (savePhotoBean != null && 1 == savePhotoBean.getCode()) {
                    videoUrl = savePhotoBean.getUrl().getHttps().get(0);
                    uploadVideoImage();
                } else {
                    radishDialog.dismiss();
                    ToastUtil.showLong(mActivity, "发布失败");
                }
            });
        } else {
            uploadVideoImage();

        }

    }
    private void uploadVideoImage() {
        // Same pattern for the cover frame; success continues to uploadPictures.
        if (videoImageFile != null) {
            SavePhotoUtils.savePhoto(videoImageFile, "/supply/accessory/chart", savePhotoBean -> {
                if (savePhotoBean != null && 1 == savePhotoBean.getCode()) {
                    videoPic = savePhotoBean.getUrl().getHttps().get(0);
                    uploadPictures();
                } else {
                    radishDialog.dismiss();
                    ToastUtil.showLong(mActivity, "发布失败");
                }
            });
        } else {
            uploadPictures();

        }

    }

    private void uploadPictures() {
        fileList = new ArrayList<>();
        if (mPicList != null && mPicList.size() > 0) {
            for (String str : mPicList) {
                if (str.indexOf("http") == -1) {
                    fileList.add(new File(str));
                } else {
                    thumbImgUrlS.append(str).append(",");
                }
            }
        }

        if (fileList != null && fileList.size() > 0) {
            SavePhotoUtils.savePhotoMore(mActivity, "/supply/accessory/chart", fileList, savePhotoBean -> {
                if (1 == savePhotoBean.getCode()) {
                    SavePhotoBean.UrlBean url = savePhotoBean.getUrl();
                    for (int i = 0; i < url.getHttps().size(); i++) {
                        if (url.getHttps().size() - 1 != i) {
                            thumbImgUrlS.append(url.getHttps().get(i) + ",");
                        } else {
                            thumbImgUrlS.append(url.getHttps().get(i));
                        }
                    }
                }
                mLoadData();
            });
        } else {
            mLoadData();
        }

    }


    /**
     * 网络请求
     */
    private void mLoadData() {
        // Builds the form parameters from the fields read at submit and the URLs gathered by the
        // upload chain.
        HashMap<String, String> maps = new HashMap<>();
        maps.put("categoryId","");
        maps.put("modelId", "1");
        memberType = "616";
        maps.put("memberType", "616");
        maps.put("categoryId", mClassifyId);//分类id
        maps.put("totalPrice", mStrPrice);
        maps.put("supplyType", supplyType);
        maps.put("times", "1");
        // Joined as "province/city/county", the same form setDistrict splits on.
        maps.put("district", StringUtils.appand(mProviceName, "/", mCityName, "/", mCountyName));//省/市/县区，分隔符是“/”
        // "pic" is sent only when at least one image URL was collected.
        if (thumbImgUrlS.length() > 0) {
            maps.put("pic", thumbImgUrlS.toString());
        }
        maps.put("shareTitle", mStrTitle);
        maps.put("title", mStrTitle);
        maps.put("shareContent", mStrSupplyDemandDetails);
        maps.put("userName", mStrContacts);
        maps.put("userPhone", mStrContactNumber);
        maps.put("remark", mStrSupplyDemandDetails);
        maps.put("videoUrl", videoUrl);
        maps.put("videoPic", videoPic);

        LogUtils.i(maps.toString());

        // Without a network the dialog is dismissed and nothing is posted; the user can submit
        // again.
        if (!NetUtils.isNetAvailable(BaseApplication.getInstance())) {
            try {
                ToastUtil.showLong(BaseApplication.getInstance(), "网络不可用，请检查网络");
            } catch (Exception e) {
                e.printStackTrace();
            }
            radishDialog.dismiss();
            return;
        }
        PostFormBuilder post = OkHttpUtils.post();
        // Adds the Authorization header only when an access token is present.
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            post.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        post.url(InterfaceUrl.getInterfaceUrl("/supply/add"))
                .params(maps)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showLong(mActivity,"发布失败");
                        radishDialog.dismiss();
                        LogUtils.i(e.toString());
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        radishDialog.dismiss();
                        LogUtils.i(response);
                        BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                        // Code "000" means success. Data "32" shows a confirmation dialog that
                        // closes the screen on OK; any other data shows the message and closes at
                        // once. Both paths post AccessoryRefreshBus. Other codes show the message
                        // and leave the form open.
                        if ("000".equals(baseBean.getCode())){
                            if ("32".equals(baseBean.getData())){
                                GeneralDialog   dialog = new GeneralDialog(mActivity, android.R.style.Theme_InputMethod);
                                dialog.setTitleTxt("发布成功");
                                dialog.setContentTxt("产品已发布，请耐心等待客服审核，审核通过后会在相应版块展示！");
                                dialog.setCure(View.GONE);
                                dialog.setYesTxt("确定");
                                dialog.setOnSureButtonClickListener(confirmDialog -> {
                                    confirmDialog.dismiss();
                                    finish();
                                });
                                dialog.setOnCureButtonClickListener(Dialog::dismiss);
                                dialog.show();
                            }else{
                                ToastUtil.showShort(mActivity, baseBean.getMessage());
                                finish();
                            }

                            EventBus.getDefault().post(new AccessoryRefreshBus());
                        } else {
                            ToastUtil.showLong(mActivity, baseBean.getMessage());
                        }
                    }
                });


    }


    /**
     * A new province clears the city and county, so the cascade checks in onViewClicked require
     * picking them again.
     */
    @Override
    public void OnProvinceClickListener(String s, String s1) {

        mSelectCityTv.setText("");
        mCityName = "";
        mSelectCountyTv.setText("");
        mCountyName = "";
        mSelectProvinceTv.setText(s);
        mProviceName = s.trim();
        LogUtils.i(mProviceName);
    }

    /**
     * A new city clears only the county.
     */
    @Override
    public void OnCityClickListener(String s, String s1) {
        mSelectCountyTv.setText("");
        mCountyName = "";
        mCityName = s.trim();
        mSelectCityTv.setText(s);
    }

    /**
     * The county is the last level, so nothing below it is reset.
     */
    @Override
    public void OnCountyClickListener(String s, String s1) {
        mCountyName = s.trim();
        mSelectCountyTv.setText(s);
    }
}
