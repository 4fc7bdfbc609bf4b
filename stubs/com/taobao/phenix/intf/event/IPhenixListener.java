// Stand-in for the image library's (Phenix) event listener. Callers implement it under either
// name, onHappen or a; each calls the other, so implementing one of them is enough.
package com.taobao.phenix.intf.event;

public interface IPhenixListener<T extends PhenixEvent> {
    default boolean onHappen(T event) {
        return a(event);
    }

    default boolean a(T event) {
        return onHappen(event);
    }
}
