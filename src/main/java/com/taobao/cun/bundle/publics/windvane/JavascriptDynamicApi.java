/*
 * Method annotation kept at runtime, so reflection can read the apiNames array declared on an
 * annotated method.
 */
package com.taobao.cun.bundle.publics.windvane;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(value = ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface JavascriptDynamicApi {
    public String[] apiNames();
}
