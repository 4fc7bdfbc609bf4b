/*
 * Chooses an animator by platform version; callers must check for null, since older devices get
 * none.
 */
package com.alipay.android.app.template.anim;

import android.os.Build;

public class TemplateAnimatorFactory {

    public static ITemplateAnimator getTemplateIcecreamAnimator() {

        // Android 4.0（API 14）及以上才使用 IcecreamAnimator，否则返回 null
        ITemplateAnimator animator = null;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            animator = new TemplateIcecreamAnimator();
        }

        return animator;
    }
}
