/*
 * Marker annotation for methods with no elements, kept at runtime so reflection can find it.
 */
package com.taobao.cun.bundle.publics.windvane;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(value = ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface JavascriptInterface {
}
