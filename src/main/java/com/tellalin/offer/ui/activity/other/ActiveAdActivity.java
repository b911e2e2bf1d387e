/*
 * Shows a full-screen startup advertisement carousel, then opens the main screen. initView reads
 * the ad list from the launching intent, collects its picture addresses for the banner, and takes
 * the per-slide interval and the total countdown from the system config. A Timer ticks once a
 * second on its own thread; each tick updates the skip label on the UI thread and, when the
 * countdown reaches zero, moves on to MainActivity. The skip button and the confirmed close dialog
 * leave the same way through skip. The tick, skip and onDestroy share the timer field, and each of
 * them cancels it.
 */
package com.tellalin.offer.ui.activity.other;

import android.os.Build;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.radish.framelibrary.banner.ActiveBannerAdapter;
import com.radish.framelibrary.banner.BannerView;
import com.radish.framelibrary.utils.LogUtils;
import com.radish.framelibrary.utils.UiManager;
import com.radish.framelibrary.widget.GeneralDialog;
import com.tellalin.offer.MainActivity;
import com.tellalin.offer.R;
import com.tellalin.offer.base.MyBaseActivity;
import com.tellalin.offer.config.JGApplication;
import com.tellalin.offer.entity.ConfigSystem;
import com.tellalin.offer.entity.advertisement.AdvertisementBean;
import com.tellalin.offer.utlis.AdClickUitls;
import com.tellalin.offer.utlis.SharedPreferencesHelper;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class ActiveAdActivity extends MyBaseActivity {

    @BindView(R.id.id_view_pager_slide)
    BannerView mViewPagerSlide;
    @BindView(R.id.id_btn_skip)
    TextView mBtnSkip;
    @BindView(R.id.id_btn_close)
    TextView mBtnClose;
    /**
     * Ad entries passed in the intent under "content". Indices into this list match banner
     * positions, because picArrayList is filled in the same order.
     */
    private ArrayList<AdvertisementBean> content;
    /**
     * Seconds left before the automatic exit; task2 counts it down.
     */
    private int startupAdvertisingDuration;
    /**
     * Seconds each banner slide stays on screen.
     */
    private int startupAdvertisementSwitchingTime;
    ArrayList<String> picArrayList = new ArrayList<>();
    ConfigSystem configSystem;
    Timer skipTimer;

    @Override
    protected void initBundle() {

    }

    @Override
    protected int initLayout() {
        // On KitKat and later the status bar is made translucent so the ad can draw under it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        return R.layout.activity_active_ad;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {
        configSystem = JGApplication.getConfigSystem();
        // The "content" extra is required: if it is missing, content stays null and the toString
        // call below fails.
        content = (ArrayList<AdvertisementBean>) getIntent().getSerializableExtra("content");
        LogUtils.i(content.toString());
        for (int i = 0; i < content.size(); i++) {
            picArrayList.add(content.get(i).getPic());
        }
        startupAdvertisementSwitchingTime = configSystem.getData().getStartupAdvertisementSwitchingTime();
        // A zero or negative config value falls back to 4 seconds per slide.
        if (startupAdvertisementSwitchingTime < 1) {
            startupAdvertisementSwitchingTime = 4;
        }
        startupAdvertisingDuration = configSystem.getData().getStartupAdvertisingDuration();
        if (startupAdvertisingDuration < 1) {
            // Without a configured duration, the countdown covers one pass over every slide; for
            // example, 3 ads at 4 s each give 12 s.
            startupAdvertisingDuration = startupAdvertisementSwitchingTime * content.size();
        }
        setBannerAdapter(picArrayList);
        skipTimer = new Timer();

        // The first run has no delay, so the first tick decrements at once: a 12 s countdown shows
        // "11s跳过" right away.
        skipTimer.schedule(task2, 0, 1000);
        // The close button is shown only when the config's ad-block switch is on.
        if (configSystem.getData().getAdBlockSwitch())
            mBtnClose.setVisibility(View.VISIBLE);
        else
            mBtnClose.setVisibility(View.GONE);
        configSystem.getData().getVideoModule();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }

    private void setBannerAdapter(ArrayList<String> picArrayList) {
        try {
            ActiveBannerAdapter bannerAdapter = new ActiveBannerAdapter(mActivity, ImageView.ScaleType.FIT_XY, picArrayList.toArray());
            // The slide interval is converted from seconds to milliseconds for the banner.
            mViewPagerSlide.setScrollDuration(1000 * startupAdvertisementSwitchingTime, 1000);
            mViewPagerSlide.setAdapter(bannerAdapter);
            mViewPagerSlide.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    TimerTask task2 = new TimerTask() {
        @Override
        public void run() {
            // Runs on the Timer's thread, so the label update and the start of MainActivity are
            // posted to the UI thread.
            startupAdvertisingDuration--;
            String TimeSkip = String.valueOf(startupAdvertisingDuration);
            runOnUiThread(() -> mBtnSkip.setText(TimeSkip + "s跳过"));
            // When the count reaches zero, the timer is cancelled so no further ticks run, and the
            // activity hands over to MainActivity.
            if (startupAdvertisingDuration == 0) {
                skipTimer.cancel();
                runOnUiThread(() -> UiManager.startActivity(ActiveAdActivity.this, MainActivity.class));
                finish();
            }
        }
    };

    /**
     * 条目的点击事件
     *
     * @param position 位置
     */
    private void setOnItemClickListener(final int position) {
        // position is the banner's current index and is used directly as an index into content;
        // AdClickUitls carries out the click action for that entry.
        AdvertisementBean bean = content.get(position);
        AdClickUitls.AdvertisementBean(mActivity, bean);
    }

    @OnClick({R.id.id_btn_skip, R.id.id_btn_close, R.id.tvOnclick})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Closing asks for confirmation first. Confirming records the choice and then skips;
            // cancelling only dismisses the dialog and leaves the countdown running.
            case R.id.id_btn_close: {
                GeneralDialog dialog = new GeneralDialog(mActivity, android.R.style.Theme_InputMethod);
                dialog.setContentTxt("是否关闭广告。");
                dialog.setYesTxt("确定");
                dialog.setCureTxt("取消");
                dialog.setOnSureButtonClickListener(view1 -> {
                    view1.dismiss();
                    // Stores that the user closed the ad and when, under the keys "ActivePosition"
                    // and "ActiveTime".
                    SharedPreferencesHelper.saveBannerView("ActivePosition", true);
                    SharedPreferencesHelper.saveBannerViewTime("ActiveTime", System.currentTimeMillis());
                    skip();
                });
                dialog.setOnCureButtonClickListener(view1 -> view1.dismiss());
                dialog.show();
            }
            break;

            // A tap on the ad area opens the entry shown at the banner's current position.
            case R.id.tvOnclick: {
                setOnItemClickListener(mViewPagerSlide.getCurrentPosition());
            }
            break;
            case R.id.id_btn_skip: {
                skip();
            }
            break;
            default:
                break;
        }
    }

    private void skip() {
        // The timer is cancelled first so a pending tick cannot also start MainActivity.
        skipTimer.cancel();
        runOnUiThread(() -> UiManager.startActivity(ActiveAdActivity.this, MainActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        // skipTimer is null only if the activity is destroyed before initView runs. Cancelling
        // again after skip or after the countdown ends has no further effect.
        if (skipTimer != null) {
            skipTimer.cancel();
        }
        super.onDestroy();
    }

}
