/*
 * PhenixEvent subclass with no added state; only its type sets it apart from other ticket events.
 */
package com.taobao.android.phenix.intf.event;

import com.taobao.android.phenix.intf.PhenixTicket;

public class PlaceholderPhenixEvent extends PhenixEvent {

    public PlaceholderPhenixEvent(PhenixTicket ticket) {
        super(ticket);
    }
}
