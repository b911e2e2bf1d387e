/*
 * A tap on the release button starts a chain that runs in a fixed order: uploadVideo, then
 * uploadPictures, then release. Each step moves on once its upload, if any, succeeds; otherwise it
 * closes the wait dialog and stops. thumbImgUrlS collects picture URLs across those steps and
 * getReleaseParams reads it at the end, so the click handler resets it first. The area callbacks
 * and setDistrict keep the three name fields in step with their text views, and a change at a
 * higher level clears the levels below it. Subclasses alter the outcome only through
 * getReleaseParams, getReleasePath and onReleased.
 */
package com.tellalin.offer.ui.activity.circle;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.tellalin.offer.R;
import com.tellalin.offer.adapter.ImagePickerAdapter;
import com.tellalin.offer.base.MyBaseActivity;
import com.tellalin.offer.bus.CircleRefreshBus;
import com.tellalin.offer.config.InterfaceUrl;
import com.tellalin.offer.config.JGApplication;
import com.tellalin.offer.entity.BaseBean;
import com.tellalin.offer.entity.mine.SavePhotoBean;
import com.tellalin.offer.ui.activity.other.PlusImageActivity;
import com.tellalin.offer.utlis.SavePhotoUtils;
import com.tellalin.offer.view.TitleBuilderView;
import com.tellalin.offer.view.dialog.BaseShowDialog;
import com.tellalin.offer.view.dialog.ListBottomDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 发布圈子: the post's text, up to six pictures and one video (uploaded with SavePhotoUtils before the post is
 * sent) and its district (province/city/county, the user's own at start). A new post goes to /circle/add and
 * then CircleRefreshBus(1) reloads the feed. CircleModificationActivity edits a post with this same form.
 */
public class CircleReleaseActivity extends MyBaseActivity implements View.OnClickListener, ImagePickerAdapter.OnRecyclerViewItemClickListener, AreaUntil.OnAreaClickListener {

    @BindView(R.id.id_et_circle_content)
    EditText mEtContent;//圈子内容
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;//图片
    @BindView(R.id.id_iv_video_url)
    ImageView mIvVideoUrl;//视频
    @BindView(R.id.id_tv_province)
    TextView mSelectProvinceTv;//省
    @BindView(R.id.id_tv_city)
    TextView mSelectCityTv;//城市
    @BindView(R.id.id_tv_district)
    TextView mSelectCountyTv;//县区

    /**
     * These codes tell the picker results apart in onActivityResult. Code 10 is used for the image viewer.
     */
    protected static final int REQUEST_CODE_CHOOSE = 236;
    protected static final int CIRCLE_PICKER_VIDEO = 237;

    /**
     * Created in initView; onRequestPermissionsResult forwards results to it so the callbacks
     * passed with the image and video requests can run.
     */
    MediaPermissionManager permissionManager;
    /**
     * Created in initView and given this activity as listener in initListener, so the three
     * On...ClickListener methods below receive its choices.
     */
    private AreaUntil areaUntil;
    /**
     * The three names hold trimmed values that the city and county lookups and the "district"
     * parameter use; their text views show the same choice.
     */
    protected String mProviceName = "";//保存省
    protected String mCityName = "";//保存城市
    protected String mCountyName = "";//保存县区
    /**
     * Local paths of picked pictures and, when editing, the URLs of the post's own; only local ones are uploaded.
     */
    protected ArrayList<String> mPicList = new ArrayList<>();
    /**
     * Holds the MediaItems from the last pick, passed back as preselected items.
     */
    List<MediaItem> items = new ArrayList<>();
    /**
     * Built in initData over mPicList with a cap of six, matching the picker's maxSelectCount and
     * the size check in onActivityResult, which passes it the list after each change.
     */
    protected ImagePickerAdapter adapter;
    /**
     * Set when a video is picked and cleared after its upload or on deletion; uploadVideo uploads
     * only when it is non-null.
     */
    private File videoFile;//新选的视频
    /**
     * Sent as "videoUrl": empty when there is no video, and replaced by the first returned URL
     * once a new file is uploaded.
     */
    protected String videoUrl = "";//已上传的视频地址
    /**
     * Each picture URL is appended followed by a comma, so two URLs give "u1,u2,", and
     * getReleaseParams drops the final comma.
     */
    private StringBuffer thumbImgUrlS;
    /**
     * Shown on each release tap; whichever step ends the chain, by failure or by the server's
     * reply, dismisses it.
     */
    private RadishDialog radishDialog;//提示框

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        permissionManager.handlePermissionResult(requestCode, grantResults);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_circle_release;
    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected void initView() {
        permissionManager = new MediaPermissionManager(this);
        areaUntil = new AreaUntil(mActivity);//区域
        // Starts from the district stored under "district". An empty value splits into one empty
        // part, so the province becomes empty and the city lookup throws and is caught.
        setDistrict((String) SPUtils.get(JGApplication.context, "district", ""));
    }

    /**
     * Fills the three area pickers from "省/市/县区"; a shorter text leaves the rest empty.
     */
    protected void setDistrict(String district) {
        // For "A/B" this sets province A and city B, then split[2] throws and is caught, so the
        // county field and its text keep their previous values.
        String[] split = district.split("/");
        try {
            mSelectProvinceTv.setText(mProviceName = split[0]);
            mSelectCityTv.setText(mCityName = split[1]);
            mSelectCountyTv.setText(mCountyName = split[2]);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initTitle() {
        new TitleBuilderView(this)
                .setLeftImageRes(R.mipmap.icon_back)
                .setMiddleTitleText("发布圈子")
                .setLeftTextOrImageListener(this);
    }

    @Override
    protected void initData() {
        adapter = new ImagePickerAdapter(this, mPicList, 6);
        adapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        areaUntil.setOnAreaClickListener(this);
    }

    @Override
    public void onItemClick(View view, int position) {
        // Any position other than IMAGE_ITEM_ADD is used as an index into mPicList for the image
        // viewer.
        if (position == JGApplication.IMAGE_ITEM_ADD) {
            permissionManager.requestImagePermission(new MediaPermissionManager.PermissionCallback() {
                @Override
                public void onPermissionGranted() {
                    // The previous pick is passed as preselected, so the picker returns the whole
                    // new selection and onActivityResult swaps it for the old one.
                    MediaPickerManager.with(mActivity).multiSelect(true) // 启用多选模式
                            .showImage(true) // 显示图片
                            .showVideo(false) // 不显示视频
                            .maxSelectCount(6) // 设置最大选择数量
                            .preselected(items) // 预选项（用于保留之前的选择）
                            .start(REQUEST_CODE_CHOOSE);
                }

                @Override
                public void onPermissionDenied() {
                    // On denial the user is sent to the settings screen to grant the permission
                    // there.
                    Permissions.gotoPermissionSettings(mActivity);
                }
            });
        } else {
            //查看图片
            Intent intent = new Intent(mActivity, PlusImageActivity.class);
            intent.putStringArrayListExtra("img_list", mPicList);
            intent.putExtra("position", position);
            // Code 10 comes back in onActivityResult, where result code 11 means the viewer
            // returns a changed list.
            startActivityForResult(intent, 10);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10 && resultCode == 11) {
            // The viewer returns the pictures left after its deletions.
            ArrayList<String> newImageUrls = data.getStringArrayListExtra("img_list");
            // Only picked items whose paths survived are kept, so the next picker session
            // preselects just those.
            List<MediaItem> newItems = new ArrayList<>();
            for (MediaItem item : items) {
                if (newImageUrls.contains(item.getPath())) {
                    newItems.add(item);
                }
            }
            items.clear();
            items.addAll(newItems);
            mPicList.clear();
            mPicList.addAll(newImageUrls);
            adapter.setImages(mPicList);
        } else if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            ArrayList<MediaItem> selectedItems = MediaPickerManager.getSelectedMediaItems(data);
            // The old pick's paths are removed first, and the new selection is added after any
            // other entries. With kept URLs u1 and u2 and a new pick of p1 to p5, only p1 to p4
            // fit under the six-entry cap.
            for (MediaItem item : items) {
                mPicList.remove(item.getPath());
            }
            items.clear();
            items.addAll(selectedItems);
            for (MediaItem item : selectedItems) {
                String path = item.getPath();
                // Null paths and duplicates are skipped, and nothing is added once the list holds
                // six.
                if (path != null && !mPicList.contains(path) && mPicList.size() < 6) {
                    mPicList.add(path);
                }
            }
            adapter.setImages(mPicList);
        } else if (requestCode == CIRCLE_PICKER_VIDEO && resultCode == RESULT_OK) {
            // Only the first path is used, matching the single-select picker from getVideo.
            ArrayList<String> selectedPaths = MediaPickerManager.getSelectedPaths(data);
            if (selectedPaths != null && !selectedPaths.isEmpty()) {
                // The local file is only shown as a thumbnail here; its upload waits until
                // release.
                videoFile = new File(selectedPaths.get(0));
                ImageLoaderManager.loadImage(mActivity, videoFile, mIvVideoUrl);
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.title_left_imageview) {
            finish();
        }
    }

    @OnClick({R.id.id_tv_province, R.id.id_tv_city, R.id.id_tv_district, R.id.id_iv_video_url, R.id.id_btn_release})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_tv_province://省
                areaUntil.getProvinceDatas();
                break;
            case R.id.id_tv_city://市
                // City and county lists depend on the names chosen above them, so each level needs
                // its parent chosen first.
                if (TextUtils.isEmpty(mProviceName)) {
                    ToastUtil.showShort(mActivity, "请先选择省份");
                    return;
                }
                areaUntil.getCityDatasName(mProviceName);
                break;
            case R.id.id_tv_district://区
                if (TextUtils.isEmpty(mCityName)) {
                    ToastUtil.showShort(mActivity, "请先选择市区");
                    return;
                }
                areaUntil.getDistrictDatasName(mProviceName, mCityName);
                break;
            case R.id.id_iv_video_url://视频
                permissionManager.requestVideoPermission(new MediaPermissionManager.PermissionCallback() {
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
                // A tap that NoDoubleClickUtils counts as a repeat is dropped before any dialog or
                // upload starts.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Only the text is required; with no pictures and no video the post still goes out
                // with empty pic and videoUrl.
                if (TextUtils.isEmpty(mEtContent.getText().toString().trim())) {
                    ToastUtil.showShort(mActivity, "请输入圈子内容！");
                    return;
                }
                radishDialog = BaseShowDialog.showWaitForDialog(mActivity, "发布圈子");
                // Reset on every tap because uploadPictures appends to it, and an earlier failed
                // attempt may have left URLs in it.
                thumbImgUrlS = new StringBuffer();
                uploadVideo();
                break;
            default:
                break;
        }
    }

    /**
     * With a video already there the user may remove it or pick another; otherwise the picker opens.
     */
    private void modifyVideo() {
        // Both empty means no video at all, local or uploaded, so the picker opens without the
        // choice dialog.
        if (videoFile == null && StringUtils.isEmpty(videoUrl)) {
            getVideo();
            return;
        }
        ArrayList<String> list = new ArrayList<>();
        list.add("删除视频");
        list.add("上传视频");
        ListBottomDialog dialog = new ListBottomDialog(mActivity);
        dialog.setList(list);
        dialog.setCallback(position -> {
            // Position 0 is 删除视频: clearing both fields makes release send an empty videoUrl.
            // Position 1 opens the picker, and a new file replaces the old URL once uploaded.
            if (position == 0) {
                videoFile = null;
                videoUrl = "";
                mIvVideoUrl.setImageDrawable(getResources().getDrawable(R.drawable.selector_image_add));
            } else {
                getVideo();
            }
        });
        dialog.show();
    }

    private void getVideo() {
        MediaPickerManager.with(this)
                .multiSelect(false)      // 禁用多选
                .showImage(false)        // 不显示图片
                .showVideo(true)         // 只显示视频
                .maxSelectCount(1)       // 最大选择数量为1
                .showLastSelected(false) // 不显示上次选择
                .start(CIRCLE_PICKER_VIDEO);
    }

    /**
     * 上传视频, then the pictures, then the post.
     */
    private void uploadVideo() {
        // Without a new file, videoUrl is sent as it stands, either empty or the edited post's
        // URL.
        if (videoFile == null) {
            uploadPictures();
            return;
        }
        SavePhotoUtils.saveFile(videoFile, "/circle/video", savePhotoBean -> {
            if (savePhotoBean != null && 1 == savePhotoBean.getCode()) {
                // Only the first returned URL is used. Clearing videoFile means that if a later
                // step fails, the next tap reuses this URL instead of uploading the file again.
                videoUrl = savePhotoBean.getUrl().getHttps().get(0);
                videoFile = null;
                uploadPictures();
            } else {
                // The chain stops here, so no picture upload or post is sent.
                radishDialog.dismiss();
                ToastUtil.showShort(mActivity, "视频上传失败");
            }
        });
    }

    /**
     * 上传图片: URLs already on the server are kept as they are, local files are uploaded.
     */
    private void uploadPictures() {
        List<File> fileList = new ArrayList<>();
        for (String str : mPicList) {
            // A path starting with "http" counts as already uploaded and goes straight into the
            // list, ahead of new uploads. For example, [u1, p1, u2] yields "u1,u2," and then the
            // new URL for p1.
            if (str.startsWith("http")) {
                thumbImgUrlS.append(str).append(",");
            } else {
                fileList.add(new File(str));
            }
        }
        // Nothing local to send, so the post goes out with just the kept URLs, or none.
        if (fileList.isEmpty()) {
            release();
            return;
        }
        SavePhotoUtils.savePhotoMore(mActivity, "/circle/chart", fileList, savePhotoBean -> {
            if (1 == savePhotoBean.getCode()) {
                SavePhotoBean.UrlBean url = savePhotoBean.getUrl();
                // Each returned URL is appended with a trailing comma, like the kept ones.
                for (String https : url.getHttps()) {
                    thumbImgUrlS.append(https).append(",");
                }
                release();
            } else {
                radishDialog.dismiss();
                ToastUtil.showShort(mActivity, "图片上传失败");
            }
        });
    }

    /**
     * The form's fields; the edit screen adds the post's id.
     */
    protected HashMap<String, String> getReleaseParams() {
        HashMap<String, String> maps = new HashMap<>();
        maps.put("title", mEtContent.getText().toString().trim());
        String pic = thumbImgUrlS.toString();
        // "u1,u2," becomes "u1,u2", and an empty buffer gives an empty pic.
        maps.put("pic", pic.endsWith(",") ? pic.substring(0, pic.length() - 1) : pic);
        maps.put("videoUrl", videoUrl);
        maps.put("district", StringUtils.appand(mProviceName, "/", mCityName, "/", mCountyName));//省/市/县区，分隔符是“/”
        return maps;
    }

    protected String getReleasePath() {
        return "/circle/add";
    }

    /**
     * A new post reloads the feed (type 1); the edit screen asks for its one post instead.
     */
    protected void onReleased() {
        EventBus.getDefault().post(new CircleRefreshBus(1, ""));
    }

    /**
     * 网络请求
     */
    private void release() {
        HashMap<String, String> maps = getReleaseParams();
        LogUtils.i(maps.toString());
        // Offline, the dialog closes and nothing is sent. A video already uploaded on this tap
        // stays in videoUrl for the next one, but local pictures will be uploaded again.
        if (!NetUtils.isNetAvailable(BaseApplication.getInstance())) {
            radishDialog.dismiss();
            try {
                ToastUtil.showLong(BaseApplication.getInstance(), "网络不可用，请检查网络");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        PostFormBuilder post = OkHttpUtils.post();
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            // The token follows "bearer" directly, with no space between them.
            post.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        // getReleasePath picks the endpoint, so the same request serves both adding and, in the
        // subclass, updating.
        post.url(InterfaceUrl.getInterfaceUrl(getReleasePath()))
                .params(maps)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        radishDialog.dismiss();
                        ToastUtil.showLong(mActivity, "发布失败");
                        LogUtils.i(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        radishDialog.dismiss();
                        LogUtils.i(response);
                        BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                        ToastUtil.showShort(mActivity, baseBean.getMessage());
                        // Only the code "000" counts as success; any other code shows the server's
                        // message and leaves the form open for another try.
                        if ("000".equals(baseBean.getCode())) {
                            // The refresh event is posted before finish, from the hook the
                            // subclass overrides.
                            onReleased();
                            finish();
                        }
                    }
                });
    }

    @Override
    public void OnProvinceClickListener(String s, String s1) {
        // A new province clears city and county, since those belonged to the old one.
        mSelectCityTv.setText(mCityName = "");
        mSelectCountyTv.setText(mCountyName = "");
        mSelectProvinceTv.setText(s);
        // The view shows the name as given while the field keeps it trimmed for lookups and the
        // district string.
        mProviceName = s.trim();
    }

    @Override
    public void OnCityClickListener(String s, String s1) {
        // A new city clears the county chosen under the old one.
        mSelectCountyTv.setText(mCountyName = "");
        mCityName = s.trim();
        mSelectCityTv.setText(s);
    }

    @Override
    public void OnCountyClickListener(String s, String s1) {
        mCountyName = s.trim();
        mSelectCountyTv.setText(s);
    }
}
