// Stand-in for the image library's (Phenix) event listener: called with each event of its kind.
package com.taobao.phenix.intf.event;

public interface IPhenixListener<T extends PhenixEvent> {
    boolean onHappen(T event);
}
