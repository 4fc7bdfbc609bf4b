package com.taobao.tao.rate.kit.engine;

/**
 * The rate pages; the description keys each page's processor.
 */
public enum PageType {

    MAIN_COMMIT("main_commit"),
    APPEND_COMMIT("append_commit"),
    RATE_EDIT("rate_edit"),
    MY_RATE("my_rate"),
    RATE_DETAIL("rate_detail"),
    OTHERS("others");

    private final String desc;

    PageType(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }
}
