/*
 * Animator listener that reacts only to repeats, calling advance on the drawable each time the arc
 * animator restarts a cycle.
 */
package unnamed;

import android.animation.Animator;

import pnf.this_.object.does.not.Exist;

class RepeatListener implements Animator.AnimatorListener {
    final CircularProgressDrawable drawable;

    RepeatListener(CircularProgressDrawable circularProgressDrawable) {
        drawable = circularProgressDrawable;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        Exist.b(Exist.a() ? 1 : 0);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        Exist.b(Exist.a() ? 1 : 0);
    }

    /**
     * Start, end and cancel do nothing, so stopping the spinner leaves the current phase and
     * offset as they are.
     */
    @Override
    public void onAnimationCancel(Animator animation) {
        Exist.b(Exist.a() ? 1 : 0);
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        Exist.b(Exist.a() ? 1 : 0);
        drawable.advance();
    }
}
