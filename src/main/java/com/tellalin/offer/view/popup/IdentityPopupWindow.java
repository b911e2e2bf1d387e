/*
 * Shows a drop-down list of user identity names below an anchor view, loaded from the server's
 * user type list. The constructor builds the window and the adapter with one placeholder entry,
 * then starts the request. A successful response rebuilds the shared name list in place and
 * notifies the adapter. show() sizes and opens the popup and flips an optional arrow image.
 * dismiss() flips the arrow back, resets the activity window alpha and notifies the listener with
 * null. Item clicks pass the chosen name to the listener set through
 * setOnIdentityPopClickListener.
 */
package com.tellalin.offer.view.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSON;
import com.radish.framelibrary.utils.LogUtils;
import com.radish.framelibrary.utils.ScreenUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.tellalin.offer.R;
import com.tellalin.offer.adapter.user.IdentityListAdapter;
import com.tellalin.offer.config.InterfaceUrl;
import com.tellalin.offer.entity.user.UserType;
import com.tellalin.offer.entity.user.UserTypeBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class IdentityPopupWindow extends PopupWindow {
    private View conentView;
    private Activity activity;
    private ImageView mArrowImg;
    /**
     * Read when an item is clicked and when the popup is dismissed, so it can be set after
     * construction.
     */
    OnIdentityPopClickListener onMyItemClickListener;
    private RotateAnimation mRotateAnimation;
    private ListView mIdentityList;
    /**
     * Shared by the adapter and the network callback. The callback clears and refills it in place,
     * so the adapter keeps the same list reference.
     */
    private List<String> mGetIdentityModel = new ArrayList<>();
    private IdentityListAdapter mIdentityAdapter;

    public IdentityPopupWindow(final Activity context, ImageView imageView) {
        this.activity = context;
        this.mArrowImg = imageView;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        conentView = inflater.inflate(R.layout.item_layout_popup_list, null);
        mIdentityList = conentView.findViewById(R.id.id_list_popup);
        int w = ScreenUtil.getDisplayWidth(context);
        // The height is three fifths of the display height, for example 1920 px gives 1152. The
        // same value is the slide distance for the content.
        int h = ScreenUtil.getDisplayHeight(context) * 3 / 5;
        TranslateAnimation animation = new TranslateAnimation(0, 0, -h, 0);
        animation.setDuration(500);
        // 设置弹出窗体的View
        this.setContentView(conentView);
        // 设置弹出窗体的宽
        this.setWidth(w);
        // 设置弹出窗体的高
        this.setHeight(h);
        // 设置弹出窗体的半透明背景
        this.setBackgroundDrawable(new ColorDrawable(0x55000000));
        this.update();
        // 设置输入法模式
        this.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        this.setTouchable(true);
        this.setOutsideTouchable(false);
        this.setFocusable(true);
        mIdentityAdapter = new IdentityListAdapter(context, mGetIdentityModel);
        mIdentityList.setAdapter(mIdentityAdapter);
        // Starts with a single placeholder entry so the list is not empty while the request is
        // pending; a successful response rebuilds the list.
        mGetIdentityModel.clear();
        mGetIdentityModel.add("全部");
        // The request is asynchronous, so the list changes later, when the response callback runs.
        getIdentityList();

        conentView.setAnimation(animation);
        conentView.startAnimation(animation);

        // The lambda reads onMyItemClickListener at click time, so a listener must be set before
        // the first item click.
        mIdentityAdapter.setOnMyItemClickListener(identity -> onMyItemClickListener.OnIdentityPopClickListener(identity));
    }

    /**
     * Asks for page 0 with the page size set to Integer.MAX_VALUE (2147483647), so every user type
     * comes back in a single page.
     */
    public void getIdentityList() {
        Map<String, String> params = new HashMap<>();
        params.put("page", "0");
        params.put("size", Integer.MAX_VALUE + "");

        OkHttpUtils.get().url(InterfaceUrl.getInterfaceUrl("/user/userType/getList")).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failure is only logged, and the list keeps what it held before: at first, just
                // the placeholder.
                LogUtils.i(e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i(response);
                UserTypeBean getIdentityModel = JSON.parseObject(response, UserTypeBean.class);
                // Only the code "000" counts as success; any other code leaves the list and the
                // adapter unchanged.
                if ("000".equals(getIdentityModel.getCode())) {
                    List<UserType> data = getIdentityModel.getData().getContent();
                    // The placeholder is cleared and then added again after the server names, so
                    // it ends up last. For example, types A and B give A, B, then the placeholder.
                    mGetIdentityModel.clear();
                    for (UserType datum:data){
                        mGetIdentityModel.add(datum.getName());
                    }
                    mGetIdentityModel.add("全部");
                    // Needed because the adapter's list was changed in place rather than replaced.
                    mIdentityAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    public void show(final View anchor, int xoff, int yoff) {
        // Acts only when the popup is not already showing, so a second call neither restarts the
        // arrow animation nor shows it again.
        if (!this.isShowing()) {
            // On API 24 and above the height runs from the anchor's visible bottom to the screen
            // bottom, less one pixel; for example 1920 minus a bottom of 400 minus 1 gives 1519.
            // Older versions keep the constructor height.
            if (Build.VERSION.SDK_INT >= 24) {//7.0以上情况特殊处理
                Rect visibleFrame = new Rect();
                anchor.getGlobalVisibleRect(visibleFrame);
                int height =
                        anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom - 1;
                setHeight(height);
            }
            // 以下拉方式显示在锚点的左边,与之左边对齐
            if (mArrowImg != null) {
                // Flips the arrow about its centre in 50 ms, and fillAfter keeps it at 180 degrees
                // while the popup is open.
                mRotateAnimation = new RotateAnimation(0, 180,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
                mRotateAnimation.setDuration(50);//动画时间
                mRotateAnimation.setFillAfter(true);
                mArrowImg.startAnimation(mRotateAnimation);
            }
            showAsDropDown(anchor, xoff, yoff);
        }
    }

    /**
     * Overridden so that every close through this method resets the arrow and the window alpha and
     * notifies the listener before the base class removes the popup.
     */
    @Override
    public void dismiss() {

        if (mArrowImg != null) {
            // Going from -180 to 0 returns the arrow to its unrotated position.
            mRotateAnimation = new RotateAnimation(-180, 0,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            mRotateAnimation.setDuration(50);//动画时间
            mRotateAnimation.setFillAfter(true);
            mArrowImg.startAnimation(mRotateAnimation);
        }
        WindowManager.LayoutParams params =
                activity.getWindow().getAttributes();
        params.alpha = 1f;// 设置透明度
        activity.getWindow().setAttributes(params);
        // The listener receives null on dismissal, separately from any name it got from an item
        // click, so it has to accept a null identity.
        if (onMyItemClickListener != null) {
            onMyItemClickListener.OnIdentityPopClickListener(null);
        }

        super.dismiss();
    }

    public void setOnIdentityPopClickListener(OnIdentityPopClickListener onMyItemClickListener) {
        this.onMyItemClickListener = onMyItemClickListener;
    }

    //设置一个接口回调
    public interface OnIdentityPopClickListener {
        /**
         * Called with the clicked name, or with null when the popup is dismissed.
         */
        void OnIdentityPopClickListener(String identity);
    }
}
