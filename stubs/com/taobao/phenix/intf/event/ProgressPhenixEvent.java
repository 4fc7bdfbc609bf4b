// Stand-in for the image library's (Phenix) progress event: the share of the image read so far.
package com.taobao.phenix.intf.event;

import com.taobao.phenix.intf.PhenixTicket;

public class ProgressPhenixEvent extends PhenixEvent {

    private float progress;

    public ProgressPhenixEvent(PhenixTicket ticket, float progress) {
        super(ticket);
        this.progress = progress;
    }

    public float getProgress() {
        return progress;
    }
}
