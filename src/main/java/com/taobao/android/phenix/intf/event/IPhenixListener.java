/*
 * Generic callback that receives an event of type T and returns a boolean.
 */
package com.taobao.android.phenix.intf.event;

public interface IPhenixListener<T extends PhenixEvent> {
    boolean onEvent(T t);
}
