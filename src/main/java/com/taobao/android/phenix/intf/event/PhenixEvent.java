/*
 * Base event type that holds the ticket given at construction, fixed for the event's life, and a
 * key that can be set later.
 */
package com.taobao.android.phenix.intf.event;

import com.taobao.android.phenix.intf.PhenixTicket;

public class PhenixEvent {
    protected final PhenixTicket ticket;
    String key;

    public PhenixEvent(PhenixTicket ticket) {
        this.ticket = ticket;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
