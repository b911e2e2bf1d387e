/*
 * Lets the user pick one video, write a description of up to 300 characters, and publish them.
 * Tapping the thumbnail first asks for video permission through permissionManager. It then either
 * opens the picker, or offers delete or replace when a video is already chosen; the picker's
 * result sets videoFile and the thumbnail. Tapping release checks the description and videoFile,
 * uploads the file through SavePhotoUtils and stores the returned address in videoUrl. Only after
 * that does it post the publish request, so videoUrl is set before mLoadData runs. A successful
 * publish shows a notice whose button closes the screen.
 */
package com.tellalin.offer.video.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.radish.framelibrary.dialog.RadishDialog;
import com.radish.framelibrary.utils.NoDoubleClickUtils;
import com.radish.framelibrary.utils.StringUtils;
import com.radish.framelibrary.utils.ToastUtil;
import com.radish.framelibrary.utils.imageloader.ImageLoaderManager;
import com.radish.framelibrary.widget.GeneralDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.tellalin.mediapicker.item.MediaItem;
import com.tellalin.mediapicker.manager.MediaPermissionManager;
import com.tellalin.mediapicker.manager.MediaPickerManager;
import com.tellalin.offer.R;
import com.tellalin.offer.base.MyBaseActivity;
import com.tellalin.offer.config.InterfaceUrl;
import com.tellalin.offer.config.JGApplication;
import com.tellalin.offer.entity.BaseBean;
import com.tellalin.offer.entity.mine.SavePhotoBean;
import com.tellalin.offer.utlis.SavePhotoUtils;
import com.tellalin.offer.view.HorizontalProgressBarWithNumber;
import com.tellalin.offer.view.TitleBuilderView;
import com.tellalin.offer.view.dialog.ListBottomDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 发布视频
 */
public class VideoReleaseActivity extends MyBaseActivity {

    @BindView(R.id.id_iv_video_url)
    ImageView mIvVideoUrl;
    @BindView(R.id.circle_release_content_et)
    EditText mEditText;
    @BindView(R.id.circle_release_input_num_tv)
    TextView mControlInputTv;

    /**
     * The locally chosen video. Null means nothing is picked, which blocks release and makes a
     * thumbnail tap open the picker directly.
     */
    private File videoFile;
    private HorizontalProgressBarWithNumber mProgress;
    /**
     * Remote address of the uploaded video. It stays empty until the upload callback fills it, and
     * is cleared again when the video is deleted.
     */
    String videoUrl = "";
    private Dialog downloadDialog;
    List<MediaItem> items = new ArrayList<>();
    protected static final int CIRCLE_PICKER_VIDEO = 237;
    RadishDialog  radishDialog;

    private File videoImageFile;


