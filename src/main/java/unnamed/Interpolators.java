/*
 * Each holder class creates its shared interpolator only when the holder is first accessed,
 * through JVM lazy class initialization.
 */
package unnamed;

import android.view.animation.Interpolator;

public class Interpolators {
    public static class EaseInOutHolder {
        public static final Interpolator INTERPOLATOR = new EaseInOutCubicInterpolator();
    }

    public static class OvershootHolder {
        public static final Interpolator INTERPOLATOR = new EaseOutBackInterpolator();
    }
}
