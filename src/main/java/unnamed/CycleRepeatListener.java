/*
 * Listens to the sweep animator. It reacts only to repeat events, and on each repeat it asks its
 * ArcLoadingDrawable to move to the next grow or shrink phase. Start, end and cancel events are
 * ignored.
 */
package unnamed;

import android.animation.Animator;

class CycleRepeatListener implements Animator.AnimatorListener {
	final ArcLoadingDrawable owner;

	CycleRepeatListener(ArcLoadingDrawable owner) {
		this.owner = owner;
	}

	@Override
	public void onAnimationStart(Animator animation) {

	}

	@Override
	public void onAnimationEnd(Animator animation) {

	}

	@Override
	public void onAnimationCancel(Animator animation) {

	}

	@Override
	public void onAnimationRepeat(Animator animation) {
		owner.advanceCycle();
	}
}
