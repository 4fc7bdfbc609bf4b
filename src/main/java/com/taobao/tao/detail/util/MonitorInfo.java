/*
 * An immutable-by-convention record of monitoring data: point, error code and message, type, item
 * id, ttid, detailV and extra params. It can only be created through Builder. Callers chain the
 * setters and then call build(). The fields are package-private, so classes in this package read
 * them directly.
 */
package com.taobao.tao.detail.util;

import java.util.Map;

public class MonitorInfo {
    String type;
    String itemId;
    String ttid;
    String detailV;
    String monitorPoint;
    String errorCode;
    String errorMsg;
    /**
     * Stored by reference from the builder, so later changes to the caller's map show up here too.
     */
    Map<String, String> params;

    /**
     * Copies each builder field when build() runs; any field that was never set stays null.
     */
    private MonitorInfo(Builder builder) {
        this.monitorPoint = builder.monitorPoint;
        this.errorCode = builder.errorCode;
        this.errorMsg = builder.errorMsg;
        this.type = builder.type;
        this.itemId = builder.itemId;
        this.ttid = builder.ttid;
        this.detailV = builder.detailV;
        this.params = builder.params;
    }

    public static class Builder {
        public String monitorPoint;
        public String errorCode;
        public String errorMsg;
        public String type;
        public String itemId;
        public String ttid;
        public String detailV;
        Map<String, String> params;

        public Builder monitorPoint(String point) {
            this.monitorPoint = point;
            return this;
        }

        public Builder errorCode(String code) {
            this.errorCode = code;
            return this;
        }

        public Builder errorMsg(String msg) {
            this.errorMsg = msg;
            return this;
        }

        public Builder type(String type) {
            this.type = type;
            return this;
        }

        public Builder itemId(String itemId) {
            this.itemId = itemId;
            return this;
        }

        public Builder ttid(String ttid) {
            this.ttid = ttid;
            return this;
        }

        public Builder detailV(String detailV) {
            this.detailV = detailV;
            return this;
        }

        public Builder params(Map<String, String> params) {
            this.params = params;
            return this;
        }

        /**
         * Each call makes a new MonitorInfo from the builder's current values, so one builder can
         * be reused after changing some fields, though the params map stays shared between the
         * results.
         */
        public MonitorInfo build() {
            return new MonitorInfo(this);
        }
    }
}
