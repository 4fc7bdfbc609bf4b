/*
 * Slides a view down into place by turning the animated fraction into a negative top margin. A
 * height of 400 at fraction 0.25 gives -300, and fraction 1 gives 0.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

public final class SlideInAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    final View target;

    public SlideInAnimatorListener(View target) {
        this.target = target;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // A view not yet measured uses 2048 px as its height.
        int height = target.getHeight() > 0 ? target.getHeight() : 2048;
        Float fraction = (Float) animation.getAnimatedValue();
        ((ViewGroup.MarginLayoutParams) target.getLayoutParams()).topMargin = (int) ((1 - fraction) * -height);
        target.requestLayout();
    }
    
}
