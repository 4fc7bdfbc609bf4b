package com.taobao.tao.sku.anim;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.view.View;
import android.view.animation.Interpolator;

/**
 * SKU 面板动画的基类：subclasses put their animators into the set (prepare); animate() resets the
 * target, prepares and starts. The setters return this, so a call chains.
 */
public abstract class BaseViewAnimator {

    private AnimatorSet mAnimatorSet = new AnimatorSet();

    private View mTarget;

    private long mDuration = 300;

    /** Adds this animation's animators to getAnimatorAgent() for the target. */
    public abstract void prepare(View target);

    public AnimatorSet getAnimatorAgent() {
        return mAnimatorSet;
    }

    public BaseViewAnimator setTarget(View target) {
        mTarget = target;
        return this;
    }

    public BaseViewAnimator setDuration(long duration) {
        mDuration = duration;
        return this;
    }

    public BaseViewAnimator setInterpolator(Interpolator interpolator) {
        mAnimatorSet.setInterpolator(interpolator);
        return this;
    }

    public BaseViewAnimator addAnimatorListener(Animator.AnimatorListener listener) {
        if (listener != null) {
            mAnimatorSet.addListener(listener);
        }
        return this;
    }

    public void cancel() {
        mAnimatorSet.cancel();
    }

    public boolean isRunning() {
        return mAnimatorSet.isRunning();
    }

    /** Puts the target back in its plain state before the animation starts. */
    public void reset(View target) {
        target.setAlpha(1);
        target.setScaleX(1);
        target.setScaleY(1);
        target.setTranslationX(0);
        target.setTranslationY(0);
        target.setRotation(0);
        target.setRotationY(0);
        target.setRotationX(0);
    }

    /**
     * Starts on a fresh set each time, so the animators of an earlier run are not played again;
     * the interpolator and listeners carry over.
     */
    public void animate() {
        if (mTarget == null) {
            return;
        }
        AnimatorSet previous = mAnimatorSet;
        mAnimatorSet = new AnimatorSet();
        mAnimatorSet.setInterpolator(previous.getInterpolator());
        if (previous.getListeners() != null) {
            for (Animator.AnimatorListener listener : previous.getListeners()) {
                mAnimatorSet.addListener(listener);
            }
        }
        previous.removeAllListeners();
        previous.cancel();
        reset(mTarget);
        prepare(mTarget);
        mAnimatorSet.setDuration(mDuration);
        mAnimatorSet.start();
    }
}
