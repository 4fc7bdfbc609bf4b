/*
 * Three image size kinds for system media items, each able to build a cunmedia URI that carries
 * its kind name as a query parameter.
 */
package com.taobao.cun.bundle.foundation.media.enumeration;

import java.util.Locale;

public enum SystemMediaImageKind {
    MICRO(0, 3, "mirco"),
    MINI(1, 1, "mini"),
    FULL(2, 2, "full");

    private final int code;
    private final int sampleSize;
    private final String kindName;

    SystemMediaImageKind(int code, int sampleSize, String kindName) {
        this.code = code;
        this.sampleSize = sampleSize;
        this.kindName = kindName;
    }

    public String buildMediaUri(long mediaId) {
        return ExPhenixSchemeType.MEDIA.toUri(String.format(Locale.getDefault(), "%1$d?%2$s=%3$s", mediaId, "kind", kindName));
    }
}
