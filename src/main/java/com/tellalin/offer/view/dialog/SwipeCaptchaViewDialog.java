/*
 * Treats the seek bar's progress as the piece's x offset in pixels and gives the gap a random x
 * offset. The two are compared only when the finger lifts. reset() sets the bar's max to picture
 * width minus piece width, so the piece can travel exactly to the picture's right edge. It runs
 * whenever the picture's width changes and after each failed try. On success the dialog is
 * dismissed first, and the listener is called only if one was set.
 */
package com.tellalin.offer.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;

import com.radish.framelibrary.utils.ToastUtil;
import com.tellalin.offer.R;

import java.util.Random;

/**
 * 滑动验证：图片上随机位置有一个缺口，拖动进度条把方块移进缺口。
 * 松手时方块离缺口不超过几个像素即成功（关闭并通知调用方），否则提示失败并换一个缺口重来。
 */
public class SwipeCaptchaViewDialog extends Dialog {
    private View mPictureView;
    private View mGapView;
    private View mPieceView;
    private SeekBar mSeekBar;
    private int mGapX;
    private final int mTolerance;
    private final Random mRandom = new Random();
    private OnSuccessClickListener onSuccessClickListener;

    public SwipeCaptchaViewDialog(@NonNull Context context) {
        super(context, R.style.DialogTheme);
        setContentView(R.layout.layout_dialog_swipe_captcha);
        // 4 dp in px; at density 3 the piece must land within 12 px of the gap on either side.
        mTolerance = (int) (4 * context.getResources().getDisplayMetrics().density);
        mPictureView = findViewById(R.id.id_fl_captcha);
        mGapView = findViewById(R.id.id_view_gap);
        mPieceView = findViewById(R.id.id_view_piece);
        mSeekBar = findViewById(R.id.id_sb_captcha);
        // 图片量出宽度后才知道方块能走多远，宽度变了就重新出题
        mPictureView.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            // Only width changes count. The first layout, going from 0 to the real width, sets up
            // the first puzzle, and later layouts at the same width keep the current one.
            if (right - left != oldRight - oldLeft) {
                reset();
            }
        });
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // 进度即方块向右移动的像素
                mPieceView.setTranslationX(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (Math.abs(seekBar.getProgress() - mGapX) <= mTolerance) {
                    ToastUtil.showShort(getContext(), "验证成功");
                    dismiss();
                    if (onSuccessClickListener != null) {
                        onSuccessClickListener.OnSuccessClickListener();
                    }
                } else {
                    ToastUtil.showShort(getContext(), "验证失败，请重试");
                    reset();
                }
            }
        });
    }

    /**
     * 缺口放在右侧三分之二里的随机位置，方块回到最左边
     */
    private void reset() {
        int max = mPictureView.getWidth() - mPieceView.getWidth();
        mSeekBar.setMax(max);
        // With max 300, max / 3 is 100 and nextInt(201) adds 0 to 200, so the gap lands anywhere
        // from 100 to 300 px inclusive.
        mGapX = max / 3 + mRandom.nextInt(max - max / 3 + 1);
        mGapView.setTranslationX(mGapX);
        // Changing progress back to 0 fires onProgressChanged, which moves the piece back to the
        // left edge.
        mSeekBar.setProgress(0);
    }

    public void setOnSuccessClickListener(OnSuccessClickListener onSuccessClickListener) {
        this.onSuccessClickListener = onSuccessClickListener;
    }

    public interface OnSuccessClickListener {
        void OnSuccessClickListener();
    }
}
