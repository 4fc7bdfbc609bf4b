/*
 * Callback that the event linker hands each annotated field's value together with its annotation.
 */
package com.taobao.android.purchase.protocol.event;

public interface EventBinder<T> {

    void bind(BindEvent bindEvent, T target);
}
