/*
 * Uploads one image, several images or one file to an upload service as multipart POST forms, and
 * asks that service to delete a stored file by URL. Each method takes the base address and project
 * prefix from SharedPreferencesHelper, falling back to built-in defaults when they are empty, and
 * adds an auth key from FileSigner. Upload results reach the caller as a SavePhotoBean, parsed
 * from the response body or built with code 0 on a request error; deletion only logs its outcome.
 */
package com.tellalin.offer.utlis;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.radish.framelibrary.utils.LogUtils;
import com.radish.framelibrary.utils.StringUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.tellalin.offer.entity.mine.SavePhotoBean;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import wang.jiuqianjiu.file.FileSigner;

/**
 * Describe: 上传图片
 */
public class SavePhotoUtils {
    //保存照片
    public static void savePhoto(File file, String platform, SavePhotoCallBack callBack) {
        Map<String, String> _params = new HashMap<>();
        String url;

        // An empty stored address selects the built-in endpoint; otherwise the path is appended,
        // so a stored base X yields X/uploadImage.
        String uploadAddress= SharedPreferencesHelper.getUploadAddress();
        if (StringUtils.isEmpty(uploadAddress)) {
            url = "https://api.upload.example/FileHandle/uploadImage";
        } else {
            url = uploadAddress + "/uploadImage";
        }

        // The project name is a prefix plus the platform suffix: with no stored prefix and
        // platform "1" it is "offer1", with stored prefix "abc" it is "abc1".
        String codeSuffix= SharedPreferencesHelper.getUploadProjectName();
        String projectName;
        if (StringUtils.isEmpty(codeSuffix)) {
            projectName = "offer"+platform; //通过参数传过来一个后缀作为标识
        } else {
            projectName = codeSuffix + platform;
        }

        String key= FileSigner.getAuthKey();
        _params.put("key",key);
        _params.put("projectName", projectName);
        _params.put("w", "聚酯圈");

        // The file part uses the field name "file" and only the name portion of the path; the
        // 80-second timeouts apply to this request alone.
        OkHttpUtils.post()
                .url(url)
                .params(_params)
                .addFile("file", FileUtil.getFileNameFromPath(file.getPath()), file)
                .build()
                .readTimeOut(80000L)//读写连接各80秒的超时
                .writeTimeOut(80000L)
                .connTimeOut(80000L)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failure is turned into a bean with code 0, so callers test one field
                        // instead of handling an exception.
                        LogUtils.e("图片上传失败");
                        SavePhotoBean savePhotoBean = new SavePhotoBean();
                        savePhotoBean.setCode(0);
                        callBack.CallBack(savePhotoBean);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("图片上传" + response);
                        // The body is parsed without checking its code, so a server-side rejection
                        // still arrives here and callers must inspect the bean's code themselves.
                        SavePhotoBean savePhotoBean = JSON.parseObject(response, SavePhotoBean.class);
                        callBack.CallBack(savePhotoBean);
                    }
                });
    }



    //保存照片数组
    public static void savePhotoMore(Context context, String platform, List<File> img, SavePhotoListCallBack callBack) {
        Map<String, String> _params = new HashMap<>();
        String url;

        String uploadAddress= SharedPreferencesHelper.getUploadAddress();
        if (StringUtils.isEmpty(uploadAddress)) {
            url = "https://api.upload.example/FileHandle/uploadImage";
        } else {
            url = uploadAddress + "/uploadImage";
        }

        String codeSuffix= SharedPreferencesHelper.getUploadProjectName();
        String projectName;
        if (StringUtils.isEmpty(codeSuffix)) {
            projectName = "offer"+ platform; //通过参数传过来一个后缀作为标识
        } else {
            projectName = codeSuffix + platform;
        }

        String key= FileSigner.getAuthKey();
        _params.put("projectName", projectName);
        _params.put("key",key);
        _params.put("w", "聚酯圈");

        // Each file becomes its own part under the same field name "file", so the server receives
        // repeated parts in list order.
        PostFormBuilder postFormBuilder = OkHttpUtils.post().url(url);
        //遍历数组将数组添加到底层body中
        for (int i = 0; i < img.size(); i++) {
            // Null entries are skipped; an empty or all-null list still sends the form with only
            // the text fields.
            if (img.get(i) != null) {
                String imgPath = img.get(i).getAbsolutePath();
                Log.i("TAG", "file="+FileUtil.getFileNameFromPath(imgPath)+img.get(i));
                postFormBuilder.addFile("file", FileUtil.getFileNameFromPath(imgPath), img.get(i));
            }
        }

        // Unlike the single uploads, no per-request timeouts are set; id 100 is echoed to the
        // callbacks and the context is attached as the request tag, by which OkHttpUtils can
        // cancel it.
        postFormBuilder.params(_params).id(100).tag(context).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Failure is reported with the same SavePhotoBean type and code 0, so callers
                // treat single and multiple uploads alike.
                SavePhotoBean savePhotoListBean = new SavePhotoBean();
                savePhotoListBean.setCode(0);
                LogUtils.e("图片上传失败"+e.toString());
                callBack.CallBack(savePhotoListBean);
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.e("图片上传" + response);
                SavePhotoBean savePhotoListBean = JSON.parseObject(response, SavePhotoBean.class);
                callBack.CallBack(savePhotoListBean);
            }
        });
    }

    //保存文件
    public static void saveFile(File file, String platform, SavePhotoCallBack callBack) {
        // Same flow as savePhoto but against /uploadFile and without the "w" field, so only key
        // and projectName accompany the file.
        Map<String, String> _params = new HashMap<>();
        String url;

        String uploadAddress= SharedPreferencesHelper.getUploadAddress();
        if (StringUtils.isEmpty(uploadAddress)) {
            url = "https://api.upload.example/FileHandle/uploadFile";
        } else {
            url = uploadAddress + "/uploadFile";
        }

        String codeSuffix= SharedPreferencesHelper.getUploadProjectName();
        String projectName;
        if (StringUtils.isEmpty(codeSuffix)) {
            projectName = "offer"+platform; //通过参数传过来一个后缀作为标识
        } else {
            projectName = codeSuffix + platform;
        }
        String key= FileSigner.getAuthKey();
        _params.put("key",key);
        _params.put("projectName", projectName);

        OkHttpUtils.post()
                .url(url)
                .params(_params)
                .addFile("file", FileUtil.getFileNameFromPath(file.getPath()), file)
                .build()
                .readTimeOut(80000L)//读写连接各80秒的超时
                .writeTimeOut(80000L)
                .connTimeOut(80000L)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // As with single images, errors reach the callback with a bean whose code is 0.
                        LogUtils.e("上传文件失败");
                        SavePhotoBean savePhotoBean = new SavePhotoBean();
                        savePhotoBean.setCode(0);
                        callBack.CallBack(savePhotoBean);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("上传文件" + response);
                        SavePhotoBean savePhotoBean = JSON.parseObject(response, SavePhotoBean.class);
                        callBack.CallBack(savePhotoBean);
                    }
                });
    }

    //删除照片
    public static void delectPhoto(String url) {
        // There is no callback: both outcomes are only logged, so callers cannot learn whether the
        // file was removed.
        Map<String, String> _params = new HashMap<>();
        String address;

        String uploadAddress= SharedPreferencesHelper.getUploadAddress();
        if (StringUtils.isEmpty(uploadAddress)) {
            address = "https://api.upload.example/FileHandle/deleteFile";
        } else {
            address = uploadAddress + "/deleteFile";
        }


        String key= FileSigner.getAuthKey();
        _params.put("key",key);
        _params.put("url", url);

        OkHttpUtils.post()
                .url(address)
                .params(_params)
                .build()
                .readTimeOut(80000L)//读写连接各80秒的超时
                .writeTimeOut(80000L)
                .connTimeOut(80000L)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.e("图片删除失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("图片删除成功" + response);
                    }
                });
    }

    /**
     * Both callback interfaces take a SavePhotoBean and differ only in which upload method accepts
     * them.
     */
    public interface SavePhotoCallBack {
        void CallBack(SavePhotoBean mSavePhotoBean);
    }

    public interface SavePhotoListCallBack {
        void CallBack(SavePhotoBean mSavePhotoListBean);
    }
}
