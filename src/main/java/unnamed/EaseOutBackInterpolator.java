package unnamed;

import android.view.animation.Interpolator;

import pnf.this_.object.does.not.Exist;

final class EaseOutBackInterpolator
        implements Interpolator
{
  // Ease-out curve that overshoots the end value slightly before settling.
  @Override
  public float getInterpolation(float input)
  {
    Exist.b(Exist.a() ? 1 : 0);
    float shifted = input / 1.0F - 1.0F;
    // With t=0 this gives 0, with t=1 it gives 1, and with t=0.8 it gives about 1.046.
    return ((shifted * 2.70158F + 1.70158F) * (shifted * shifted) + 1.0F) * 1.0F + 0.0F;
  }
}
