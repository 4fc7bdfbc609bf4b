// Stand-in for the image library's (Phenix) request state: a request may be cancelled.
package com.taobao.rxm.request;

public class RequestContext {

    private volatile boolean cancelled;

    public void cancel() {
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
