/*
 * Fetches the notices for one screen position with a GET that carries no token, then fills the
 * given auto-scrolling RecyclerView and starts it. linearLayout is the whole notice bar: it is
 * hidden on a transport error, a non-"000" code or an empty list, and shown otherwise. One
 * NoticeBean list backs both the adapter and the click handler, so a tapped row's text comes from
 * the same data that was shown.
 */
package com.tellalin.offer.utlis;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.radish.framelibrary.utils.LogUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.tellalin.offer.adapter.mine.NoticeNewsRecyclerAdapter;
import com.tellalin.offer.config.InterfaceUrl;
import com.tellalin.offer.entity.advertisement.NoticeBean;
import com.tellalin.offer.view.AutoPollRecyclerView;
import com.tellalin.offer.view.WrapContentLinearLayoutManager;
import com.tellalin.offer.view.dialog.NoticeNewsDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 快讯：按位置加载快讯，在自动滚动的列表里循环显示，点一条弹出全文；没有快讯时整条隐藏。
 */
public class NoticeUtil {

    /**
     * position is passed to the server as is; all view changes happen in the callbacks, after the
     * request returns.
     */
    public static void setNoticeView(LinearLayout linearLayout, AutoPollRecyclerView recyclerView, Activity activity, String position) {
        Map<String, String> params = new HashMap<>();
        params.put("position", position);

        OkHttpUtils.get().url(InterfaceUrl.getInterfaceUrl("/notice/getList")).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.i("快讯" + e.toString());
                linearLayout.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i("快讯" + response);
                JSONObject jsonObject = JSON.parseObject(response);
                // content stays null unless the code is "000", so a failed reply takes the same
                // hidden path as an empty list.
                JSONArray content = "000".equals(jsonObject.getString("code"))
                        ? jsonObject.getJSONObject("data").getJSONArray("content") : null;
                if (content == null || content.isEmpty()) {
                    linearLayout.setVisibility(View.GONE);
                    return;
                }
                linearLayout.setVisibility(View.VISIBLE);
                List<NoticeBean> noticeBeanList = content.toJavaList(NoticeBean.class);
                NoticeNewsRecyclerAdapter adapter = new NoticeNewsRecyclerAdapter(activity, noticeBeanList);
                // 条目位置不设上限，按列表长度取余得到是哪一条
                adapter.setOnItemClickListener((view, i) -> {
                    NoticeNewsDialog dialog = new NoticeNewsDialog(activity);
                    // With 3 notices, position 7 gives 7 % 3 = 1, the second notice.
                    dialog.setContentTxt(noticeBeanList.get(i % noticeBeanList.size()).getContent());
                    dialog.setContentEnable(false);
                    dialog.setOnSureButtonClickListener(NoticeNewsDialog::dismiss);
                    dialog.show();
                });
                recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(activity));
                recyclerView.setAdapter(adapter);
                // start() comes last, once the layout manager and adapter are in place.
                recyclerView.start();
            }
        });
    }
}
