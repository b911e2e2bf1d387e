/*
 * Lets the user edit an existing video entry passed in the "videoInformationBean" intent extra: it
 * shows the entry's description and video, limits the description to 300 characters, and lets the
 * user pick a replacement video. Tapping the thumbnail first asks for video permission. It then
 * opens a single-video picker, or, once a local file has been picked, a menu to delete or replace
 * it; the picker result comes back under request code 10086. Tapping release checks the input,
 * uploads a newly picked file first if there is one, and then posts the video id, address and
 * description to the update endpoint. The fields videoFile and videoUrl carry the chosen video
 * between these steps: a non-null videoFile means an upload is needed, otherwise the existing
 * videoUrl is reused.
 */
package com.tellalin.offer.video.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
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
import com.radish.framelibrary.utils.LogUtils;
import com.radish.framelibrary.utils.NoDoubleClickUtils;
import com.radish.framelibrary.utils.StringUtils;
import com.radish.framelibrary.utils.ToastUtil;
import com.radish.framelibrary.utils.VideoUtlis;
import com.radish.framelibrary.utils.imageloader.ImageLoaderManager;
import com.radish.framelibrary.widget.GeneralDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.tellalin.mediapicker.manager.MediaPermissionManager;
import com.tellalin.mediapicker.manager.MediaPickerManager;
import com.tellalin.offer.R;
import com.tellalin.offer.base.MyBaseActivity;
import com.tellalin.offer.config.InterfaceUrl;
import com.tellalin.offer.config.JGApplication;
import com.tellalin.offer.entity.BaseBean;
import com.tellalin.offer.utlis.SavePhotoUtils;
import com.tellalin.offer.video.entity.VideoInformationBean;
import com.tellalin.offer.view.HorizontalProgressBarWithNumber;
import com.tellalin.offer.view.TitleBuilderView;
import com.tellalin.offer.view.dialog.ListBottomDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

public class VideoUpdateActivity extends MyBaseActivity {


