package com.taobao.cart.protocol.event;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a public view field of a cart holder (whose class carries {@link ScanEvent}): EventLinker
 * posts a CartEvent with eventId when the view is used in the way that type names. lazy leaves
 * the field to be bound later by the holder itself.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface BindEvent {

    int eventId();

    BindEventType type() default BindEventType.CLICK;

    boolean lazy() default false;

    enum BindEventType {
        CLICK
    }
}
