/*
 * Bottom-sheet dialog listing the root categories of one module, fetched from
 * /category/getList/root/all when the dialog is created. Tapping a row highlights only that row
 * and remembers its id and name, the confirm button hands that pair to the listener and closes,
 * and the return button just closes. mTitleDetails feeds the adapter while classificationList
 * keeps the matching beans, and both are filled in the same order, so a row position indexes
 * either list.
 */
package com.tellalin.offer.view.popup;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.radish.framelibrary.utils.LogUtils;
import com.radish.framelibrary.utils.StringUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.tellalin.offer.R;
import com.tellalin.offer.adapter.mine.ManyClassListAdapter;
import com.tellalin.offer.config.InterfaceUrl;
import com.tellalin.offer.entity.classification.AllClassificationBean;
import com.tellalin.offer.entity.classification.AllClassificationContentBean;
import com.tellalin.offer.entity.classification.ManyClass;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 发布、修改设备时选择分类的底部弹框（模块 6）：同 OfferClassDialog 的布局，只用第一级列表。
 * 点选的一项高亮，确定时把它的 id 和名称交给调用方。
 */
public class EquipmentClassDialog extends Dialog {
    /**
     * Sent as the request's module parameter, "6" by default, while subclasses pass their own.
     */
    private final String module;
    private ListView mLvOne;
    /**
     * This is the same list object the adapter holds, so it is cleared and refilled in place,
     * never reassigned.
     */
    private ArrayList<ManyClass> mTitleDetails = new ArrayList<>();
    private List<AllClassificationContentBean> classificationList = new ArrayList<>();
    private ManyClassListAdapter classAdapter;
    OnEquipmentClassDialogClickListener onMyItemClickListener;
    /**
     * Stays null until a row is tapped, and the confirm button checks categoryName to tell whether
     * anything was picked.
     */
    private String category;
    private String categoryName;

    public EquipmentClassDialog(Context context) {
        this(context, "6");
    }

    protected EquipmentClassDialog(Context context, String module) {
        super(context);
        this.module = module;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_class_dialog);
        setCanceledOnTouchOutside(true);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 设置窗口位置
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        mLvOne = findViewById(R.id.id_lv_one);
        classAdapter = new ManyClassListAdapter(getContext(), mTitleDetails);
        mLvOne.setAdapter(classAdapter);
        // All flags are cleared before the tapped one is set, so only one row shows as selected.
        // Tapping position 2 reads classificationList.get(2), the bean whose name became row 2's
        // text.
        mLvOne.setOnItemClickListener((parent, view, position, id) -> {
            for (ManyClass mc : mTitleDetails) {
                mc.setShow(false);
            }
            mTitleDetails.get(position).setShow(true);
            classAdapter.notifyDataSetChanged();
            category = classificationList.get(position).getId();
            categoryName = classificationList.get(position).getCategoryName();
        });
        findViewById(R.id.id_tv_return).setOnClickListener(view -> dismiss());
        findViewById(R.id.id_tv_determine).setOnClickListener(view -> {
            // 选过一项才回调，确定总会关闭弹框
            if (onMyItemClickListener != null && StringUtils.isNotEmpty(categoryName)) {
                onMyItemClickListener.OnEquipmentClassDialogClickListener(category, categoryName);
            }
            dismiss();
        });
        // The request runs asynchronously, so until it answers the list is empty and confirm only
        // closes.
        getClassification();
    }

    private void getClassification() {
        Map<String, String> param = new HashMap<>();
        param.put("module", module);

        OkHttpUtils.get().url(InterfaceUrl.getInterfaceUrl("/category/getList/root/all")).params(param).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.i("分类" + e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i("分类" + response);
                AllClassificationBean classificationBean = JSON.parseObject(response, AllClassificationBean.class);
                // Only a code of "000" updates the lists, while any other code, like onError,
                // leaves them as they were and just logs.
                if ("000".equals(classificationBean.getCode())) {
                    classificationList = classificationBean.getData().getContent();
                    mTitleDetails.clear();
                    for (AllClassificationContentBean bean : classificationList) {
                        mTitleDetails.add(new ManyClass(false, bean.getCategoryName()));
                    }
                    classAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    public void setEquipmentClassDialogClickListener(OnEquipmentClassDialogClickListener onMyItemClickListener) {
        this.onMyItemClickListener = onMyItemClickListener;
    }

    //设置一个接口回调
    public interface OnEquipmentClassDialogClickListener {
        void OnEquipmentClassDialogClickListener(String classifyId, String classifyStr);
    }
}
