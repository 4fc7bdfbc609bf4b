package com.taobao.android.detail.sdk.model.node;

/**
 * 团购：团购的状态。
 */
public class JhsNode {

    /** before the group sale starts, or once it has */
    public enum JhsStatus {
        WAIT_FOR_START, STARTED
    }
}
