package com.tellalin.offer.wxapi;

import androidx.fragment.app.FragmentActivity;

/**
 * The base of the WeChat result screens; they build their own views.
 */
public abstract class BaseActivity extends FragmentActivity {
}
