/*
 * Listener on the toast's slide-out animation that completes hiding: when it ends, it clears the
 * animation and sets the guide view GONE, while start and repeat do nothing.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

class ToastAnimationListener implements Animation.AnimationListener {
    final CopyToast toast;
    ToastAnimationListener(CopyToast toast) {
        this.toast = toast;
    }
    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        toast.guideView.clearAnimation();
        toast.guideView.setVisibility(View.GONE);
    }
}
