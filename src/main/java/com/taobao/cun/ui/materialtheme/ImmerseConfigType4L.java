package com.taobao.cun.ui.materialtheme;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Navigation modes of ImmerseConfiguration from Lollipop on: 1 normal, 2 translucent, 3 transparent
 * status bar.
 */
@IntDef({1, 2, 3})
@Retention(RetentionPolicy.SOURCE)
public @interface ImmerseConfigType4L {
}
