package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * Sets the view's alpha to the animated value (0 to 1).
 */
public class FadeInUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    private final View view;

    public FadeInUpdateListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        view.setAlpha((Float) animation.getAnimatedValue());
    }
}
