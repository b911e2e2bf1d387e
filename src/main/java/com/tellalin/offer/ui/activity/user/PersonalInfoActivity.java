/*
 * Edits the signed-in user's profile on one screen. On start it sends three asynchronous requests:
 * the current profile fills the form, and the default avatars and identities go into lists that
 * the avatar and identity dialogs read when opened. A dialog opened before its list's response
 * arrives therefore shows no entries. Avatar, identity and area choices update fields and views as
 * the user picks. Saving validates the form and posts it; on success it re-fetches the profile
 * with afterSave set, which caches the name and district, notifies other screens and closes this
 * one.
 */
package com.tellalin.offer.ui.activity.user;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.radish.framelibrary.base.BaseApplication;
import com.radish.framelibrary.utils.LogUtils;
import com.radish.framelibrary.utils.NetUtils;
import com.radish.framelibrary.utils.NoDoubleClickUtils;
import com.radish.framelibrary.utils.SPUtils;
import com.radish.framelibrary.utils.StringUtils;
import com.radish.framelibrary.utils.ToastUtil;
import com.radish.framelibrary.utils.imageloader.ImageLoaderManager;
import com.radish.framelibrary.utils.permissions.Permissions;
import com.tellalin.arealibrary.until.AreaUntil;
import com.tellalin.mediapicker.manager.MediaPermissionManager;
import com.tellalin.mediapicker.manager.MediaPickerManager;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.tellalin.offer.R;
import com.tellalin.offer.adapter.mine.DefaultAvatarRecyclerAdapter;
import com.tellalin.offer.adapter.user.PopIdentityAdapter;
import com.tellalin.offer.base.MyBaseActivity;
import com.tellalin.offer.bus.LoginInBus;
import com.tellalin.offer.config.InterfaceUrl;
import com.tellalin.offer.config.JGApplication;
import com.tellalin.offer.entity.BaseBean;
import com.tellalin.offer.entity.mine.DefaultAvatarBean;
import com.tellalin.offer.entity.user.PerfectInfoModel;
import com.tellalin.offer.entity.user.UserDetailsBean;
import com.tellalin.offer.entity.user.UserType;
import com.tellalin.offer.entity.user.UserTypeBean;
import com.tellalin.offer.ui.activity.other.ClippingViewActivity;
import com.tellalin.offer.utlis.SavePhotoUtils;
import com.tellalin.offer.view.TitleBuilderView;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 个人资料：头像（默认头像或相册裁剪后上传）、姓名、身份、公司、地区；保存后发送 LoginInBus(3)。
 * extra "title"：标题（我的资料 / 完善资料）。
 */
public class PersonalInfoActivity extends MyBaseActivity implements View.OnClickListener, AreaUntil.OnAreaClickListener {
    /**
     * Request codes for the media picker and the cropping screen; onActivityResult uses them to
     * tell the two results apart.
     */
    private static final int REQUEST_CODE_CHOOSE = 23;
    private static final int REQUEST_CODE_CLIP = 24;

    @BindView(R.id.personal_avatar_iv)
    ImageView mAvatarIv;
    @BindView(R.id.personal_name_et)
    EditText mNameEt;
    @BindView(R.id.personal_phone_tv)
    TextView mPhoneTv;
    @BindView(R.id.personal_identity_tv)
    TextView mIdentityTv;
    @BindView(R.id.personal_company_et)
    EditText mCompanyEt;
    @BindView(R.id.personal_district_tv)
    TextView mDistrictTv;
    @BindView(R.id.personal_save_bt)
    Button mSaveBt;

