package com.tellalin.offer.utlis;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.tellalin.offer.config.JGApplication;

/**
 * 获取验证码的倒计时：while it runs the button is disabled and shows the seconds left; the time left
 * is kept in JGApplication so a reopened screen can go on counting.
 */
public class CountDownTimerUtils extends CountDownTimer {

    private final TextView mTextView;
    private final CharSequence mText;

    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        mTextView = textView;
        mText = textView.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        JGApplication.millisUntilFinished = millisUntilFinished;
        mTextView.setEnabled(false);
        mTextView.setText(millisUntilFinished / 1000 + "秒后重新获取");
    }

    @Override
    public void onFinish() {
        JGApplication.millisUntilFinished = 60000;
        mTextView.setText(mText);
        mTextView.setEnabled(true);
    }
}
