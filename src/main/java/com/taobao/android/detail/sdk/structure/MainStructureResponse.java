/*
 * Holds either a parsed page structure or an error code with its message; the one-argument
 * constructor sets success from whether the structure is non-null, and the two-argument one always
 * marks failure.
 */
package com.taobao.android.detail.sdk.structure;

import mtopsdk.mtop.domain.MtopResponse;

/**
 * 主页面请求的结果：成功时是页面结构，失败时是错误类型（1 接口数据为空，2 解析数据错误，3 模板数据为空）
 * 和描述；mtopResponse 是网关的原始回答。
 */
public class MainStructureResponse {
    public final MainStructure mainStructure;
    public final boolean success;
    public final int errorType;
    public final String errorMsg;
    public MtopResponse mtopResponse;

    public MainStructureResponse(MainStructure mainStructure) {
        this.mainStructure = mainStructure;
        // A null structure passed here gives a failure with errorType 0 and no message.
        this.success = mainStructure != null;
        this.errorType = 0;
        this.errorMsg = null;
    }

    public MainStructureResponse(int errorType, String errorMsg) {
        this.mainStructure = null;
        this.success = false;
        this.errorType = errorType;
        this.errorMsg = errorMsg;
    }
}
