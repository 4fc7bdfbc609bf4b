package com.taobao.tao.purchase.inject;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Declares a provider class for {@link InjectEngine#join(String, Class[])}.
 * target: the classes whose static fields a STATIC provider fills; singleton: a DYNAMIC
 * provider is created once and shared instead of once for each injected field.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Implementation {

    Class<?>[] target() default {};

    InjectType injectType() default InjectType.DYNAMIC;

    boolean singleton() default false;
}
