/*
 * Gives OvershootZoomAnimation its start and end points, read from the activity on every call,
 * plus a size fixed at construction.
 */
package unnamed;

import com.taobao.cun.bundle.detail.activity.BizDetailActivity;

public class DetailAnimationGeometry implements
		OvershootZoomAnimation.AnimationGeometry {

	final BizDetailActivity activity;
	final int size;

	public DetailAnimationGeometry(BizDetailActivity activity, int size) {
		this.activity = activity;
		this.size = size;
	}

	@Override
	public int getStartX() {
		// The points are read per call rather than cached, so values that
		// DetailAnimationListener.onAnimationStart stores apply to the frames that follow.
		return BizDetailActivity.getAnimStartX(activity);
	}

	@Override
	public int getStartY() {
		return BizDetailActivity.getAnimStartY(activity);
	}

	@Override
	public int getEndX() {
		return BizDetailActivity.getAnimEndX(activity);
	}

	@Override
	public int getEndY() {
		return BizDetailActivity.getAnimEndY(activity);
	}

	@Override
	public int getSize() {
		return size;
	}

}
