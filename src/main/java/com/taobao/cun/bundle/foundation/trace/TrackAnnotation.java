/*
 * Class-level page name and spm, read reflectively at runtime; subclasses don't inherit it.
 */
package com.taobao.cun.bundle.foundation.trace;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 埋点辅助，标记页面名称和SPM
 */
@Target({ ElementType.TYPE })
@Retention(RetentionPolicy.RUNTIME)
public @interface TrackAnnotation {

    String pageName();

    String spm();

}