    /**
     * Created in initView. onRequestPermissionsResult and the thumbnail click both use it, so it
     * must exist before either runs.
     */
    MediaPermissionManager permissionManager;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the grant results back so the callback given to requestVideoPermission is told
        // whether permission was granted or denied.
        permissionManager.handlePermissionResult(requestCode, grantResults);
    }
    @Override
    protected void initView() {
        // 初始化 permissionManager
        permissionManager = new MediaPermissionManager(this);
    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected void initTitle() {
        new TitleBuilderView(this)
                .setLeftImageRes(R.mipmap.icon_back)
                .setMiddleTitleText("发布视频")
                .setLeftTextOrImageListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

    /**
     * 进度弹框
     */
    private void showDownloadDialog(Activity activity) {
        // Builds a non-cancelable dialog around the progress layout and keeps both the bar and the
        // dialog in fields, where other methods can reach them.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("视频压缩中");
        builder.setCancelable(false);

        final LayoutInflater inflater = LayoutInflater.from(activity);
        View v = inflater.inflate(R.layout.progress, null);
        mProgress = (HorizontalProgressBarWithNumber) v.findViewById(R.id.progress);
        builder.setView(v);

        downloadDialog = builder.create();
        downloadDialog.show();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // Keeps the counter label showing how many of the 300 characters remain. onTextChanged
        // recomputes Rest_Length from the field's current length and afterTextChanged prints it,
        // e.g. 12 characters typed gives 300 - 12 = 288.
        mEditText.addTextChangedListener(new TextWatcher() {
            int MAX_LENGTH = 300;
            int Rest_Length = 300;
            CharSequence temp;  //监听前的文本
            int editStart;   //光标开始位置
            int editEnd;    //光标结束位置

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Shows the count from the previous edit, because Rest_Length is only updated in
                // onTextChanged, which runs after this.
                mControlInputTv.setText(Html.fromHtml("您还可以输入:<font color=\"red\">"+Rest_Length+"</font>字"));
                temp=s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Rest_Length = MAX_LENGTH - mEditText.getText().length();
            }

            @Override
            public void afterTextChanged(Editable s) {
                mControlInputTv.setText(Html.fromHtml("您还可以输入:<font color=\"red\">"+Rest_Length+"</font>字"));
                editStart = mEditText.getSelectionStart();
                editEnd = mEditText.getSelectionEnd();
                // When the text captured before the change is longer than 300, this removes the
                // characters from one before the selection start up to the selection end. It then
                // writes the text back and puts the cursor at the old start.
                if (temp.length() > MAX_LENGTH) {
                    ToastUtil.showShort(mActivity,"您输入的字数已经超过了限制！");
                    s.delete(editStart-1, editEnd);
                    int tempSelection = editStart;
                    mEditText.setText(s);
                    mEditText.setSelection(tempSelection);
                }
            }
        });
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_video_release;
    }

    @OnClick({R.id.id_btn_release, R.id.id_iv_video_url})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_btn_release:
                // Drops a repeated quick tap so the upload and publish chain is not started twice.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Release needs both a non-empty description and a picked video; each missing
                // piece shows its own toast and stops the click.
                if (StringUtils.isEmpty(mEditText.getText().toString())) {
                    ToastUtil.showShort(mActivity, "请添加描述");
                    return;
                }

                if (videoFile == null || StringUtils.isEmpty(videoFile.getPath())) {
                    ToastUtil.showShort(mActivity, "请上传视频");
                    return;
                }
                uploadVideo();
                break;
            case R.id.id_iv_video_url:
                // 请求视频权限
                permissionManager.requestVideoPermission(new MediaPermissionManager.PermissionCallback() {
                    @Override
                    public void onPermissionGranted() {
                        modifyVideo(); // 权限获取成功，执行原来的操作
                    }

                    @Override
                    public void onPermissionDenied() {
                        permissionManager.gotoPermissionSettings(mActivity); // 引导用户到设置页面开启权限
                    }
                });
                break;
        }
    }

    /**
     * 修改视频
     */
    private void modifyVideo() {
        // With a video already chosen, a bottom menu offers delete (position 0) or replace
        // (position 1); with none, the picker opens at once.
        if (videoFile != null) {
            // 菜单选项列表
            ArrayList<String> list = new ArrayList<>();
            list.add("删除视频");
            list.add("上传视频");
            ListBottomDialog dialog = new ListBottomDialog(mActivity);
            dialog.setList(list);
            dialog.setCallback(position -> {
                switch (position) {
                    case 0:
                        // Deleting resets the file, the uploaded address and the thumbnail back to
                        // the add image, so release will again ask for a video.
                        videoFile = null;
                        videoUrl = "";
                        mIvVideoUrl.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.selector_image_add));
                        break;
                    case 1:
                        getVideo();
                        break;
                }
            });
            dialog.show();
        } else {
            getVideo();
        }
    }

    /**
     * 获取视频
     */
    private void getVideo() {
        // Single selection, videos only, one item. The request code 10086 must match
        // REQUEST_CODE_VIDEO, or onActivityResult ignores the result.
        MediaPickerManager.with(this)
                .multiSelect(false)
                .showImage(false)
                .showVideo(true)
                .maxSelectCount(1)
                .showLastSelected(false)
                .start(10086);
    }
    private static final int REQUEST_CODE_VIDEO = 10086;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the first returned path is used. Nothing changes when the list is null or empty, so
        // an earlier choice is kept.
        if (requestCode == REQUEST_CODE_VIDEO) {
            ArrayList<String> paths = MediaPickerManager.getSelectedPaths(data);
            if (paths != null && !paths.isEmpty()) {
                String videoPath = paths.get(0);
                videoFile = new File(videoPath);
                ImageLoaderManager.loadImage(mActivity, videoFile, mIvVideoUrl);
            }
        }
    }

    /**
     * 上传视频
     */
    private void uploadVideo() {
        if (videoFile != null) {
            // The upload runs asynchronously, and the publish request starts only from inside this
            // callback once the result code is 1, taking the first https address as videoUrl. Any
            // other code is shown in a long toast, and a null result does nothing.
            SavePhotoUtils.saveFile(videoFile, "/video", (SavePhotoBean info) -> {
                if (info != null) {
                    if (1 == info.getCode()) {
                        videoUrl = info.getUrl().getHttps().get(0);
                        mLoadData();
                    } else
                        ToastUtil.showLong(VideoReleaseActivity.this, info.getCode());
                }
            });

        } else {
            ToastUtil.showShort(mActivity, "请上传视频");
        }
    }


    /**
     * 发布视频接口
     */
    private void mLoadData(){
        // The description is sent both as describe and as shareContent; the share title comes from
        // the app-wide config.
        HashMap<String, String> map = new HashMap<>();
        map.put("videoAddress", videoUrl);
        map.put("describe", mEditText.getText().toString());
        map.put("shareContent", mEditText.getText().toString());
        map.put("shareTitle", JGApplication.getConfigSystem().getData().getShareTitle());
        OkHttpUtils.post()
                .url(InterfaceUrl.getInterfaceUrl("/video/add"))
                .addHeader("Authorization", "bearer" + JGApplication.getAccess_token())
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        ToastUtil.showShort(mActivity, "发布失败，请重试");
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        //将后台返回的字符串转化为实体类型
                        BaseBean mSubmitBean = JSON.parseObject(s, BaseBean.class);
                        // Publish success is the string code "000", unlike the numeric 1 from the
                        // upload. Any other code shows nothing; only onError reports a failure.
                        if ("000".equals(mSubmitBean.getCode())) {
                            GeneralDialog dialog = new GeneralDialog(mActivity,android.R.style.Theme_InputMethod);
                            dialog.setTitleTxt("提示");
                            dialog.setContentTxt("您的视频已提交，请等待管理员审核。");
                            // Hides the second button so only confirm remains; confirming
                            // dismisses the notice and closes the screen.
                            dialog.setCure(View.GONE);
                            dialog.setYesTxt("确定");
                            dialog.setOnSureButtonClickListener(v -> {
                                dialog.dismiss();
                                finish();
                            });
                            dialog.setOnCureButtonClickListener(v->dialog.dismiss());
                            dialog.show();
                        }
                    }
                });
    }


}
