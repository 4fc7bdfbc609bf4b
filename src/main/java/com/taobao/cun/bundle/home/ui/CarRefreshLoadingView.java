/*
 * A pull-to-refresh header that stacks a background, a cloud strip and a car as three
 * bottom-aligned ImageViews. While the user pulls, setPullOffset slides the car in from the left
 * edge, enlarges the background and steps the cloud image's level. prepareRefresh swaps in frame
 * animations; startFinishing and reset stop them and restore the static images before running a
 * car translate animation. This view listens to both translate animations, showing itself when one
 * starts and hiding itself when one ends.
 */
package com.taobao.cun.bundle.home.ui;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.taobao.cun.ui.refreshlayout.IRefreshHeader;
import com.taobao.cun.ui.refreshlayout.IRefreshHeader.LoadingState;

import unnamed.DialogHelper;
import unnamed.AppResources2;

public class CarRefreshLoadingView extends FrameLayout implements Animation.AnimationListener, IRefreshHeader {
	private ImageView cloudView;
	private ImageView carView;
	private ImageView backgroundView;
	private Drawable carStaticDrawable;
	private AnimationDrawable carAnimDrawable;
	private Drawable backgroundDrawable;
	private Drawable cloudStaticDrawable;
	private AnimationDrawable cloudAnimDrawable;
	private int screenWidth;
	private int carStartOffset; // 小车停靠时的横向位置
	private Animation slideInAnimation, slideOutAnimation;

	// 当前的状态
	private LoadingState state = LoadingState.LoadingStateIdle;

	public CarRefreshLoadingView(Context context) {
		super(context);
		initViews(context);
	}

	public CarRefreshLoadingView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	private void initViews(Context context) {
		screenWidth = DialogHelper.getScreenWidth(context);
		carStaticDrawable = getResources().getDrawable(AppResources2.Drawable2.home_refresh_car_static);
		carAnimDrawable = (AnimationDrawable) getResources().getDrawable(AppResources2.Drawable2.pull_down_refresh_car);
		backgroundDrawable = getResources().getDrawable(AppResources2.Drawable2.home_refresh_bg);
		cloudStaticDrawable = getResources().getDrawable(AppResources2.Drawable2.pull_down_static_cloud);
		cloudAnimDrawable = (AnimationDrawable) getResources().getDrawable(AppResources2.Drawable2.pull_down_refresh_cloud);
		// Puts the car's centre at 44% of the screen width: with a 1080 px screen and a 200 px
		// car, (int)(1080 * 0.44) = 475, minus 100 gives 375.
		carStartOffset = (int) (screenWidth * 0.440) - (carStaticDrawable.getIntrinsicWidth() >> 1);

		// Moves the car from its current position leftward by exactly its intrinsic width.
		slideInAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0,
				TranslateAnimation.ABSOLUTE, -carStaticDrawable.getIntrinsicWidth(),
				TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0);
		slideInAnimation.setInterpolator(new LinearInterpolator());
		slideInAnimation.setDuration(getResources().getInteger(android.R.integer.config_mediumAnimTime));
		slideInAnimation.setAnimationListener(this);

		// Starts the car translated by carStartOffset and ends it shifted by the parent's full
		// width, so it drives off to the right.
		slideOutAnimation = new TranslateAnimation(TranslateAnimation.ABSOLUTE, carStartOffset,
				TranslateAnimation.RELATIVE_TO_PARENT, 1, TranslateAnimation.RELATIVE_TO_SELF, 0,
				TranslateAnimation.RELATIVE_TO_SELF, 0);
		slideOutAnimation.setInterpolator(new LinearInterpolator());
		slideOutAnimation.setDuration(getResources().getInteger(android.R.integer.config_mediumAnimTime));
		slideOutAnimation.setAnimationListener(this);

		backgroundView = new ImageView(context);
		backgroundView.setAdjustViewBounds(true);
		backgroundView.setImageDrawable(backgroundDrawable);
		backgroundView.setScaleType(ImageView.ScaleType.FIT_XY);
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		layoutParams.gravity = Gravity.BOTTOM;
		addView(backgroundView, layoutParams);

		cloudView = new ImageView(context);
		cloudView.setAdjustViewBounds(true);
		cloudView.setImageDrawable(cloudStaticDrawable);
		layoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		layoutParams.gravity = Gravity.BOTTOM;
		addView(cloudView, layoutParams);

