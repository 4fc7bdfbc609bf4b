/*
 * Owns the pull-to-refresh header for the controller. The constructor builds the header view,
 * measures it once and records that height as both the header height and the default height. It
 * hides the header with a negative top padding and prepares the arrow's flip and flip-back
 * rotations. The controller then reads the heights and the padding from here, sets the padding
 * while dragging, and calls updateState on each state change to switch the arrow, spinner, text
 * and rotation.
 */
package android.taobao.listview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

public class DownRefreshHeadViewManager {

	private DownRefreshHeadView headView;
	private LayoutInflater inflater;
	private ImageView arrowImage;
	private ProgressBar progressBar;
	private TextView stateText;
	/**
	 * Measured once in the constructor and never re-measured, so later layout changes do not
	 * update it.
	 */
	private int headerHeight;
	/**
	 * The scaled drag distance at which the controller switches to release to refresh.
	 */
	private int defaultHeight;
	private int headerWidth;

	// 下拉刷新的动画
	private RotateAnimation rotateUpAnimation;
	private RotateAnimation rotateDownAnimation;

	public DownRefreshHeadViewManager(Context context, Drawable drawable,
			ProgressBar progressBar, View refreshTips) {
		inflater = LayoutInflater.from(context);
		// 获得头
		headView = new DownRefreshHeadView(context, drawable, progressBar,
				refreshTips);
		// 获得箭头和进度条
		arrowImage = headView.getArrow();
		this.progressBar = headView.getProgressbar();
		stateText = headView.getrefreshStateText();

		// 为头试图布局设置测量模式
		measureView(headView);
		// 头高度
		headerHeight = headView.getMeasuredHeight();
		// Equal to the measured height, so the threshold is reached when the header is fully
		// shown.
		defaultHeight = headerHeight;
		// 头的宽
		headerWidth = headView.getMeasuredWidth();
		// A top padding of minus the height moves the content fully out of view.
		headView.setPadding(0, -1 * headerHeight, 0, 0);
		headView.invalidate(); // redraw

		// Turns the arrow 180 degrees about its centre in 250 ms; fillAfter keeps it flipped after
		// the animation ends, and rotateDownAnimation below turns it back in 200 ms.
		rotateUpAnimation = new RotateAnimation(0.0f, -180.0f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		rotateUpAnimation.setInterpolator(new LinearInterpolator());
		rotateUpAnimation.setDuration(250);
		rotateUpAnimation.setFillAfter(true);

		rotateDownAnimation = new RotateAnimation(-180.0f, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		rotateDownAnimation.setInterpolator(new LinearInterpolator());
		rotateDownAnimation.setDuration(200);
		rotateDownAnimation.setFillAfter(true);
		Log.v("size", "width:" + headerWidth + " height:" + headerHeight);
	}

	public View getView() {
		return headView;
	}

	/**
	 * 为最头部布局设置特殊的测量模式
	 * 
	 * @param child
	 */
	public void measureView(View child) {
		ViewGroup.LayoutParams p = child.getLayoutParams();
		if (p == null) {
			p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		// 以下为设定宽的测量模式
		int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, p.width);
		// 以下为设定高的测量模式
		int lpHeight = p.height;
		int childHeightSpec;
		if (lpHeight > 0) {
			childHeightSpec = View.MeasureSpec.makeMeasureSpec(lpHeight,
					View.MeasureSpec.EXACTLY);
		} else {
			childHeightSpec = View.MeasureSpec.makeMeasureSpec(0,
					View.MeasureSpec.UNSPECIFIED);
		}
		// 给View设置尺寸和测量模式
		child.measure(childWidthSpec, childHeightSpec);
	}

	public void setPaddingValues(int left, int top, int right, int bottom) {
		headView.setPadding(left, top, right, bottom);
	}

	public int getTopPadding() {
		return headView.getPaddingTop();
	}

	public int getHeaderHeight() {
		return headerHeight;
	}

	public int getDefaultHeight() {
		Log.d("111", "111");
		return defaultHeight;
	}

	/**
	 * Each case sets the views for one controller state. Clearing the animation before starting a
	 * new one replaces any rotation still running.
	 */
	public void updateState(int state, boolean isReleased) {
		switch (state) {
		case 0: // 松开刷新
			arrowImage.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);
			stateText.setVisibility(View.VISIBLE);

			arrowImage.clearAnimation();
			arrowImage.startAnimation(rotateUpAnimation);
			stateText.setText("松开刷新");

			Log.v("listview", "当前状态，松开刷新");
			break;
		// Done only stops the rotation; visibility and text keep whatever the previous state set.
		case 3: // 完成
			arrowImage.clearAnimation();
			Log.v("listview", "当前状态，done");
			break;
		case 1: // 下拉刷新
			progressBar.setVisibility(View.GONE);
			stateText.setVisibility(View.VISIBLE);
			arrowImage.clearAnimation();
			arrowImage.setVisibility(View.VISIBLE);

			// The arrow turns back only if it had been flipped by state 0; otherwise only the text
			// is set.
			if (isReleased) {
				arrowImage.clearAnimation();
				arrowImage.startAnimation(rotateDownAnimation);
				stateText.setText("下拉刷新");
			} else {
				stateText.setText("下拉刷新");
			}
			Log.v("listview", "当前状态，下拉刷新");
			break;
		case 2: // 正在刷新
			progressBar.setVisibility(View.VISIBLE);
			arrowImage.clearAnimation();
			arrowImage.setVisibility(View.GONE);
			stateText.setText("正在刷新");
			Log.v("listview", "当前状态,正在刷新...");
			break;
		}
	}
}
