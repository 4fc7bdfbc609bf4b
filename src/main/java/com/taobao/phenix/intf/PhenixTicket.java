/*
 * Caller's handle to a submitted load, used to cancel it through its RequestContext and to match
 * it by key. Marking it cancelled drops the context.
 */
package com.taobao.phenix.intf;

import com.taobao.rxm.request.RequestContext;

public class PhenixTicket {
    private RequestContext requestContext;
    protected String key = "";
    boolean cancelled = false;

    public PhenixTicket(RequestContext requestContext) {
        this.requestContext = requestContext;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
        if (cancelled) {
            // Dropping the context makes any later cancel() call do nothing.
            requestContext = null;
        }
    }

    public boolean equalsKeyIgnoreCase(String key) {
        return this.key.compareToIgnoreCase(key) == 0;
    }

    public boolean cancel() {
        if (requestContext != null) {
            requestContext.cancel();
        }
        return false;
    }
}
