/*
 * Success event that carries the loaded BitmapDrawable with flags for intermediate, placeholder
 * and complete results, and the key the drawable is held under in the memory cache. Every field is
 * a plain mutable value set through a setter after construction; placeholder and complete start
 * false.
 */
package com.taobao.android.phenix.intf.event;

import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;

import com.taobao.android.phenix.intf.PhenixTicket;

public class SuccPhenixEvent extends PhenixEvent {
    BitmapDrawable drawable;

    boolean intermediate;
    boolean placeholder = false;
    private boolean complete= false;
    String memCacheKey;

    public SuccPhenixEvent(PhenixTicket ticket) {
        super(ticket);
    }

    public BitmapDrawable getDrawable() {
        return drawable;
    }


    public void setDrawable(BitmapDrawable drawable) {
        this.drawable = drawable;
    }

    public void setIntermediate(boolean intermediate) {
        this.intermediate = intermediate;
    }

    public boolean isComplete() {
        return complete;
    }

    public void setComplete(boolean complete) {
        this.complete = complete;
    }
    /**
     * True only when memCacheKey is neither null nor empty, since TextUtils.isEmpty treats the two
     * the same.
     */
    public boolean hasMemCacheKey() {
        return !TextUtils.isEmpty(memCacheKey);
    }

    public String getMemCacheKey() {
        return memCacheKey;
    }

    public void setMemCacheKey(String memCacheKey) {
        this.memCacheKey = memCacheKey;
    }

    public boolean isPlaceholder() {
        return placeholder;
    }

    public void setPlaceholder(boolean placeholder) {
        this.placeholder = placeholder;
    }
}
