package com.taobao.android.purchase.protocol.event;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a public view field of a holder (whose class carries {@link ScanEvent}): EventLinker
 * posts a PurchaseEvent with the value as its event id when the view is used in the way that
 * eventType names. skip leaves the field to be bound by the holder itself.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface BindEvent {

    int value();

    BindEventType eventType() default BindEventType.CLICK;

    boolean skip() default false;

    enum BindEventType {
        CLICK
    }
}
