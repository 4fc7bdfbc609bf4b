/*
 * Animation listener that, at start, works out where the zoom animation begins and ends and stores
 * those points on the activity, then hides the animated view when the animation ends.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.taobao.cun.bundle.detail.activity.BizDetailActivity;

public class DetailAnimationListener implements Animation.AnimationListener {

	final BizDetailActivity activity;
	final int size;

	public DetailAnimationListener(BizDetailActivity activity, int size) {
		this.activity = activity;
		this.size = size;
	}

	@Override
	public void onAnimationStart(Animation arg0) {
		int[] screenSize = new int[] { 0, 0 };
		UiUtils.fillScreenSize(screenSize, ActivityStack.getTopActivity());
		// The start point centres a size-by-size square on the screen; for example, a 1080x1920
		// screen with size 200 gives a start of (440, 860).
		BizDetailActivity.setAnimStartX(activity, (screenSize[0] - size) >> 1);
		BizDetailActivity.setAnimStartY(activity, (screenSize[1] - size) >> 1);
		int[] loc = new int[] { 0, 0 };
		BizDetailActivity.getAnimView(activity).getLocationOnScreen(loc);
		// The animated view's on-screen y is used as an offset and subtracted from the target's
		// in-window y, so a target at y 500 with an offset of 60 ends at 440.
		int statusBarHeight = loc[1];
		loc = new int[] { 0, 0 };
		BizDetailActivity.getAnimTarget(activity).getLocationInWindow(loc);
		BizDetailActivity.setAnimEndX(activity, loc[0]);
		BizDetailActivity.setAnimEndY(activity, loc[1] - statusBarHeight);
	}

	@Override
	public void onAnimationEnd(Animation arg0) {
		BizDetailActivity.getAnimView(activity).setVisibility(View.GONE);
	}

	@Override
	public void onAnimationRepeat(Animation arg0) {

	}

}
