package com.tellalin.offer.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import org.greenrobot.eventbus.EventBus;

/**
 * The base of the app's screens. Extends the support AppCompatActivity (a FragmentActivity) because
 * the video player finds its activity only through that type for full screen.
 */
public abstract class MyBaseActivity extends AppCompatActivity {

    protected Activity mActivity;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        setContentView(initLayout());
        unbinder = ButterKnife.bind(this);
        if (registerEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // initView sets what initTitle reads, initTitle what initData reads, and initListener uses
        // what the others create.
        initBundle();
        initView();
        initTitle();
        initData();
        initListener();
    }

    protected abstract int initLayout();

    protected abstract void initBundle();

    protected abstract void initTitle();

    protected abstract void initView();

    protected abstract void initData();

    protected void initListener() {
    }

    protected boolean registerEventBus() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