    /**
     * Screen title read from the intent; initTitle falls back to a fixed title when it is null or
     * empty.
     */
    private String title;
    /**
     * Avatar URL sent on save. It stays empty until the loaded profile, a default avatar or an
     * uploaded image sets it, and an empty value is posted as is.
     */
    private String mAvatarUrl = "";
    /**
     * Province, city and county names chosen so far. saveUserInfo refuses to submit until all
     * three are non-empty, and choosing a higher level clears the lower ones.
     */
    private String mProviceName = "";
    private String mCityName = "";
    private String mCountyName = "";
    private AreaUntil areaUntil;
    private MediaPermissionManager permissionManager;
    /**
     * Kept in a field so the item and album click handlers inside the dialog can dismiss it.
     */
    private Dialog mAvatarDialog;
    /**
     * Filled by getDefaultAvatar and shared by every avatar dialog's adapter. The checked flag set
     * on a bean stays on that bean across dialogs.
     */
    private List<DefaultAvatarBean> mAvatarList = new ArrayList<>();
    private DefaultAvatarRecyclerAdapter mAvatarAdapter;
    /**
     * Identity names from getIdentityList, each wrapped in a PerfectInfoModel.DataBean that
     * carries only the name; the identity popup reads this list.
     */
    private List<PerfectInfoModel.DataBean> mIdentityList = new ArrayList<>();

    @Override
    protected int initLayout() {
        return R.layout.activity_personal_info;
    }

    @Override
    protected void initBundle() {
        title = getIntent().getStringExtra("title");
    }

    @Override
    protected void initView() {
        // The permission manager must exist before onRequestPermissionsResult can forward results
        // to it.
        permissionManager = new MediaPermissionManager(this);
        areaUntil = new AreaUntil(mActivity);
        // This activity receives the province, city and county callbacks that drive the area
        // selection chain.
        areaUntil.setOnAreaClickListener(this);
    }

    @Override
    protected void initTitle() {
        new TitleBuilderView(this).setLeftImageRes(R.mipmap.icon_back)
                .setMiddleTitleText(StringUtils.isNotEmpty(title) ? title : "我的资料")
                .setLeftTextOrImageListener(this);
    }

    @Override
    protected void initData() {
        // The three responses may arrive in any order, and each fills only its own views or list.
        getUserInfo(false);
        getDefaultAvatar();
        getIdentityList();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so the callback given to requestImagePermission in the avatar dialog
        // can run.
        permissionManager.handlePermissionResult(requestCode, grantResults);
    }

