/*
 * An ImageView that turns its image around its own centre between startRotationAnimation and
 * stopRotationAnimation. It makes one full turn per second at a steady speed and repeats without
 * end.
 */
package com.taobao.cun.bundle.addressmanager.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

/**
 * Loading indicator of the station bind page: spins its image while a request is in flight.
 */
public class LoadingView extends ImageView {

	private RotateAnimation rotation;

	public LoadingView(Context context) {
		super(context);
	}

	public LoadingView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public LoadingView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void startRotationAnimation() {
		// The animation is built on the first start and reused, so each later start restarts the
		// same object.
		if (rotation == null) {
			rotation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f,
					Animation.RELATIVE_TO_SELF, 0.5f);
			rotation.setDuration(1000);
			rotation.setRepeatCount(Animation.INFINITE);
			rotation.setInterpolator(new LinearInterpolator());
		}
		startAnimation(rotation);
	}

	public void stopRotationAnimation() {
		// Clearing the view's animation stops the spin and draws the image unrotated again.
		clearAnimation();
	}
}
