/*
 * PhenixEvent subclass that adds no state or behavior; only its type sets it apart from other
 * ticket events.
 */
package com.taobao.android.phenix.intf.event;

import com.taobao.android.phenix.intf.PhenixTicket;

public class MemCacheMissPhenixEvent extends PhenixEvent {

    public MemCacheMissPhenixEvent(PhenixTicket ticket) {
        super(ticket);
    }

}
