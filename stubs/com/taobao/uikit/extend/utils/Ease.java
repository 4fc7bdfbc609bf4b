// Stand-in for the UI kit's easing curves: quartic ease-out and back (overshoot) ease-out.
package com.taobao.uikit.extend.utils;

import android.view.animation.Interpolator;

public class Ease {

    public static class Quart {
        public static final Interpolator INTERPOLATOR = new Interpolator() {
            @Override
            public float getInterpolation(float t) {
                float u = t - 1f;
                return 1f - u * u * u * u;
            }
        };
    }

    public static class Back {
        private static final float OVERSHOOT = 1.70158f;

        public static final Interpolator INTERPOLATOR = new Interpolator() {
            @Override
            public float getInterpolation(float t) {
                float u = t - 1f;
                return u * u * ((OVERSHOOT + 1f) * u + OVERSHOOT) + 1f;
            }
        };
    }
}