		carView = new ImageView(context);
		carView.setAdjustViewBounds(true);
		carView.setImageDrawable(carStaticDrawable);
		layoutParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		layoutParams.gravity = Gravity.BOTTOM;
		addView(carView, layoutParams);

		// Stays hidden until a pull or an animation shows it.
		setVisibility(View.INVISIBLE);
	}

	@Override
	public LoadingState getState() {
		return state;
	}

	@Override
	public void setPullProgress(float percentageOfRefreshImageShowing) {
	}

	@Override
	public void setPullOffset(int offset, float percentageOfRefreshImageShowing) {
		// Pulls below half a percent count as no pull, so the header hides.
		if (percentageOfRefreshImageShowing < 0.005) {
			setVisibility(View.INVISIBLE);
		} else {
			setVisibility(View.VISIBLE);
		}
		// Maps the pull linearly from -width, car fully off the left edge, to carStartOffset. With
		// an offset of 375, a width of 200 and a pull of 0.5: (int)(575 * 0.5) - 200 = 87.
		// Offsetting by the difference from the current left keeps repeated calls from piling up.
		int xOffset = (int) ((carStartOffset + carView.getWidth()) * percentageOfRefreshImageShowing)
				- carView.getWidth();
		int diff = xOffset - carView.getLeft();
		carView.offsetLeftAndRight(diff);

		// Grows the background from 1.0 to 1.1 times its size as the pull goes from 0 to 1.
		float scale = (float) (1.0 + 0.1 * percentageOfRefreshImageShowing);
		backgroundView.setScaleX(scale);
		backgroundView.setScaleY(scale);

		// Puts the static cloud back in case prepareRefresh left the animated one showing.
		cloudView.setImageDrawable(cloudStaticDrawable);
		// Level stays 0 up to a pull of 0.3 and then rises one step per 0.125. A pull of 1.0 gives
		// (int)(0.7 * 8) = 5, and the cap of 6 only applies above about 1.05.
		int carLevel = (int) (Math.max(percentageOfRefreshImageShowing - 0.30f, 0) * 8);
		cloudView.setImageLevel(Math.min(carLevel, 6));
	}

	@Override
	public void moveBy(int delta) {
		offsetTopAndBottom(delta);
	}

	@Override
	public void reset() {
		carAnimDrawable.stop();
		cloudAnimDrawable.stop();
		// Cancels any running slide before the slide-in starts on the static car.
		carView.clearAnimation();
		carView.setImageDrawable(carStaticDrawable);
		carView.startAnimation(slideInAnimation);
		cloudView.setImageDrawable(cloudStaticDrawable);
	}

	@Override
	public void prepareRefresh() {
		// Clears any translate animation first so the frame animations play with the car where the
		// pull left it.
		carView.clearAnimation();
		carView.setImageDrawable(carAnimDrawable);
		cloudView.setImageDrawable(cloudAnimDrawable);
		carAnimDrawable.start();
		cloudAnimDrawable.start();
	}

	@Override
	public void setState(LoadingState state) {
		this.state = state;
	}

	@Override
	public void startFinishing() {
		// Set directly here, not through setState.
		state = LoadingState.LoadingStateDisappearing;
		carAnimDrawable.stop();
		cloudAnimDrawable.stop();
		carView.clearAnimation();
		carView.setImageDrawable(carStaticDrawable);
		carView.startAnimation(slideOutAnimation);
		cloudView.setImageDrawable(cloudStaticDrawable);
		// Kept visible so the slide-out is drawn. The animation listener hides it when done.
		setVisibility(View.VISIBLE);
	}

	@Override
	public void layoutView(int left, int top, int right, int bottom) {
		// Ignores the given top and pins a strip of getMinHeight pixels to the bottom edge.
		layout(left, bottom - getMinHeight(), right, bottom);
	}

	@Override
	public int getMinHeight() {
		// Uses the background's intrinsic height, or 0 when there is no background.
		return backgroundDrawable != null ? backgroundDrawable.getIntrinsicHeight() : 0;
	}

	@Override
	public void onAnimationStart(Animation animation) {
		setVisibility(View.VISIBLE);
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// Shared by both translate animations, so the view also hides after reset's slide-in ends.
		setVisibility(View.INVISIBLE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
