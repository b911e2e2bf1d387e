/*
 * Shows three fixed labels in a drop-down popup below an anchor view. The content slides down into
 * place and an optional arrow image flips while the popup is open. The constructor builds the
 * window, the list and its adapter once. show() sizes and opens the popup and turns the arrow to
 * 180 degrees, and dismiss() turns the arrow back and resets the activity window alpha. Item
 * clicks from the adapter go to whichever listener was last set through
 * setEquipmentPopClickListener.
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

import com.radish.framelibrary.utils.ScreenUtil;
import com.tellalin.offer.R;
import com.tellalin.offer.adapter.mine.SelectionStateListAdapter;

import java.util.ArrayList;
import java.util.List;

public class EquipmentTypePopupWindow extends PopupWindow {
    private View conentView;
    private Activity activity;
    private ImageView mArrowImg;
    /**
     * May be null, and can be set or replaced after construction because the adapter callback
     * reads this field at click time.
     */
    OnEquipmentPopClickListener onMyItemClickListener;
    private SelectionStateListAdapter mClassifyAdapter;
    private List<String> mClassifyDatas = new ArrayList<>();
    /**
     * Holds the latest arrow animation; show() and dismiss() each replace it with a new one.
     */
    private RotateAnimation mRotateAnimation;
    private ListView mSelectLv;

    public EquipmentTypePopupWindow(final Activity context, ImageView imageView) {
        this.activity = context;
        this.mArrowImg = imageView;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        conentView = inflater.inflate(R.layout.item_layout_popup_list, null);
        mSelectLv = conentView.findViewById(R.id.id_list_popup);
        // The popup height is three fifths of the display height, for example 1920 px gives 1152.
        // The same value is the slide distance, so the content starts fully above its final
        // position.
        int h = ScreenUtil.getDisplayHeight(context) * 3 / 5;
        // Moves only on the Y axis, from -h up to 0, so the content slides down into place over
        // 500 ms.
        TranslateAnimation animation = new TranslateAnimation(0, 0, -h, 0);
        animation.setDuration(500);
        // 设置弹出窗体的View
        this.setContentView(conentView);
        // 设置弹出窗体的宽
        this.setWidth(ScreenUtil.getDisplayWidth(context));
        // 设置弹出窗体的高
        this.setHeight(h);
        // 设置弹出窗体的半透明背景
        this.setBackgroundDrawable(new ColorDrawable(0x55000000));
        this.update();
        // 设置输入法模式
        this.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        this.setTouchable(true);
        this.setOutsideTouchable(false);
        // Focusable so the popup window takes key and touch input for its list instead of the
        // activity underneath.
        this.setFocusable(true);


        mClassifyDatas.add("全部");
        mClassifyDatas.add("供应");
        mClassifyDatas.add("采购");

        mClassifyAdapter = new SelectionStateListAdapter(context, mClassifyDatas);

        mSelectLv.setAdapter(mClassifyAdapter);
        // The slide is set and started here in the constructor, not in show(), so it belongs to
        // construction of the popup.
        conentView.setAnimation(animation);
        conentView.startAnimation(animation);

        // Passes the id and name from the adapter through unchanged; a click does nothing when no
        // listener has been set.
        mClassifyAdapter.setOnMyItemClickListener(new SelectionStateListAdapter.OnMyItemClickListener() {
            @Override
            public void OnMyItemClickListener(String classifyId, String classifyName) {
                if (onMyItemClickListener != null) {
                    onMyItemClickListener.OnEquipmentPopClickListener(classifyId, classifyName);
                }
            }
        });
    }

    /**
     * Acts only when the popup is not already showing, so repeated calls neither restart the arrow
     * animation nor show the popup again.
     */
    public void show(final View anchor, int xoff,int yoff) {
        if (!this.isShowing()) {
            // On API 24 and above the height is recomputed to run from the anchor's visible bottom
            // to the screen bottom, less one pixel; for example screen 1920 and anchor bottom 300
            // give 1619. Below 24 the constructor's three-fifths height is kept.
            if (Build.VERSION.SDK_INT >= 24) {//7.0以上情况特殊处理
                Rect visibleFrame = new Rect();
                anchor.getGlobalVisibleRect(visibleFrame);
                int height =
                        anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom - 1;
                setHeight(height);
            }
            // 以下拉方式显示在锚点的左边,与之左边对齐
            if (mArrowImg != null) {
                // Rotates around the image centre; fillAfter keeps the arrow flipped after the 50
                // ms run.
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
     * Overridden so that closing goes through the arrow reset and the window alpha reset before
     * the base class removes the popup.
     */
    @Override
    public void dismiss() {
        if (mArrowImg != null) {
            // Running from -180 to 0 leaves the arrow at its unrotated position, replacing the
            // 180-degree state kept by fillAfter in show().
            mRotateAnimation = new RotateAnimation(-180, 0,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            mRotateAnimation.setDuration(50);//动画时间
            mRotateAnimation.setFillAfter(true);
            mArrowImg.startAnimation(mRotateAnimation);
        }
        WindowManager.LayoutParams params =
                activity.getWindow().getAttributes();
        // Sets the host activity window to fully opaque.
        params.alpha = 1f;// 设置透明度
        activity.getWindow().setAttributes(params);

        super.dismiss();
    }


    public void setEquipmentPopClickListener(OnEquipmentPopClickListener onMyItemClickListener) {
        this.onMyItemClickListener = onMyItemClickListener;
    }

    //设置一个接口回调
    public interface OnEquipmentPopClickListener {
        /**
         * Receives the id and name reported by the adapter for the clicked row.
         */
        void OnEquipmentPopClickListener(String classifyId, String classifyName);
    }

}
