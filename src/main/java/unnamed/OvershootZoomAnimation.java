/*
 * Two-phase transform driven by an AnimationGeometry: it first zooms a square up with overshoot at
 * the start point, then shrinks it while sliding it to the end point. The geometry is read every
 * frame, so changed points take effect at once.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.Transformation;

public class OvershootZoomAnimation extends Animation {
  private AnimationGeometry geometry;

  public OvershootZoomAnimation(AnimationGeometry geometry) {
    this.geometry = geometry;
  }

  private float sqrtOf(float i) {
    // The absolute value keeps sqrt defined for negative inputs.
    return (float) (Math.sqrt(Math.abs(i)));
  }

  private OvershootInterpolator interpolator;

  public static interface AnimationGeometry {
    public int getStartX();

    public int getStartY();

    public int getEndX();

    public int getEndY();

    public int getSize();
  }

  @Override
  protected void applyTransformation(float interpolatedTime, Transformation t) {
    // first 40%: overshooting zoom-in in place; rest: shrink while moving to the end point
    if (interpolatedTime < 0.4f) {
      float x = interpolatedTime / 0.4f;
      if (interpolator == null) {
        interpolator = new OvershootInterpolator();
      }
      // Overshoot interpolation lets the scale rise above 1.3 before settling at 1.3 when x
      // reaches 1.
      float scale = 1.3f * interpolator.getInterpolation(x);
      // Scaling pivots on the centre of the size-by-size square.
      t.getMatrix().setScale(scale, scale, geometry.getSize() >> 1, geometry.getSize() >> 1);
      t.getMatrix().postTranslate(geometry.getStartX(), geometry.getStartY());
    } else {
      float x = (interpolatedTime - 0.4f) / 0.6f;
      // The scale falls linearly from 1.3 to about 1.0; at interpolatedTime 0.7, x is 0.5 and the
      // scale is about 1.15.
      float scale = 1.3f - 0.29999995f * x;
      t.getMatrix().setScale(scale, scale);
      int currentX = (int) (geometry.getStartX() + (geometry.getEndX() - geometry.getStartX()) * x);
      // The square root makes vertical travel lead: at x = 0.25, y has covered half the distance
      // while x has covered a quarter.
      int currentY = (int) (geometry.getStartY() + sqrtOf(x)
          * (geometry.getEndY() - geometry.getStartY()));
      t.getMatrix().postTranslate(currentX, currentY);
    }
  }

  @Override
  public boolean willChangeBounds() {
    return true;
  }
}
