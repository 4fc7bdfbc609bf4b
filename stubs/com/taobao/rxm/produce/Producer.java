// Stand-in for the image library's (Phenix) result producer: makes the result a consumer's
// request asks for.
package com.taobao.rxm.produce;

import com.taobao.rxm.consume.Consumer;

public interface Producer {
    void produceResults(Consumer consumer);
}
