/*
 * Runtime-retained marker that ServiceHandler reads reflectively to choose the int a proxy returns
 * when its service is absent or fails.
 */
package com.taobao.cun.bundle.extension.service.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.PARAMETER})
public @interface DefIntValue {
    int value() default 0;
}
