/*
 * Holds one log entry, filled through the nested Builder, whose setters each return the builder
 * for chaining. build() copies the builder's values into the final fields of a new TLogInfo.
 */
package com.taobao.android.detail.sdk.model.track;

import java.util.Map;

/**
 * 一条详情页日志：动作、错误码、内容、附加参数、级别（0 debug，2 error）。DetailTLog.formatLog 把它写成文本。
 */
public class TLogInfo {
    public final String action;
    public final String errorCode;
    public final String content;
    public final Map<String, String> args;
    public final int level;

    private TLogInfo(Builder builder) {
        action = builder.action;
        errorCode = builder.errorCode;
        content = builder.content;
        // args keeps the very map given to the builder, so later changes to that map show through;
        // it is null if args() was never called.
        args = builder.args;
        // level is 0, which the class comment gives as debug, when level() was never called.
        level = builder.level;
    }

    public static class Builder {
        private String action;
        private String errorCode;
        private String content;
        private Map<String, String> args;
        private int level;

        public Builder action(String action) {
            this.action = action;
            return this;
        }

        public Builder errorCode(String errorCode) {
            this.errorCode = errorCode;
            return this;
        }

        public Builder content(String content) {
            this.content = content;
            return this;
        }

        public Builder args(Map<String, String> args) {
            this.args = args;
            return this;
        }

        public Builder level(int level) {
            this.level = level;
            return this;
        }

        public TLogInfo build() {
            return new TLogInfo(this);
        }
    }
}
