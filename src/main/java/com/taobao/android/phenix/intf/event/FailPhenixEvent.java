/*
 * Failure event: a PhenixEvent for a ticket, plus an integer error code set after construction.
 */
package com.taobao.android.phenix.intf.event;

import com.taobao.android.phenix.intf.PhenixTicket;

public class FailPhenixEvent extends PhenixEvent {

    int errorCode;

    public FailPhenixEvent(PhenixTicket ticket) {
        super(ticket);
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }
}
