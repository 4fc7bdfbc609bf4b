// Stand-in for the image library's (Phenix) releasable result: something that holds a resource
// (a stream, a file) until it is released.
package com.taobao.rxm.common;

public interface Releasable {
    void release();
}
