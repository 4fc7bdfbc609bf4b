/*
 * Two file id kinds with integer codes; fromCode falls back to GENERAL for any unknown code, such
 * as 7, instead of throwing.
 */
package com.taobao.cun.bundle.foundation.media.enumeration;

public enum FileIdType {
    GENERAL(0),
    OSS(1);

    private final int code;

    FileIdType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public static FileIdType fromCode(int code) {
        final FileIdType[] types = values();
        for (final FileIdType type : types) {
            if (type.code == code) {
                return type;
            }
        }
        return GENERAL;
    }
}
