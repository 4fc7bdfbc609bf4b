/*
 * Enumerates three states, NORMAL, WAITING and DONE, with no behavior.
 */
package com.taobao.android.detail.sdk.event.params;

public enum CollectionParams {

    /**
     * 普通
     */
    NORMAL,

    WAITING,

    DONE
}
