// Stand-in for the image library's (Phenix) success event: the loaded drawable.
package com.taobao.phenix.intf.event;

import android.graphics.drawable.BitmapDrawable;

import com.taobao.phenix.intf.PhenixTicket;

public class SuccPhenixEvent extends PhenixEvent {

    private BitmapDrawable drawable;
    private boolean immediate;

    public SuccPhenixEvent(PhenixTicket ticket) {
        super(ticket);
    }

    public void setDrawable(BitmapDrawable drawable) {
        this.drawable = drawable;
    }

    public BitmapDrawable getDrawable() {
        return drawable;
    }

    /** The drawable (short form callers use). */
    public BitmapDrawable a() {
        return drawable;
    }

    public void setImmediate(boolean immediate) {
        this.immediate = immediate;
    }

    /** True when the drawable came from the memory cache at once. */
    public boolean isImmediate() {
        return immediate;
    }

    /** isImmediate (short form callers use). */
    public boolean d() {
        return immediate;
    }
}
