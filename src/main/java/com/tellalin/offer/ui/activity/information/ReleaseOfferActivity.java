/*
 * The category id that release() sends lives in one field written from two places: a tap on a
 * top-level row and a pick in the dialog, and whichever happens last wins. The top-level list is
 * fetched once in initData and filtered, and its first row is picked automatically so a category
 * is set without any tap. Both network calls return early with a toast when no network is
 * available, and they add a bearer token only when one exists. release() validates the form, shows
 * a wait dialog, posts the form and closes the screen only on server code "000".
 */
package com.tellalin.offer.ui.activity.information;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.radish.framelibrary.base.BaseApplication;
import com.radish.framelibrary.dialog.RadishDialog;
import com.radish.framelibrary.utils.LogUtils;
import com.radish.framelibrary.utils.NetUtils;
import com.radish.framelibrary.utils.NoDoubleClickUtils;
import com.radish.framelibrary.utils.StringUtils;
import com.radish.framelibrary.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.tellalin.offer.R;
import com.tellalin.offer.adapter.offer.PriceClassifyAdapter;
import com.tellalin.offer.base.MyBaseActivity;
import com.tellalin.offer.bus.AccessoryRefreshBus;
import com.tellalin.offer.config.InterfaceUrl;
import com.tellalin.offer.config.JGApplication;
import com.tellalin.offer.entity.BaseBean;
import com.tellalin.offer.entity.classification.AllClassificationBean;
import com.tellalin.offer.entity.classification.AllClassificationContentBean;
import com.tellalin.offer.view.TitleBuilderView;
import com.tellalin.offer.view.dialog.BaseShowDialog;
import com.tellalin.offer.view.popup.OfferClassDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 发布报价. The top-level quote categories are listed (PriceClassifyAdapter, the first picked at start), and
 * OfferClassDialog picks a finer one; the title, the category and the text go to /price/add. On success the
 * quote list refreshes through AccessoryRefreshBus, which OfferListFragment listens to.
 */
public class ReleaseOfferActivity extends MyBaseActivity implements View.OnClickListener {

    @BindView(R.id.id_et_title)
    EditText mEtTitle;//标题
    @BindView(R.id.id_list_view_classify)
    ListView mLvClassify;//一级分类
    @BindView(R.id.id_tv_classification)
    TextView mTvClassification;//已选分类
    @BindView(R.id.id_et_content)
    EditText mEtContent;//报价内容

    /**
     * Wraps the same list object that getClassificationModule fills, so refreshing the adapter
     * shows new rows without handing it a new list.
     */
    private PriceClassifyAdapter priceClassifyAdapter;
    /**
     * The adapter keeps this list, so it is only cleared and refilled.
     */
    private List<AllClassificationContentBean> oneLevelClassificationList = new ArrayList<>();
    /**
     * Stays empty until a row tap or a dialog pick sets it, and release() refuses to send while it
     * is empty.
     */
    private String category = "";//分类id
    /**
     * Created only in release() and dismissed in both of its request callbacks.
     */
    private RadishDialog radishDialog;//提示框

