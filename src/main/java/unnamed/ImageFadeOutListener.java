/*
 * Clears the background drawable of the target owner's view when an animation ends, but only if
 * the owner's fade mode is non-zero.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.ImageView;

import pnf.this_.object.does.not.Exist;

class ImageFadeOutListener extends AnimatorListenerAdapter {
    final ImageUrlFeature.PhenixTarget target;

    ImageFadeOutListener(ImageUrlFeature.PhenixTarget phenixTarget) {
        this.target = phenixTarget;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        Exist.b(Exist.a() ? 1 : 0);
        // Mode 0 leaves the background in place; the cast requires the owner's view to be an
        // ImageView.
        if (ImageUrlFeature.getFadeMode(this.target.owner) != 0) {
            ((ImageView) this.target.owner.getView()).setBackgroundDrawable(null);
        }
    }
}
