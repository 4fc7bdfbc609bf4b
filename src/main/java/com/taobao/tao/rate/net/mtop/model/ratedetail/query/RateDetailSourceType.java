/*
 * Maps the string codes that say where a rate detail was opened from to enum constants, and back
 * through getValue.
 */
package com.taobao.tao.rate.net.mtop.model.ratedetail.query;

public enum RateDetailSourceType {
    OTHERS("0"), // 默认情况
    MYRATE("1"),
    ITEMDETAIL("2"), // 评论来自商详
    PERSONCENTER("3"); // 评论来自个人中心

    private String value;

    private RateDetailSourceType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * The constant's code is on the left of equals, so a null value never throws and falls to
     * OTHERS, as does any unknown code such as "7"; "0" also gives OTHERS.
     */
    public static RateDetailSourceType getType(String value) {
        RateDetailSourceType type;
        if (PERSONCENTER.getValue().equals(value)) {
            type = PERSONCENTER;
        } else if (ITEMDETAIL.getValue().equals(value)) {
            type = ITEMDETAIL;
        } else if (MYRATE.getValue().equals(value)) {
            type = MYRATE;
        } else {
            type = OTHERS;
        }
        return type;
    }
}
