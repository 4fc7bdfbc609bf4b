package com.taobao.cun.ui.materialtheme;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Status bar modes of ImmerseConfiguration: 1 normal, 2 translucent.
 */
@IntDef({1, 2})
@Retention(RetentionPolicy.SOURCE)
public @interface ImmerseConfigType4KK {
}
