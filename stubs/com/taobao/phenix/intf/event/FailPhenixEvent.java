// Stand-in for the image library's (Phenix) failure event: a result code like HTTP's.
package com.taobao.phenix.intf.event;

import com.taobao.phenix.intf.PhenixTicket;

public class FailPhenixEvent extends PhenixEvent {

    private int resultCode;

    public FailPhenixEvent(PhenixTicket ticket) {
        super(ticket);
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public int getResultCode() {
        return resultCode;
    }
}
