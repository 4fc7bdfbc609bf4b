package com.taobao.android.detail.sdk.model.network.hot;

import java.io.Serializable;

/**
 * 抢购答题的校验结果：通过，或一个错误码（LIMIT 超过次数、GAMEOVER 已抢完、EANSWER 答错、UNKNOWN 未知）
 */
public class HotAnswerCheckModel implements Serializable {

    public enum ErrorType {
        NONE, LIMIT, GAMEOVER, EANSWER, UNKNOWN, OTHER
    }

    public boolean success;

    public boolean answerPassed;

    /** the error code as the server sends it, e.g. "EANSWER" */
    public String errorCode;

    public boolean isAnswerPassed() {
        return answerPassed;
    }

    /** the error code as an ErrorType: NONE when there is none, OTHER when it is not known */
    public ErrorType getErrorType() {
        if (errorCode == null || errorCode.length() == 0) {
            return ErrorType.NONE;
        }
        for (ErrorType type : ErrorType.values()) {
            if (type.name().equalsIgnoreCase(errorCode)) {
                return type;
            }
        }
        return ErrorType.OTHER;
    }
}
