/*
 * Eases animations out: fast at first, then slowing, mapping 0 to 0 and 1 to 1.
 */
package unnamed;

import android.view.animation.Interpolator;

/**
 * Quintic ease-out interpolator: (t - 1)^5 + 1.
 */
 public final class QuintOutInterpolator implements Interpolator {
    /**
     * @see android.animation.TimeInterpolator#getInterpolation(float)
     */
   @Override
   public float getInterpolation(float input) {
       // Input 0.5 becomes (-0.5)^5 + 1 = 0.96875.
       return ((input -= 1.0f) * input * input * input * input + 1.0f);
   }
 }
