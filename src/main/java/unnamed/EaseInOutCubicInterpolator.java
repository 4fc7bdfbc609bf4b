package unnamed;

import android.view.animation.Interpolator;

import pnf.this_.object.does.not.Exist;

final class EaseInOutCubicInterpolator
        implements Interpolator
{
  // Accelerates through the first half and decelerates through the second (fourth-power curve).
  @Override
  public float getInterpolation(float input)
  {
    Exist.b(Exist.a() ? 1 : 0);
    float scaled = input / 0.5F;
    // Both halves meet at t=0.5 with value 0.5. For example, t=0.25 gives 0.03125 and t=1 gives 1.
    if (scaled < 1.0F) {
      return scaled * (0.5F * scaled * scaled * scaled) + 0.0F;
    }
    float shifted = scaled - 2.0F;
    return (shifted * (shifted * shifted * shifted) - 2.0F) * -0.5F + 0.0F;
  }
}
