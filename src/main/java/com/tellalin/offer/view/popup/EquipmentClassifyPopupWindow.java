/*
 * Turns the EquipmentTypePopupWindow drop-down into a category list. The constructor puts an
 * adapter over mClassifyDatas on the list and starts an asynchronous fetch of the module's root
 * categories. When the server answers, the data becomes an "全部" entry with an empty id followed by
 * the fetched categories, and the list's adapter is told to redraw. Taps reach the caller as
 * (classifyId, name).
 */
package com.tellalin.offer.view.popup;

import android.app.Activity;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.radish.framelibrary.utils.LogUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.tellalin.offer.R;
import com.tellalin.offer.adapter.supply.SupplyClassifyListAdapter;
import com.tellalin.offer.config.InterfaceUrl;
import com.tellalin.offer.entity.classification.AllClassificationBean;
import com.tellalin.offer.entity.classification.AllClassificationContentBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 设备分类下拉框：窗口、箭头与显示方式同 EquipmentTypePopupWindow，列表换成从服务器加载的一级分类
 * （模块 6），第一项“全部”的 id 为空。
 */
public class EquipmentClassifyPopupWindow extends EquipmentTypePopupWindow {
    /**
     * Protected so a subclass can put its own adapter on the same list.
     */
    protected ListView mClassifyLv;
    /**
     * Shared with whichever adapter the list currently holds, and refilled in place so that
     * adapter keeps seeing it.
     */
    protected List<AllClassificationContentBean> mClassifyDatas = new ArrayList<>();
    OnEquipmentClassifyPopClickListener onMyItemClickListener;

    public EquipmentClassifyPopupWindow(Activity context, ImageView imageView) {
        this(context, imageView, "6");
    }

    protected EquipmentClassifyPopupWindow(Activity context, ImageView imageView, String module) {
        super(context, imageView);
        mClassifyLv = getContentView().findViewById(R.id.id_list_popup);
        SupplyClassifyListAdapter classifyAdapter = new SupplyClassifyListAdapter(context, mClassifyDatas);
        mClassifyLv.setAdapter(classifyAdapter);
        // 适配器回调 (名称, id)，这里按 (id, 名称) 交给调用方
        classifyAdapter.setOnMyItemClickListener((name, id) -> {
            if (onMyItemClickListener != null) {
                onMyItemClickListener.OnEquipmentClassifyPopClickListener(id, name);
            }
        });
        // Started after the adapter is set, and the answer is handled later in the callback below.
        getClassifyList(module);
    }

    private void getClassifyList(String module) {
        Map<String, String> params = new HashMap<>();
        params.put("module", module);

        OkHttpUtils.get().url(InterfaceUrl.getInterfaceUrl("/category/getList/root/all")).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.i("分类" + e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i("分类" + response);
                AllClassificationBean classificationBean = JSON.parseObject(response, AllClassificationBean.class);
                // Any code other than "000", or a failed call, leaves the list unchanged.
                if ("000".equals(classificationBean.getCode())) {
                    AllClassificationContentBean all = new AllClassificationContentBean();
                    all.setId("");
                    all.setCategoryName("全部");
                    // Rebuilt from scratch, so two fetched categories give [全部 (id ""), first,
                    // second]. The adapter notified is read from the list at answer time rather
                    // than the one made in the constructor, so a subclass's replacement adapter is
                    // the one refreshed.
                    mClassifyDatas.clear();
                    mClassifyDatas.add(all);
                    mClassifyDatas.addAll(classificationBean.getData().getContent());
                    ((BaseAdapter) mClassifyLv.getAdapter()).notifyDataSetChanged();
                }
            }
        });
    }

    public void setEquipmentClassifyPopClickListener(OnEquipmentClassifyPopClickListener onMyItemClickListener) {
        this.onMyItemClickListener = onMyItemClickListener;
    }

    //设置一个接口回调
    public interface OnEquipmentClassifyPopClickListener {
        void OnEquipmentClassifyPopClickListener(String classifyId, String name);
    }
}
