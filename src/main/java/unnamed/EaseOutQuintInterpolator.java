/*
 * Ease-out quintic curve 1 + (t-1)^5: t=0 gives 0, t=0.5 gives 0.96875, t=1 gives 1.
 */
package unnamed;

import android.view.animation.Interpolator;

public final class EaseOutQuintInterpolator implements Interpolator {
  public EaseOutQuintInterpolator() {
  }

  @Override
  public float getInterpolation(float t) {
    float f;
    f = t - 1.0f;
    return f * (f * f * f * f) + 1.0f;
  }
}
