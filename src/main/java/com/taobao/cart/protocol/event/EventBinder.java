/*
 * Callback that receives one @BindEvent annotation together with its field's value.
 */
package com.taobao.cart.protocol.event;

/**
 * 将@BindEvent注解的信息绑定到对应字段的对象上。
 */
public interface EventBinder<T> {
    void bind(BindEvent bindEvent, T t);
}
