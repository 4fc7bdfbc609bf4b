/*
 * Four media kinds, each with an integer code and a display label; only the label has a getter
 * here.
 */
package com.taobao.cun.bundle.foundation.media.enumeration;

public enum MediaType {
    PHOTO(1, "Photo"),
    VIDEO(2,"Video"),
    AUDIO(3,"Audio"),
    FILE(4,"File");

    private final int code;
    private final String label;

    MediaType(int code, String label) {
        this.code = code;
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
