/*
 * Sets the mask to GONE after its fade-out animation ends, so that it stops drawing and receiving
 * touches.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

class MaskFadeOutListener implements Animation.AnimationListener {
	final MaskLayout mask;

	MaskFadeOutListener(MaskLayout mask) {
		this.mask = mask;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
        mask.setVisibility(View.GONE);
	}
}