    @Override
    protected int initLayout() {
        return R.layout.activity_release_offer;
    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected void initView() {
        priceClassifyAdapter = new PriceClassifyAdapter(mActivity, oneLevelClassificationList);
        mLvClassify.setAdapter(priceClassifyAdapter);
    }

    @Override
    protected void initTitle() {
        new TitleBuilderView(this)
                .setLeftImageRes(R.mipmap.icon_back)
                .setMiddleTitleText("发布报价")
                .setLeftTextOrImageListener(this);
    }

    @Override
    protected void initData() {
        getClassificationModule();
    }

    @Override
    protected void initListener() {
        // The position indexes oneLevelClassificationList directly, which holds because the
        // adapter shows exactly that list.
        mLvClassify.setOnItemClickListener((parent, view, position, id) -> setClassify(position));
    }

    /**
     * 报价一级分类; "资讯" holds news, not quotes, so it is left out.
     */
    private void getClassificationModule() {
        Map<String, String> parameterMap = new HashMap<>();
        parameterMap.put("module", "1");
        // When offline nothing is requested, the list stays empty and category stays "" until the
        // dialog supplies one.
        if (!NetUtils.isNetAvailable(BaseApplication.getInstance())) {
            // Any exception from showing the toast is printed and swallowed so the early return
            // still happens.
            try {
                ToastUtil.showLong(BaseApplication.getInstance(), "网络不可用，请检查网络");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        GetBuilder getBuilder = OkHttpUtils.get();
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            getBuilder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        getBuilder.url(InterfaceUrl.getInterfaceUrl("/category/getList/root/all"))
                .params(parameterMap)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Failures are only logged, so the user sees an empty list and no message.
                        LogUtils.i("报价分类" + e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i("报价分类" + response);
                        AllClassificationBean allClassificationBean = JSON.parseObject(response, AllClassificationBean.class);
                        // Any code other than "000" leaves the list as it was.
                        if ("000".equals(allClassificationBean.getCode())) {
                            // Cleared before refilling so a repeated load cannot duplicate rows.
                            oneLevelClassificationList.clear();
                            for (AllClassificationContentBean bean : allClassificationBean.getData().getContent()) {
                                // Removal shifts indexes: content [A, 资讯, B] becomes [A, B], so
                                // position 1 now means B for both the list and setClassify.
                                if (!"资讯".equals(bean.getCategoryName())) {
                                    oneLevelClassificationList.add(bean);
                                }
                            }
                            // With no rows left nothing is selected, and category keeps its
                            // previous value.
                            if (oneLevelClassificationList.size() > 0) {
                                setClassify(0);
                            }
                        }
                    }
                });
    }

    /**
     * 选中一级分类
     */
    private void setClassify(int position) {
        // Callers must pass a position inside the list, because an out-of-range value throws from
        // get.
        priceClassifyAdapter.setSelectedPosition(position);
        priceClassifyAdapter.notifyDataSetChanged();
        // Overwrites any earlier dialog pick, so a later row tap replaces it.
        category = oneLevelClassificationList.get(position).getId();
        mTvClassification.setText(oneLevelClassificationList.get(position).getCategoryName());
    }

    @OnClick({R.id.id_tv_classification, R.id.id_btn_release})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_tv_classification://细分分类
                OfferClassDialog dialog = new OfferClassDialog(mActivity);
                // Runs only when the user picks in the dialog, and it can replace the automatic
                // first-row choice.
                dialog.setOfferClassDialogClickListener((classifyId, classifyName) -> {
                    category = classifyId;
                    mTvClassification.setText(classifyName);
                    // The pick may lie under any top-level category, so none stays highlighted.
                    priceClassifyAdapter.setSelectedPosition(-1);
                    priceClassifyAdapter.notifyDataSetChanged();
                });
                dialog.show();
                break;
            case R.id.id_btn_release://发布
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                release();
                break;
            default:
                break;
        }
    }

    /**
     * 发布报价
     */
    private void release() {
        // Trimmed, so text of only spaces counts as empty below.
        String title = mEtTitle.getText().toString().trim();
        String content = mEtContent.getText().toString().trim();
        // Checks run in the order title, category, content. The first failure shows its toast and
        // nothing is sent; for example, an empty title hides a missing category.
        if (TextUtils.isEmpty(title)) {
            ToastUtil.showShort(mActivity, "请输入报价标题！");
            return;
        }
        if (TextUtils.isEmpty(category)) {
            ToastUtil.showShort(mActivity, "请选择报价分类！");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showShort(mActivity, "请输入报价内容！");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("title", title);
        map.put("category", category);
        map.put("content", content);
        LogUtils.i(map.toString());
        if (!NetUtils.isNetAvailable(BaseApplication.getInstance())) {
            try {
                ToastUtil.showLong(BaseApplication.getInstance(), "网络不可用，请检查网络");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        // Shown only after the network check, so the offline return never leaves a dialog open.
        radishDialog = BaseShowDialog.showWaitForDialog(mActivity, "发布报价");
        PostFormBuilder builder = OkHttpUtils.post();
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            builder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        builder.url(InterfaceUrl.getInterfaceUrl("/price/add"))
                .params(map)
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
                        // The server's message is shown for every response, success or not.
                        ToastUtil.showShort(mActivity, baseBean.getMessage());
                        // On any other code the screen stays open with the form still filled, so
                        // the user can retry.
                        if ("000".equals(baseBean.getCode())) {
                            // Posted before finish, so the refresh is sent even though this screen
                            // closes right after.
                            EventBus.getDefault().post(new AccessoryRefreshBus());
                            finish();
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Only the title bar's back image closes the screen here.
        if (v.getId() == R.id.title_left_imageview) {
            finish();
        }
    }
}