    @BindView(R.id.id_iv_video_url)
    ImageView mIvVideoUrl;
    @BindView(R.id.circle_release_input_num_tv)
    TextView mControlInputTv;
    @BindView(R.id.circle_release_content_et)
    EditText mEditText;
    /**
     * Remote address of the video. It starts as the entry's existing address (set in
     * initListener), is replaced by the uploaded file's URL, and is cleared by the delete option.
     */
    String videoUrl = "";
    private HorizontalProgressBarWithNumber mProgress;
    private Dialog downloadDialog;
    /**
     * Locally picked video waiting to be uploaded; null when none has been picked or after delete,
     * in which case uploadVideo reuses videoUrl.
     */
    private File videoFile;
    /**
     * Entry being edited, read from the intent in initView; its id and original values feed
     * initListener and mLoadData.
     */
    VideoInformationBean videoInformationBean;
    MediaPermissionManager permissionManager;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // permissionManager is created in initView; forwarding the result lets the callback given
        // to requestVideoPermission fire.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 由权限管理器处理权限申请结果
        permissionManager.handlePermissionResult(requestCode, grantResults);
    }


    @Override
    protected int initLayout() {
        return R.layout.activity_video_release;
    }

    @Override
    protected void initView() {
        // 初始化权限管理器
        permissionManager = new MediaPermissionManager(this);

        // Starts the counter at the full 300 before any text is entered; the watcher added in
        // initListener updates it afterwards.
        mControlInputTv.setText(Html.fromHtml("您还可以输入:<font color=\"red\">" + 300 + "</font>字"));

        videoInformationBean = (VideoInformationBean) getIntent().getSerializableExtra("videoInformationBean");

    }

    @Override
    protected void initTitle() {
        new TitleBuilderView(this)
                .setLeftImageRes(R.mipmap.icon_back)
                .setMiddleTitleText("修改视频")
                .setLeftTextOrImageListener(view -> finish());
    }

    private String outputDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();

    /*
     * 下载的dialog
     * */
    private void showDownloadDialog(Activity activity) {
        // 构造进度对话框
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("压缩视频中");
        builder.setCancelable(false);
        // 给对话框增加进度条
        final LayoutInflater inflater = LayoutInflater.from(activity);
        View v = inflater.inflate(R.layout.progress, null);
        mProgress = v.findViewById(R.id.progress);
        builder.setView(v);
        downloadDialog = builder.create();
        // 显示对话框
        downloadDialog.show();
    }


    // 控制输入字数
    @Override
    protected void initListener() {

        // Keeps the remaining-character counter in step with the text: onTextChanged recomputes
        // Rest_Length from the current length and afterTextChanged shows it, so 120 characters
        // leave 180.
        mEditText.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            int MAX_LENGTH = 300;
            int Rest_Length = MAX_LENGTH;
            private int editStart;
            private int editEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                mControlInputTv.setText(Html.fromHtml("您还可以输入:<font color=\"red\">" + Rest_Length + "</font>字"));
                // Holds the text as it was before this edit; afterTextChanged checks it against
                // the limit.
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                Rest_Length = MAX_LENGTH - mEditText.getText().length();
            }

            @Override
            public void afterTextChanged(Editable s) {
                mControlInputTv.setText(Html.fromHtml("您还可以输入:<font color=\"red\">" + Rest_Length + "</font>字"));
                editStart = mEditText.getSelectionStart();
                editEnd = mEditText.getSelectionEnd();
                // When the held text is over MAX_LENGTH, the range from the character before the
                // cursor to the selection end is deleted, the text is set again and the cursor is
                // put back at its old start index.
                if (temp.length() > MAX_LENGTH) {
                    ToastUtil.showShort(mActivity, "您输入的字数已经超过了限制！");
                    s.delete(editStart - 1, editEnd);
                    int tempSelection = editStart;
                    mEditText.setText(s);
                    mEditText.setSelection(tempSelection);
                }
            }
        });

        // Runs after the watcher is added, so this setText passes through it and the counter
        // reflects the existing description. This needs videoInformationBean, which initView
        // reads, to be set already.
        mEditText.setText(videoInformationBean.getDescribe());
        videoUrl = videoInformationBean.getVideoAddress();
        // Shows the existing video from its remote address until a new file is picked.
        ImageLoaderManager.loadImage(mActivity, videoUrl, mIvVideoUrl);
    }

    /**
     * 处理媒体选择结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10086 matches the code passed to start in getVideo. Only the first path is used because
        // the picker is limited to one item.
        if (requestCode == 10086) {
            ArrayList<String> selectedPaths = MediaPickerManager.getSelectedPaths(data);
            // A cancelled pick, with no paths, leaves the current video and thumbnail unchanged.
            if (selectedPaths != null && !selectedPaths.isEmpty()) {
                String videoPath = selectedPaths.get(0);
                videoFile = new File(videoPath);
                ImageLoaderManager.loadImage(mActivity, videoFile, mIvVideoUrl);
            }
        }
    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.id_btn_release, R.id.id_iv_video_url})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_btn_release:
                // Ignores rapid repeated taps so the upload and the update request are not started
                // twice.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (StringUtils.isEmpty(mEditText.getText().toString())) {
                    ToastUtil.showShort(mActivity, "请添加描述");
                } else if ((videoFile == null || StringUtils.isEmpty(videoFile.getPath())) && StringUtils.isEmpty(videoUrl)) {
                    ToastUtil.showShort(mActivity, "请上传视频");
                } else {
                    uploadVideo();
                }

                break;
            case R.id.id_iv_video_url:

                // 请求Video权限
                permissionManager.requestVideoPermission(new MediaPermissionManager.PermissionCallback() {
                    @Override
                    public void onPermissionGranted() {
                        modifyVideo();
                    }

                    @Override
                    public void onPermissionDenied() {
                        permissionManager.gotoPermissionSettings(mActivity);
                    }
                });
                break;
        }
    }

    private void modifyVideo() {
        // The delete/replace menu appears only once a local file has been picked; with only the
        // original remote video, the picker opens directly.
        if (videoFile != null) {
            ArrayList<String> list = new ArrayList<>();
            list.add("删除视频");
            list.add("上传视频");
            ListBottomDialog dialog = new ListBottomDialog(mActivity);
            dialog.setList(list);
            dialog.setCallback(position -> {
                if (position == 0) {
                    // Clearing both fields makes the release button report that a video is missing
                    // until another one is picked.
                    videoFile = null;
                    videoUrl = "";
                    mIvVideoUrl.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.selector_image_add));
                } else if (position == 1) {
                    getVideo();
                }
            });
            dialog.show();
        } else {
            getVideo();
        }
    }

    private void getVideo() {

        // Set for a single video with no preselection; the result arrives in onActivityResult
        // under 10086.
        MediaPickerManager.with(this)
                .multiSelect(false)
                .showImage(false)
                .showVideo(true)
                .maxSelectCount(1)
                .showLastSelected(false)
                .start(10086);

    }

    private String getFileSize(String path) {
        File file = new File(path);
        if (file.exists() == false) {
            return "0 MB";
        }
        // 转换成MB
        return (float) (file.length() / 1024.0f / 1024.0f) + "MB";
    }

    private void videoOk(String videoPath) {
        LogUtils.i(videoPath);
        videoFile = new File(videoPath);
        Bitmap firstFrame = VideoUtlis.getVideoThumbnail(videoPath);
        mIvVideoUrl.setImageBitmap(firstFrame);

        downloadDialog.dismiss();
    }

    /**
     * 上传视频
     */
    private void uploadVideo() {

        // A new file is uploaded first, and the update is sent only from inside the callback once
        // its URL is known; a null bean ends the flow with no message.
        if (videoFile != null) {
            SavePhotoUtils.saveFile(videoFile, "/video", bean -> {
                if (bean != null) {
                    // Code 1 marks a successful upload, and the first HTTPS address returned
                    // becomes videoUrl; any other code is shown as a toast.
                    if (1 == bean.getCode()) {
                        videoUrl = bean.getUrl().getHttps().get(0);
                        mLoadData();//上传服务器
                    } else {
                        ToastUtil.showLong(VideoUpdateActivity.this, bean.getCode());
                    }
                }
            });


        } else if (!StringUtils.isEmpty(videoUrl)) {
            // 未选择新视频时沿用原视频地址
            mLoadData();
        } else {
            ToastUtil.showShort(mActivity, "请上传视频");
        }

    }


    private void mLoadData() {
        // Builds the update form: the description text is sent both as describe and as
        // shareContent, with the share title taken from the app's system config.
        HashMap<String, String> params = new HashMap<>();
        params.put("videoId", videoInformationBean.getId());
        params.put("videoAddress", videoUrl);
        params.put("describe", mEditText.getText().toString());
        params.put("shareContent", mEditText.getText().toString());
        params.put("shareTitle", JGApplication.getConfigSystem().getData().getShareTitle());


        String url = InterfaceUrl.getInterfaceUrl("/video/update");


        // Posts the form with the access token in the Authorization header; the reply is parsed
        // into BaseBean.
        OkHttpUtils.post().url(url).addHeader("Authorization", "bearer" + JGApplication.getAccess_token()).params(params).build().execute(new StringCallback() {
            @Override
            public void onResponse(String responseBody, int id) {
                BaseBean json = JSON.parseObject(responseBody, BaseBean.class);
                //返回码为000是表示数据正常返回
                if ("000".equals(json.getCode())) {


                    // A code other than "000" leaves the screen as it is with no message. The
                    // dialog hides its second button, and confirming closes the dialog and
                    // finishes the activity.
                    GeneralDialog generalDialog = new GeneralDialog(mActivity, android.R.style.Theme_InputMethod);
                    generalDialog.setTitleTxt("提示");
                    generalDialog.setContentTxt("您的视频已提交，请等待管理员审核。");
                    generalDialog.setCure(View.GONE);
                    generalDialog.setYesTxt("确定");
                    generalDialog.setOnSureButtonClickListener(v -> {
                        v.dismiss();
                        finish();
                    });
                    generalDialog.setOnCureButtonClickListener(Dialog::dismiss);
                    generalDialog.show();


                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Request failures show a generic retry message and keep the screen open for
                // another attempt.
                ToastUtil.showShort(mActivity, "提交失败，请稍后重试");
            }
        });
    }


}
