/*
 * Stand-in for the fastjson library's JSONField annotation (outside code the app calls; the maker's
 * JSON library is not taken from a registry). Read by the stand-in's bean mapping in JSONMapper.
 */
package com.alibaba.fastjson.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER})
public @interface JSONField {
    /** Key of the property in JSON text; empty means the Java name. */
    String name() default "";

    boolean serialize() default true;

    boolean deserialize() default true;

    /** An ObjectDeserializer that turns the property's JSON value into its Java value. */
    Class<?> deserializeUsing() default Void.class;
}
