/*
 * Starts an endlessly repeating animation that pulses a view's scale and wiggles its rotation
 * within each cycle of the given duration.
 */
package com.tellalin.offer.utlis;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.View;

public class TextAnimation {

	/**
	 * 无限循环的缩放加抖动动画
	 *
	 * @param view     要动画的元素
	 * @param from     第一段缩放的尺寸
	 * @param to       放大最大的尺寸
	 * @param angle    抖动的角度
	 * @param duration 动画的时长
	 */
	public static void startShakeByProperty(View view, float from, float to, float angle, long duration) {
		// A null view returns silently without creating an animator.
		if (null == view) {
			return;
		}
		// X and Y use the same keyframes, so the view scales uniformly. With from=0.9, to=1.1 and
		// duration=1000, the view shrinks to 0.9 by 250 ms, grows to 1.1 by 500 ms, holds until
		// 750 ms, then returns to 1 at 1000 ms.
		PropertyValuesHolder holderX = PropertyValuesHolder.ofKeyframe(View.SCALE_X,
				Keyframe.ofFloat(0f, 1f),
				Keyframe.ofFloat(0.25f, from),
				Keyframe.ofFloat(0.5f, to),
				Keyframe.ofFloat(0.75f, to),
				Keyframe.ofFloat(1f, 1f)
		);
		PropertyValuesHolder holderY = PropertyValuesHolder.ofKeyframe(View.SCALE_Y,
				Keyframe.ofFloat(0f, 1f),
				Keyframe.ofFloat(0.25f, from),
				Keyframe.ofFloat(0.5f, to),
				Keyframe.ofFloat(0.75f, to),
				Keyframe.ofFloat(1f, 1f)
		);
		// Rotation flips between -angle and +angle every tenth of the cycle and starts and ends at
		// 0. Together with scale starting and ending at 1, each repeat joins the previous one
		// without a jump.
		PropertyValuesHolder holder3 = PropertyValuesHolder.ofKeyframe(View.ROTATION,
				Keyframe.ofFloat(0f, 0f),
				Keyframe.ofFloat(0.1f, -angle),
				Keyframe.ofFloat(0.2f, angle),
				Keyframe.ofFloat(0.3f, -angle),
				Keyframe.ofFloat(0.4f, angle),
				Keyframe.ofFloat(0.5f, -angle),
				Keyframe.ofFloat(0.6f, angle),
				Keyframe.ofFloat(0.7f, -angle),
				Keyframe.ofFloat(0.8f, angle),
				Keyframe.ofFloat(0.9f, -angle),
				Keyframe.ofFloat(1f, 0f)
		);
		ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, holderX, holderY, holder3);
		animator.setDuration(duration);
		// The animator repeats forever and is not returned, so this method offers the caller no
		// handle to stop it.
		animator.setRepeatCount(ValueAnimator.INFINITE);
		animator.start();
	}
}
