// Stand-in for the image library's (Phenix) event: the ticket and URL of a load.
package com.taobao.phenix.intf.event;

import com.taobao.phenix.intf.PhenixTicket;

public class PhenixEvent {

    protected PhenixTicket ticket;
    protected String url;

    public PhenixEvent(PhenixTicket ticket) {
        this.ticket = ticket;
    }

    public PhenixTicket getTicket() {
        return ticket;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    /** The URL of the load (short form callers use). */
    public String c() {
        return url;
    }
}
