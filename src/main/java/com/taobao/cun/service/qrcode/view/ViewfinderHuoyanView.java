/*
 * Inflates the viewfinder_huoyan layout into this view and slides its ray image from one view
 * height above to one view height below, over and over.
 */
package com.taobao.cun.service.qrcode.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.taobao.cun.service.qrcode.R;

public class ViewfinderHuoyanView extends RelativeLayout {
	private ImageView rayImage;
	private Animation scanAnimation;
	
	public ViewfinderHuoyanView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater mInflater = LayoutInflater.from(context);
		View view = mInflater.inflate(R.layout.viewfinder_huoyan, this, true);
		rayImage = (ImageView) view.findViewById(R.id.viewfinder_ray);
	}
	
	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		startScanAnimation();
	}

	/**
	 * onLayout can run many times, so the animation is built and started only once, using the
	 * measured height from that first layout: 1.5 s per pass, infinite repeats, easing in and out.
	 */
	private void startScanAnimation() {
		if (scanAnimation == null) {
			scanAnimation = new TranslateAnimation(0f, 0f, -getMeasuredHeight(), getMeasuredHeight());
			scanAnimation.setDuration(1500);
			scanAnimation.setFillAfter(true);
			scanAnimation.setRepeatCount(Animation.INFINITE);
			scanAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
			rayImage.startAnimation(scanAnimation);
		}
	}

	private void stopScanAnimation() {
		if (rayImage != null) {
			rayImage.clearAnimation();
		}
	}

	/**
	 * Clearing the animation on detach stops the ray from animating once the view is off screen.
	 */
	@Override
	protected void onDetachedFromWindow() {
		stopScanAnimation();
		super.onDetachedFromWindow();
	}
}
