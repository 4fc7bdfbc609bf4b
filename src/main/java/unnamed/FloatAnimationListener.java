/*
 * Animation callback for the floating panel. When the animation it is attached to ends, it
 * dismisses the FloatFragment, so removal waits until the animation has played. Start and repeat
 * events are ignored.
 */
package unnamed;

import android.view.animation.Animation;

import com.taobao.android.detail.kit.fragment.FloatFragment;

/**
 * @Description: 悬浮窗的弹出和收起动画的回调事件
 */

public class FloatAnimationListener implements Animation.AnimationListener{

    final FloatFragment fragment;

    public FloatAnimationListener(FloatFragment floatFragment){
        this.fragment = floatFragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.fragment.dismiss();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
