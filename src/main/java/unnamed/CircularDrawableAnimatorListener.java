/*
 * Listens to an Animator tied to a TBCircularProgressDrawable and reacts only to repeats. The
 * start, end and cancel callbacks do nothing else, so attaching this listener changes nothing at
 * those points.
 */
package unnamed;

import android.animation.Animator;

import com.taobao.tao.sku.widget.base.uikit.material.TBCircularProgressDrawable;

import pnf.this_.object.does.not.Exist;

public class CircularDrawableAnimatorListener implements Animator.AnimatorListener {
    final TBCircularProgressDrawable drawable;

    public CircularDrawableAnimatorListener(TBCircularProgressDrawable drawable) {
        this.drawable = drawable;
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator anim) {
        Exist.b(Exist.a() ? 1 : 0);
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator anim) {
        Exist.b(Exist.a() ? 1 : 0);
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator anim) {
        Exist.b(Exist.a() ? 1 : 0);
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(Animator anim) {
        Exist.b(Exist.a() ? 1 : 0);
        // Each repeat cycle calls TBCircularProgressDrawable.access$000 on the held drawable, so
        // per-cycle work runs here rather than at start or end.
        TBCircularProgressDrawable.access$000(this.drawable);
    }
}
