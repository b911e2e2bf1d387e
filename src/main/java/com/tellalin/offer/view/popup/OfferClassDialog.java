/*
 * Shows a bottom-anchored dialog for picking an offer category from a tree of up to three levels
 * fetched from the server. onCreate binds the views, attaches one adapter to each of the three
 * lists, wires the two buttons and requests the root categories; the response fills the first
 * list. Clicking an item single-selects it, records its id and name as the current choice and, if
 * it has children, fills and shows the next list. Deeper lists are hidden again by clicks at a
 * higher level. The confirm button reports the last recorded choice to the listener and closes the
 * dialog; the return button only closes it.
 */
package com.tellalin.offer.view.popup;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.radish.framelibrary.utils.LogUtils;
import com.radish.framelibrary.utils.StringUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.tellalin.offer.R;
import com.tellalin.offer.adapter.mine.ManyClassDialogAdapter;
import com.tellalin.offer.config.InterfaceUrl;
import com.tellalin.offer.entity.classification.AllClassificationBean;
import com.tellalin.offer.entity.classification.AllClassificationContentBean;
import com.tellalin.offer.entity.classification.AllSonListBean;
import com.tellalin.offer.entity.classification.ManyClass;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class OfferClassDialog extends Dialog {
    private ListView mLvOne; //一级分类
    private ListView mLvTow; //二级分类
    private ListView mLvThree; //三级分类
    private View mViewTwo;
    private View mViewThree;
    private TextView mTvTitle; //标题
    private TextView mTvReturn; //返回
    private TextView mTvDetermine; //确定
    private String strTitle;  //标题
    /**
     * Display rows for the first level. In each level, index i of the row list matches index i of
     * its data list, and the click handlers rely on that to look up the clicked category.
     */
    private ArrayList<ManyClass> mOneTitleDetails = new ArrayList<>();
    private List<AllClassificationContentBean> oneLevelClassificationList = new ArrayList<>();
    private List<AllClassificationContentBean> tempList = new ArrayList<>();
    private ManyClassDialogAdapter oneDialogAdapter;
    private ManyClassDialogAdapter towDialogAdapter;
    private ManyClassDialogAdapter threeDialogAdapter;
    /**
     * Display rows for the second and third levels; they are cleared and refilled in place so
     * their adapters keep the same list references.
     */
    private ArrayList<ManyClass> mTowTitleDetails = new ArrayList<>();
    private ArrayList<ManyClass> mThreeTitleDetails = new ArrayList<>();

    /**
     * Data for the second and third levels, copied from the parent's children each time a parent
     * is clicked.
     */
    private List<AllSonListBean> towLevelClassificationList = new ArrayList<>();
    private List<AllSonListBean> threeLevelClassificationList = new ArrayList<>();
    /**
     * Receives the confirmed choice; may be null, in which case confirm only closes the dialog.
     */
    OnOfferClassDialogClickListener onMyItemClickListener;
    /**
     * Id and name of the most recently clicked category, at whatever level; both stay null until
     * the first click.
     */
    private String category;
    private String categoryName;

    public OfferClassDialog(Context context) {
        super(context);
    }

    public OfferClassDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected OfferClassDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Takes effect only if called before the dialog is first created, because init() applies the
     * title once during onCreate.
     */
    public void setStrTitle (String strTitle){
        this.strTitle = strTitle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_class_dialog);
        setCanceledOnTouchOutside(true);
        // A transparent window background lets the layout's own background show at the screen
        // edges.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 设置窗口位置
        getWindow().setGravity(Gravity.BOTTOM);
        // Full width with height wrapping the content, placed at the bottom by the gravity set
        // above.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Called after setCanceledOnTouchOutside, so neither back presses nor outside touches
        // cancel the dialog; the return and confirm buttons are the way to close it.
        setCancelable(false);

        // The order matters: views must be bound before adapters are attached and listeners set,
        // and adapters must exist before the response callback notifies them.
        init();
        setAdapter();
        setListener();
        getClassificationModule();

    }

    private void init() {
        this.mTvReturn = findViewById(R.id.id_tv_return);
        this.mTvTitle = findViewById(R.id.id_tv_title);
        // Without a title set beforehand, the title view keeps the text from the layout.
        if (StringUtils.isNotEmpty(strTitle)) {
            mTvTitle.setText(strTitle);
        }
        this.mTvDetermine = findViewById(R.id.id_tv_determine);
        this.mLvOne = findViewById(R.id.id_lv_one);
        this.mLvTow = findViewById(R.id.id_lv_tow);
        this.mLvThree = findViewById(R.id.id_lv_three);
        this.mViewTwo = findViewById(R.id.id_view_tow);
        this.mViewThree = findViewById(R.id.id_view_three);

    }

    private void setAdapter() {
        oneDialogAdapter = new ManyClassDialogAdapter(getContext(), mOneTitleDetails);
        mLvOne.setAdapter(oneDialogAdapter);

        towDialogAdapter = new ManyClassDialogAdapter(getContext(), mTowTitleDetails);
        mLvTow.setAdapter(towDialogAdapter);

        threeDialogAdapter = new ManyClassDialogAdapter(getContext(), mThreeTitleDetails);
        mLvThree.setAdapter(threeDialogAdapter);

    }

    /**
     * Requests all root categories for module 1; the response's content becomes the first-level
     * data.
     */
    private void getClassificationModule() {
        Map<String, String> param = new HashMap<>();
        param.put("module", "1");


        OkHttpUtils.get().url(InterfaceUrl.getInterfaceUrl("/category/getList/root/all")).params(param).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.i("报价分类" + e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i("报价分类" + response);
                AllClassificationBean productModuleList = JSON.parseObject(response, AllClassificationBean.class);
                // Only a null parse result or null data stops here; the first list then stays
                // empty.
                if (productModuleList == null || productModuleList.getData() == null) {
                    return;
                }
                // Replaces the list reference rather than refilling it, unlike the second and
                // third levels.
                oneLevelClassificationList = productModuleList.getData().getContent();

                setOneClassification();

            }
        });
    }

    /**
     * Rebuilds the first-level rows as unselected and sets the click listener. Each click hides
     * the second and third lists and their dividers first, so deeper levels from an earlier pick
     * do not remain visible.
     */
    private void setOneClassification() {
        mOneTitleDetails.clear();
        for (int i = 0; i < oneLevelClassificationList.size(); i++) {
            mOneTitleDetails.add(new ManyClass(false, oneLevelClassificationList.get(i).getCategoryName()));
        }
        oneDialogAdapter.notifyDataSetChanged();
        mLvOne.setOnItemClickListener((parent, view, position, id) -> {

            mLvTow.setVisibility(View.GONE);
            mLvThree.setVisibility(View.GONE);
            mViewTwo.setVisibility(View.GONE);
            mViewThree.setVisibility(View.GONE);
            setOneClassificationData(position);

        });

    }

    /**
     * Single-selects the clicked row and records the first-level category as the current choice,
     * whether or not it has children. If it has children, the second level is filled and shown.
     * For example, clicking a root with two children shows two rows, and confirming at once
     * reports the root itself.
     */
    private void setOneClassificationData(int position) {
        for (ManyClass mc : mOneTitleDetails) {
            mc.setShow(false);
        }
        mOneTitleDetails.get(position).setShow(true);
        oneDialogAdapter.notifyDataSetChanged();
        List<AllSonListBean> sonList = oneLevelClassificationList.get(position).getSonList();
        if (sonList == null || sonList.size() == 0) {
            category = oneLevelClassificationList.get(position).getId();
            categoryName = oneLevelClassificationList.get(position).getCategoryName();
        } else {
            category = oneLevelClassificationList.get(position).getId();
            categoryName = oneLevelClassificationList.get(position).getCategoryName();
            towLevelClassificationList.clear();
            // Copies the children into the second-level data list, so later changes to that list
            // do not touch the root's own child list.
            towLevelClassificationList.addAll(sonList);
            setTowClassification();
            mLvTow.setVisibility(View.VISIBLE);
            mViewTwo.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Rebuilds the second-level rows as unselected and sets the click listener. Each click hides
     * the third list and its divider before handling the new pick.
     */
    private void setTowClassification() {

        mTowTitleDetails.clear();
        for (int i = 0; i < towLevelClassificationList.size(); i++) {
            mTowTitleDetails.add(new ManyClass(false, towLevelClassificationList.get(i).getCategoryName()));
        }
        towDialogAdapter.notifyDataSetChanged();
        mLvTow.setOnItemClickListener((parent, view, position, id) -> {
            mLvThree.setVisibility(View.GONE);
            mViewThree.setVisibility(View.GONE);
            setTowClassificationData(position);
        });

    }

    /**
     * Single-selects the clicked second-level row and records it as the current choice whether or
     * not it has children.
     */
    private void setTowClassificationData(int position) {
        for (ManyClass mc : mTowTitleDetails) {
            mc.setShow(false);
        }
        mTowTitleDetails.get(position).setShow(true);
        towDialogAdapter.notifyDataSetChanged();

        // 二级分类的子分类以JSON字符串形式返回
        String sonList = towLevelClassificationList.get(position).getSonList();
        LogUtils.i(sonList);
        // A null or empty string means there is no third level, so only the choice is recorded.
        if (StringUtils.isNotEmpty(sonList)) {

            List<AllSonListBean> towSonList = JSON.parseArray(sonList, AllSonListBean.class);
            threeLevelClassificationList.clear();
            threeLevelClassificationList.addAll(towSonList);
            setThreeClassification();
            category = towLevelClassificationList.get(position).getId();
            categoryName = towLevelClassificationList.get(position).getCategoryName();
            mLvThree.setVisibility(View.VISIBLE);
            mViewThree.setVisibility(View.VISIBLE);
        } else {
            category = towLevelClassificationList.get(position).getId();
            categoryName = towLevelClassificationList.get(position).getCategoryName();
        }


    }



    /**
     * Rebuilds the third-level rows as unselected; clicks there do not open any further level.
     */
    private void setThreeClassification() {
        mThreeTitleDetails.clear();
        for (int i = 0; i < threeLevelClassificationList.size(); i++) {
            mThreeTitleDetails.add(new ManyClass(false, threeLevelClassificationList.get(i).getCategoryName()));
        }
        threeDialogAdapter.notifyDataSetChanged();
        mLvThree.setOnItemClickListener((parent, view, position, id) -> {
            setTreeClassificationData(position);
        });

    }

    /**
     * The deepest level only records the choice and moves the highlight to the clicked row.
     */
    private void setTreeClassificationData(int position) {
        category = threeLevelClassificationList.get(position).getId();
        categoryName = threeLevelClassificationList.get(position).getCategoryName();
        for (ManyClass mc : mThreeTitleDetails) {
            mc.setShow(false);
        }
        mThreeTitleDetails.get(position).setShow(true);
        threeDialogAdapter.notifyDataSetChanged();


    }




    /**
     * Return closes the dialog without reporting anything, even if a category was clicked.
     */
    private void setListener() {
        mTvReturn.setOnClickListener(view -> {
            dismiss();
        });

        mTvDetermine.setOnClickListener(view -> {
            // Reports the last clicked category at any depth. If nothing was clicked, the name is
            // empty and the listener is skipped, but the dialog still closes.
            if (onMyItemClickListener != null && StringUtils.isNotEmpty(categoryName)) {
                onMyItemClickListener.OnSelectionStatePopClickListener(category,categoryName);
            }
            dismiss();
        });

    }
    public void setOfferClassDialogClickListener(OnOfferClassDialogClickListener onMyItemClickListener) {
        this.onMyItemClickListener = onMyItemClickListener;
    }

    //设置一个接口回调
    public interface OnOfferClassDialogClickListener {
        /**
         * Receives the id and name of the confirmed category.
         */
        void OnSelectionStatePopClickListener(String category,String categoryName);
    }

}