    @OnClick({R.id.personal_avatar_rl, R.id.personal_identity_tv, R.id.personal_district_tv, R.id.personal_save_bt})
    public void onViewClicked(View view) {
        // Returns early when NoDoubleClickUtils reports a repeated click, so a quick second tap
        // does not open a second dialog or send a second save.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.personal_avatar_rl:   // 头像
                showAvatarDialog();
                break;
            case R.id.personal_identity_tv: // 身份
                showIdentityDialog();
                break;
            case R.id.personal_district_tv: // 地区：省、市、区县依次选择
                areaUntil.getProvinceDatas();
                break;
            case R.id.personal_save_bt:     // 保存
                saveUserInfo();
                break;
            default:
                break;
        }
    }

    /**
     * 默认头像列表，或从相册选择后裁剪
     */
    private void showAvatarDialog() {
        // A new dialog and adapter are built on each tap, both backed by the same mAvatarList.
        mAvatarDialog = new Dialog(mActivity, R.style.DialogTheme);
        mAvatarDialog.setContentView(R.layout.dialog_default_avatar);
        RecyclerView recyclerView = mAvatarDialog.findViewById(R.id.default_avatar_rv);
        recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 4));
        mAvatarAdapter = new DefaultAvatarRecyclerAdapter(mActivity, mAvatarList);
        // Marks only the tapped avatar as checked, applies its URL as the avatar and closes the
        // dialog. Nothing is uploaded here; the URL is only stored for the next save.
        mAvatarAdapter.setOnItemClickListener((v, position) -> {
            for (DefaultAvatarBean bean : mAvatarList) {
                bean.setChecked(false);
            }
            mAvatarList.get(position).setChecked(true);
            mAvatarAdapter.notifyDataSetChanged();
            setAvatar(mAvatarList.get(position).getAvatarUrl());
            mAvatarDialog.dismiss();
        });
        recyclerView.setAdapter(mAvatarAdapter);
        // The dialog closes before the permission request. On grant the picker opens for a single
        // image, and its result comes back through onActivityResult with REQUEST_CODE_CHOOSE.
        mAvatarDialog.findViewById(R.id.default_avatar_album_tv).setOnClickListener(v -> {
            mAvatarDialog.dismiss();
            permissionManager.requestImagePermission(new MediaPermissionManager.PermissionCallback() {
                @Override
                public void onPermissionGranted() {
                    MediaPickerManager.with(mActivity).multiSelect(false).showImage(true).showVideo(false)
                            .showLastSelected(false).start(REQUEST_CODE_CHOOSE);
                }

                @Override
                public void onPermissionDenied() {
                    // On denial, Permissions.gotoPermissionSettings is called instead of asking
                    // again.
                    Permissions.gotoPermissionSettings(mActivity);
                }
            });
        });
        mAvatarDialog.findViewById(R.id.default_avatar_cancel_tv).setOnClickListener(v -> mAvatarDialog.dismiss());
        mAvatarDialog.show();
    }

    /**
     * 身份列表（/user/userType/getList）
     */
    private void showIdentityDialog() {
        Dialog dialog = new Dialog(mActivity, R.style.DialogTheme);
        dialog.setContentView(R.layout.item_layout_popup_list);
        ListView listView = dialog.findViewById(R.id.id_list_popup);
        PopIdentityAdapter adapter = new PopIdentityAdapter(mActivity, mIdentityList);
        // Picking an identity only sets the text view; saveUserInfo later reads the identity from
        // that text, not from the list.
        adapter.setOnMyItemClickListener(position -> {
            mIdentityTv.setText(mIdentityList.get(position).getIdentityName());
            dialog.dismiss();
        });
        listView.setAdapter(adapter);
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Step one of the upload path: the first picked image is passed to the cropping screen
        // together with the output path it should write.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            ArrayList<String> paths = MediaPickerManager.getSelectedPaths(data);
            if (paths.isEmpty()) {
                return;
            }
            // 裁剪结果存为 png，避免被当成视频
            String news = new File(getCacheDir(), "avatar_" + System.currentTimeMillis() + ".png").getPath();
            // The crop output is a new file in the cache directory named with the current time in
            // milliseconds, so repeated crops do not overwrite each other.
            startActivityForResult(new Intent(mActivity, ClippingViewActivity.class)
                    .putExtra("fileNews", new File(paths.get(0))).putExtra("news", news), REQUEST_CODE_CLIP);
        } else if (requestCode == REQUEST_CODE_CLIP && resultCode == 666) {
            // Step two: the cropping screen reports success with result code 666 and the output
            // path in the news extra; any other result code is ignored.
            String news = data.getStringExtra("news");
            // An empty path means nothing was cropped, so nothing is uploaded.
            if (StringUtils.isEmpty(news)) {
                return;
            }
            // Uploads the cropped file under /user/avatar. Only a response code of 1 counts as
            // success, and the first https URL returned becomes the avatar.
            SavePhotoUtils.savePhoto(new File(news), "/user/avatar", savePhotoBean -> {
                if (savePhotoBean.getCode() == 1) {
                    setAvatar(savePhotoBean.getUrl().getHttps().get(0));
                } else {
                    ToastUtil.showShort(mActivity, "头像上传失败");
                }
            });
        }
    }

    private void setAvatar(String url) {
        // Null or empty input resets the stored URL to empty and shows the bundled placeholder
        // instead of a remote image.
        mAvatarUrl = StringUtils.isNotEmpty(url) ? url : "";
        if (StringUtils.isNotEmpty(url)) {
            ImageLoaderManager.loadRoundImage(mActivity, url, mAvatarIv, 150);
        } else {
            ImageLoaderManager.loadRoundImage(mActivity, R.mipmap.icon_share_logo, mAvatarIv, 150);
        }
    }

    private void setDistrict(String district) {
        // Splits a value such as A/B/C into province A, city B and county C. Missing parts become
        // empty: A/B leaves the county empty, and an empty input splits to one empty element and
        // leaves all three empty. Either case forces a new area selection before saving.
        String[] split = district.split("/");
        mProviceName = split.length > 0 ? split[0] : "";
        mCityName = split.length > 1 ? split[1] : "";
        mCountyName = split.length > 2 ? split[2] : "";
        // The text view shows the value as given, not a string rebuilt from the three parts.
        mDistrictTv.setText(district);
    }

    @Override
    public void OnProvinceClickListener(String name, String code) {
        // Picking a province clears city and county so a stale lower level cannot be saved with a
        // new province, then loads that province's cities by name.
        mProviceName = name.trim();
        mCityName = "";
        mCountyName = "";
        mDistrictTv.setText(mProviceName);
        areaUntil.getCityDatasName(mProviceName);
    }

    @Override
    public void OnCityClickListener(String name, String code) {
        // Picking a city clears the county and requests the counties for this province and city.
        mCityName = name.trim();
        mCountyName = "";
        mDistrictTv.setText(StringUtils.appand(mProviceName, "/", mCityName));
        areaUntil.getDistrictDatasName(mProviceName, mCityName);
    }

    @Override
    public void OnCountyClickListener(String name, String code) {
        // Only after this last step are all three names set, which saveUserInfo requires.
        mCountyName = name.trim();
        mDistrictTv.setText(StringUtils.appand(mProviceName, "/", mCityName, "/", mCountyName));
    }

    /**
     * 取用户信息；afterSave 为 true 时是保存之后刷新，刷新完通知其他页面并关闭
     */
    private void getUserInfo(boolean afterSave) {
        // With no network the request is skipped with a toast. When afterSave is true this also
        // means the screen stays open.
        if (!NetUtils.isNetAvailable(BaseApplication.getInstance())) {
            ToastUtil.showLong(BaseApplication.getInstance(), "网络不可用，请检查网络");
            return;
        }
        PostFormBuilder builder = OkHttpUtils.post();
        // The token header is added only when a token exists; without one the request is sent with
        // no Authorization header.
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            builder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        builder.url(InterfaceUrl.getInterfaceUrl("/user/userInfo/get"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(e.toString());
                        // After a save the refresh is best effort: on a request error the change
                        // is still announced and the screen closed.
                        if (afterSave) {
                            EventBus.getDefault().post(new LoginInBus(3));
                            finish();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(response);
                        UserDetailsBean bean = JSON.parseObject(response, UserDetailsBean.class);
                        // Only code "000" counts as success. Otherwise the server message is shown
                        // and, even after a save, the screen stays open.
                        if (!"000".equals(bean.getCode())) {
                            ToastUtil.showShort(mActivity, bean.getMessage());
                            return;
                        }
                        // Updates the app-wide user record before branching, so both the first
                        // load and the post-save refresh store it.
                        JGApplication.setUserTypeBean(bean);
                        UserDetailsBean.DataBean data = bean.getData();
                        // After a save, the name and district are cached in shared preferences
                        // before other screens are notified. The screen then closes without
                        // refilling the form.
                        if (afterSave) {
                            SPUtils.put(mActivity, "name", data.getName());
                            SPUtils.put(mActivity, "district", data.getDistrict());
                            EventBus.getDefault().post(new LoginInBus(3));
                            finish();
                            return;
                        }
                        setAvatar(data.getAvatarUrl());
                        mNameEt.setText(data.getName());
                        mPhoneTv.setText(data.getPhone());
                        mIdentityTv.setText(data.getUserType());
                        mCompanyEt.setText(data.getCompanyName());
                        // A missing district is passed as an empty string so setDistrict never
                        // splits null.
                        setDistrict(StringUtils.isNotEmpty(data.getDistrict()) ? data.getDistrict() : "");
                    }
                });
    }

    private void getDefaultAvatar() {
        OkHttpUtils.get().url(InterfaceUrl.getInterfaceUrl("/user/defaultAvatar/getList")).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.i(e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i(response);
                BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                if ("000".equals(baseBean.getCode())) {
                    mAvatarList.clear();
                    // Replaces the contents in place, keeping the same list object that avatar
                    // dialogs bind to.
                    mAvatarList.addAll(JSON.parseArray(baseBean.getData(), DefaultAvatarBean.class));
                }
            }
        });
    }

    private void getIdentityList() {
        Map<String, String> params = new HashMap<>();
        // Requests page 0 with a size of Integer.MAX_VALUE, so the whole identity list comes back
        // in one request.
        params.put("page", "0");
        params.put("size", Integer.MAX_VALUE + "");
        OkHttpUtils.get().url(InterfaceUrl.getInterfaceUrl("/user/userType/getList")).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.i(e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i(response);
                UserTypeBean userTypeBean = JSON.parseObject(response, UserTypeBean.class);
                if ("000".equals(userTypeBean.getCode())) {
                    mIdentityList.clear();
                    // Only each user type's name is kept.
                    for (UserType userType : userTypeBean.getData().getContent()) {
                        PerfectInfoModel.DataBean identity = new PerfectInfoModel.DataBean();
                        identity.setIdentityName(userType.getName());
                        mIdentityList.add(identity);
                    }
                }
            }
        });
    }

    private void saveUserInfo() {
        String name = mNameEt.getText().toString().trim();
        String identity = mIdentityTv.getText().toString().trim();
        String company = mCompanyEt.getText().toString().trim();
        // The checks run in the order name, identity, company, area and stop at the first gap,
        // each with its own toast.
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showShort(mActivity, "请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(identity)) {
            ToastUtil.showShort(mActivity, "请选择身份");
            return;
        }
        if (TextUtils.isEmpty(company)) {
            ToastUtil.showShort(mActivity, "请输入公司名称");
            return;
        }
        // All three area levels are required; after a province or city tap without a county, the
        // save is refused.
        if (TextUtils.isEmpty(mProviceName) || TextUtils.isEmpty(mCityName) || TextUtils.isEmpty(mCountyName)) {
            ToastUtil.showShort(mActivity, "请选择地区");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("avatarUrl", mAvatarUrl);
        params.put("name", name);
        params.put("userType", identity);
        params.put("companyName", company);
        // The district is sent in the same slash-joined form that setDistrict parses, for example
        // A/B/C.
        params.put("district", StringUtils.appand(mProviceName, "/", mCityName, "/", mCountyName));
        // The network check comes after validation, so form errors are still reported while
        // offline.
        if (!NetUtils.isNetAvailable(BaseApplication.getInstance())) {
            ToastUtil.showLong(BaseApplication.getInstance(), "网络不可用，请检查网络");
            return;
        }
        PostFormBuilder builder = OkHttpUtils.post();
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            builder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        builder.url(InterfaceUrl.getInterfaceUrl("/user/userInfo/update"))
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(e.toString());
                        ToastUtil.showShort(mActivity, "保存失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(response);
                        BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                        // The server message is shown for success and failure alike.
                        ToastUtil.showShort(mActivity, baseBean.getMessage());
                        if ("000".equals(baseBean.getCode())) {
                            // A successful save triggers the refresh that caches the data,
                            // notifies other screens and closes this one.
                            getUserInfo(true);
                        }
                    }
                });
    }

    @Override
    public void onClick(View view) {
        // Set in initTitle as the title bar's left button listener; a click closes the screen.
        finish();
    }
}
