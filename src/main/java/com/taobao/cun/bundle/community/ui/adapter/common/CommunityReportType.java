/*
 * Lists the reasons a user can pick when reporting content, each with a display label and a
 * numeric code from 1 to 4, both exposed through getters.
 */
package com.taobao.cun.bundle.community.ui.adapter.common;

public enum  CommunityReportType {

    REPORT_TYPE_AD("垃圾广告",1),
    REPORT_TYPE_SEX("隐晦色情",2),
    REPORT_TYPE_COPY("内容抄袭",3),
    REPORT_TYPE_SENSITIVE_INFO("敏感信息",4)
    ;

    CommunityReportType(String label, int code){
        this.label = label;
        this.code = code;
    }
    private String label;
    private int code;

    public String getLabel() {
        return label;
    }

    public int getCode() {
        return code;
    }
}
