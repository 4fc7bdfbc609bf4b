/*
 * Declares a single query through which an implementer reports whether it is locked.
 */
package com.alibaba.icbu.openatm.activity.ui;

public interface OnLockListener {
    public boolean isLocked();
}
