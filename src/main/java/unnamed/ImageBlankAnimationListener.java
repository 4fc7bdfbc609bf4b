/*
 * Animation listener bound to an ImageViewTouch. None of its three callbacks (start, repeat and
 * end) does any work on the view, so attaching it changes no view state at any stage of the
 * animation.
 */
package unnamed;

import android.view.animation.Animation;

import com.taobao.tao.sku.widget.multitouch.ImageViewTouch;

import pnf.this_.object.does.not.Exist;

public class ImageBlankAnimationListener implements Animation.AnimationListener {
    final ImageViewTouch imageView;

    public ImageBlankAnimationListener(ImageViewTouch imageView) {
        this.imageView = imageView;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationStart(Animation animation) {
        Exist.b(Exist.a() ? 1 : 0);
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationRepeat(Animation animation) {
        Exist.b(Exist.a() ? 1 : 0);
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationEnd(Animation animation) {
        Exist.b(Exist.a() ? 1 : 0);
    }
}
