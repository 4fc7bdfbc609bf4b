// Stand-in for the image library's (Phenix) result consumer: told of a request's result, failure
// or cancellation.
package com.taobao.rxm.consume;

import com.taobao.rxm.request.RequestContext;
import com.taobao.rxm.schedule.Scheduler;

public interface Consumer {
    RequestContext getContext();

    void onNewResult(Object result, boolean isLast);

    void onFailure(Throwable t);

    void onCancellation();

    /** This consumer, told on the given scheduler. */
    Consumer consumeOn(Scheduler scheduler);
}
