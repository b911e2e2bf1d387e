/*
 * Pages through images listed in the "img_list" extra, starting at "position", and shows a
 * "current/total" counter. The user can delete the shown image after confirming in a dialog.
 * mPosition follows the selected page and is the index that gets removed. Leaving through the back
 * icon or the back key returns the possibly shortened list to the caller in the launching Intent
 * with result code 11, and deleting the last image does the same.
 */
package com.tellalin.offer.ui.activity.other;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.radish.framelibrary.widget.GeneralDialog;
import com.tellalin.offer.R;
import com.tellalin.offer.adapter.ViewPagerAdapter;
import com.tellalin.offer.base.MyBaseActivity;

import java.util.ArrayList;

public class PlusImageActivity extends MyBaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {

    private ViewPager viewPager;
    private ViewPagerAdapter mAdapter;
    private ArrayList<String> imgList;
    private TextView positionTv;
    /**
     * Kept in step with the selected page by onPageSelected, and used as the index to delete.
     */
    private int mPosition;

    @Override
    protected void initBundle() {

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_plus_image;
    }

    @Override
    protected void initView() {

        imgList = getIntent().getStringArrayListExtra(
                "img_list");
        mPosition = getIntent().getIntExtra("position", 0);
        // These views are found directly by id instead of through binding fields.
        viewPager = findViewById(R.id.viewPager);
        positionTv = findViewById(R.id.position_tv);
        findViewById(R.id.rl_go_back).setOnClickListener(this);
        findViewById(R.id.delete_iv).setOnClickListener(this);
        viewPager.addOnPageChangeListener(this);
        mAdapter = new ViewPagerAdapter(this, imgList);
        viewPager.setAdapter(mAdapter);
        // The counter uses the same zero-based start index, so position 0 of 4 images shows "1/4".
        positionTv.setText((mPosition + 1) + "/" + imgList.size());
        viewPager.setCurrentItem(mPosition);
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        this.mPosition = position;
        positionTv.setText((position + 1) + "/" + imgList.size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_go_back:
                back();

                break;
            case R.id.delete_iv:
                deletePic();
                break;
            default:
                break;
        }
    }

    private void deletePic() {
        GeneralDialog dialog = new GeneralDialog(mActivity, android.R.style.Theme_InputMethod);

        dialog.setContentTxt("要删除这张图片吗?");
        dialog.setYesTxt("确定");
        dialog.setCureTxt("取消");
       // Confirming removes the shown entry from imgList, which is the list given to the adapter,
       // then updates the pager and the counter.
       dialog.setOnSureButtonClickListener(v -> {

                imgList.remove(mPosition);
                setPosition();
               dialog.dismiss();
         });

        // Cancel only closes the dialog and leaves the list unchanged.
        dialog.setOnCureButtonClickListener(Dialog::dismiss);
        dialog.show();
    }

    private void setPosition() {
        // Deleting the only image returns an empty list to the caller and closes the screen.
        if (imgList.size() == 0) {
            back();
        } else {
            // Keeps the index inside the list: deleting index 3 of 4 images leaves 3, so mPosition
            // drops to 2 and the counter shows "3/3". Deleting index 1 of 4 keeps mPosition at 1,
            // which now shows the next image as "2/3".
            if (mPosition >= imgList.size()) {
                mPosition = imgList.size() - 1;
            }
            // Notifying first lets the pager see the new count before it moves to the adjusted
            // index.
            mAdapter.notifyDataSetChanged();
            positionTv.setText((mPosition + 1) + "/" + imgList.size());
            viewPager.setCurrentItem(mPosition);
        }
    }

    private void back() {
        // Puts the current list back into the launching Intent under the same key, and the caller
        // receives it with result code 11.
        Intent intent = getIntent();
        intent.putStringArrayListExtra("img_list", imgList);
        setResult(11, intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every back key press goes through back(), so the caller always gets the list. Returning
        // true skips the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
