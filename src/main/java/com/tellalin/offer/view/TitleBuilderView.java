/*
 * Looks up the title bar's five views by id once, in the constructor. Each setter then changes one
 * of them and returns this, so calls can be chained. The given view tree must contain all five
 * ids, since the setters use their view without a null check. The right text and right image
 * setters only ever make their view visible; hiding one again takes the exposed getters.
 */
package com.tellalin.offer.view;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tellalin.offer.R;

/**
 * 标题栏：找出页面里 &lt;include layout="@layout/layout_title_bar"/&gt; 的各个控件，链式设置。
 * 左边图片、右边文字和右边两张图片开始时都隐藏，设置了才显示。
 */
public class TitleBuilderView {

    private ImageView left_imageview;
    private TextView middle_textview;
    private TextView right_textview;
    private ImageView right_imageview1;
    private ImageView right_imageview2;

    public TitleBuilderView(Activity activity) {
        // Searching from the decor view finds the title bar wherever it sits in the activity's
        // content.
        this(activity.getWindow().getDecorView());
    }

    public TitleBuilderView(View view) {
        left_imageview = view.findViewById(R.id.title_left_imageview);
        middle_textview = view.findViewById(R.id.title_middle_textview);
        right_textview = view.findViewById(R.id.title_right_textview);
        right_imageview1 = view.findViewById(R.id.title_right_imageview1);
        right_imageview2 = view.findViewById(R.id.title_right_imageview2);
    }

    /**
     * 0 表示不要返回图片
     */
    public TitleBuilderView setLeftImageRes(int resId) {
        // Any id above zero shows and sets the image; zero or below hides it with GONE, so it
        // takes up no space.
        left_imageview.setVisibility(resId > 0 ? View.VISIBLE : View.GONE);
        if (resId > 0) {
            left_imageview.setImageResource(resId);
        }
        return this;
    }

    public TitleBuilderView setMiddleTitleText(String text) {
        middle_textview.setText(text);
        return this;
    }

    public TitleBuilderView setRightText(String text) {
        right_textview.setVisibility(View.VISIBLE);
        right_textview.setText(text);
        return this;
    }

    public TitleBuilderView setRightImageRes1(int resId) {
        right_imageview1.setVisibility(View.VISIBLE);
        right_imageview1.setImageResource(resId);
        return this;
    }

    public TitleBuilderView setRightImageRes2(int resId) {
        right_imageview2.setVisibility(View.VISIBLE);
        right_imageview2.setImageResource(resId);
        return this;
    }

    public TitleBuilderView setLeftTextOrImageListener(View.OnClickListener listener) {
        // Attaches to the left image, the only left-side view this class holds.
        left_imageview.setOnClickListener(listener);
        return this;
    }

    public TitleBuilderView setRightTextListener(View.OnClickListener listener) {
        right_textview.setOnClickListener(listener);
        return this;
    }

    public TitleBuilderView setRightImage1Listener(View.OnClickListener listener) {
        right_imageview1.setOnClickListener(listener);
        return this;
    }

    public TitleBuilderView setRightImage2Listener(View.OnClickListener listener) {
        right_imageview2.setOnClickListener(listener);
        return this;
    }

    /**
     * Gives direct access for changes the setters don't cover, such as hiding the view again or
     * changing its style.
     */
    public TextView getRight_textview() {
        return right_textview;
    }

    public ImageView getRight_imageview2() {
        return right_imageview2;
    }
}
