/*
 * Three upload result states with integer codes 0 to 2; fromCode throws IllegalArgumentException
 * for any other code.
 */
package com.taobao.cun.bundle.foundation.media.enumeration;

import java.util.Locale;

public enum UploadPhotoResultState {
    NONE(0), FAIL(1), SUCCESS(2);
    private final int code;

    UploadPhotoResultState(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public static UploadPhotoResultState fromCode(int code) throws IllegalArgumentException {
        final UploadPhotoResultState[] states = values();
        for (UploadPhotoResultState state : states) {
            if (state.getCode() == code) {
                return state;
            }
        }
        // Locale.US keeps the number in the message formatted the same way on every device.
        throw new IllegalArgumentException(String.format(Locale.US, "the  argument parameter %1$d is illegal!", code));
    }
}
