/*
 * Holds one monitoring report, assembled through the nested Builder. Each setter stores its value
 * and returns the builder for chaining, and build() copies the stored values into a new
 * MonitorInfo. Most fields are final once built. itemId and ttid are not set by the builder and
 * stay null until assigned on the instance.
 */
package com.taobao.android.detail.sdk.model.track;

import java.util.Map;

/**
 * 一条详情页监控报警：监控点（功能）、错误码、错误描述、状态（哪一步出错）、模块、应用与页面版本，
 * 以及可选的商品、渠道号和附加参数。MonitorUtils.reportMonitor 把它报给 AppMonitor。
 */
public class MonitorInfo {
    public final String functionType;
    public final String errorCode;
    public final String errorMessage;
    public final String status;
    public final String tag;
    public final String appVersion;
    public final String pageVersion;
    /**
     * The builder does not set itemId or ttid; assign them on the built object when the report
     * concerns an item or channel.
     */
    public String itemId;
    public String ttid;
    public final Map<String, String> extras;

    private MonitorInfo(Builder builder) {
        functionType = builder.functionType;
        errorCode = builder.errorCode;
        errorMessage = builder.errorMessage;
        status = builder.status;
        tag = builder.tag;
        appVersion = builder.appVersion;
        pageVersion = builder.pageVersion;
        // The map is stored by reference, so later changes to the caller's map show through
        // extras; extras is null when args() was never called.
        extras = builder.args;
    }

    public static class Builder {
        private String functionType;
        private String errorCode;
        private String errorMessage;
        private String status;
        private String tag;
        private String appVersion;
        private String pageVersion;
        private Map<String, String> args;

        public Builder functionType(String functionType) {
            this.functionType = functionType;
            return this;
        }

        public Builder errorCode(String errorCode) {
            this.errorCode = errorCode;
            return this;
        }

        public Builder errorMessage(String errorMessage) {
            this.errorMessage = errorMessage;
            return this;
        }

        public Builder status(String status) {
            this.status = status;
            return this;
        }

        public Builder tag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder appVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        public Builder pageVersion(String pageVersion) {
            this.pageVersion = pageVersion;
            return this;
        }

        /** further key/value pairs, reported after the fixed fields */
        public Builder args(Map<String, String> args) {
            this.args = args;
            return this;
        }

        /**
         * build() can be called more than once; each call makes a new MonitorInfo from the
         * builder's current values, and any field never set stays null.
         */
        public MonitorInfo build() {
            return new MonitorInfo(this);
        }
    }
}
