// Stand-in for the image library's (Phenix) memory cache miss event: the image must be decoded.
package com.taobao.phenix.intf.event;

import com.taobao.phenix.intf.PhenixTicket;

public class MemCacheMissPhenixEvent extends PhenixEvent {

    public MemCacheMissPhenixEvent(PhenixTicket ticket) {
        super(ticket);
    }
}
