/*
 * Pairs the two supported image MIME types with the Bitmap.CompressFormat used to write each of
 * them. fromMimeType matches without regard to case and throws on empty or unknown input.
 * toMimeTypes and getMimeTypes turn enum values back into MIME strings.
 */
package com.taobao.cun.bundle.foundation.media.enumeration;

import android.graphics.Bitmap;
import android.text.TextUtils;

import java.util.Locale;

public enum PhotoMimeTypeEnum {
    JPEG("image/jpeg", Bitmap.CompressFormat.JPEG),
    PNG("image/png", Bitmap.CompressFormat.PNG);

    private final String mimeType;
    private final Bitmap.CompressFormat compressFormat;

    PhotoMimeTypeEnum(String mimeType, Bitmap.CompressFormat compressFormat) {
        this.mimeType = mimeType;
        this.compressFormat = compressFormat;
    }

    public Bitmap.CompressFormat getCompressFormat() {
        return compressFormat;
    }

    public static PhotoMimeTypeEnum fromMimeType(String mimeType) {
        if (TextUtils.isEmpty(mimeType)) {
            throw new NullPointerException("the parameter shouldn't be null or empty!");
        }

        // Lowercasing in Locale.ROOT keeps the result independent of the device locale, such as
        // Turkish dotted-I rules, so "IMAGE/PNG" matches PNG.
        final String lowerMimeType = mimeType.toLowerCase(Locale.ROOT);
        for (PhotoMimeTypeEnum type : values()) {
            if (type.mimeType.equals(lowerMimeType)) {
                return type;
            }
        }
        throw new IllegalArgumentException("the parameter is illegal!");
    }

    public static String[] getMimeTypes() {
        return toMimeTypes(values());
    }

    public static String[] toMimeTypes(PhotoMimeTypeEnum... photoMimeTypeEnums) {
        String[] result = null;

        // Null or empty input yields null, not an empty array.
        if (photoMimeTypeEnums != null && photoMimeTypeEnums.length != 0) {
            final int length = photoMimeTypeEnums.length;
            result = new String[length];
            for (int i = 0; i < length; i++) {
                result[i] = photoMimeTypeEnums[i].mimeType;
            }
        }

        return result;
    }
}
