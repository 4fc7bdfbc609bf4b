/*
 * Lists the control kinds named in click tracking. BUTTON is the only one.
 */
package com.taobao.android.detail.protocol.model.constant;

/**
 * 埋点控件类型
 */
public enum TrackType {
    BUTTON
}
