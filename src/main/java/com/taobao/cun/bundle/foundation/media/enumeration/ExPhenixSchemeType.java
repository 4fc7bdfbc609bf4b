package com.taobao.cun.bundle.foundation.media.enumeration;

import android.text.TextUtils;

import java.util.Locale;

/**
 * Enum defines all photo scheme(file://, cunfilen://, cunfiles://, cunmedia://, http(s)://)
 */
public enum ExPhenixSchemeType {
    FILE(0, "file",
            GetPhotoResultType.combine(GetPhotoResultType.BITMAP, GetPhotoResultType.FILEPATH, GetPhotoResultType.H5STRING,
                    GetPhotoResultType.BASE64)),
    FILEN(1, "cunfilen",
            GetPhotoResultType.combine(GetPhotoResultType.BITMAP, GetPhotoResultType.FILEPATH, GetPhotoResultType.H5STRING,
                    GetPhotoResultType.BASE64)),
    FILES(2, "cunfiles",
            GetPhotoResultType.combine(GetPhotoResultType.BITMAP, GetPhotoResultType.FILEPATH, GetPhotoResultType.H5STRING,
                    GetPhotoResultType.BASE64)),
    /**
     * cunmedia lacks FILEPATH and H5STRING, so only bitmap and Base64 results can be obtained for
     * it.
     */
    MEDIA(3, "cunmedia", GetPhotoResultType.combine(GetPhotoResultType.BITMAP, GetPhotoResultType.BASE64)),
    HTTP(4, "http", GetPhotoResultType.combine(GetPhotoResultType.BITMAP, GetPhotoResultType.FILEPATH, GetPhotoResultType.H5STRING,
            GetPhotoResultType.BASE64)),
    HTTPS(5, "https", GetPhotoResultType.combine(GetPhotoResultType.BITMAP, GetPhotoResultType.FILEPATH, GetPhotoResultType.H5STRING,
            GetPhotoResultType.BASE64));


    private final int code;
    private final String scheme;
    private final String prefix;
    /**
     * 该类型支持的所有结果类型
     */
    private final int resultTypes;

    ExPhenixSchemeType(int code, String scheme, int resultTypes) {
        this.code = code;
        this.scheme = scheme;
        // The prefix is built once here and shared by matchesUri, toUri and stripScheme.
        this.prefix = scheme + "://";
        this.resultTypes = resultTypes;
    }

    public int getCode() {
        return code;
    }

    public String getScheme() {
        return scheme;
    }

    /**
     * 和调用者一起预定的支持的图片加载结果类型，该API能根据类型取得交集，实际支持的结果类型
     *
     * @param supportedTypes 预定支持的结果类型
     * @return 该资源实际上支持的结果类型集合
     */
    public int filterResultTypes(final int supportedTypes) {
        // Example: MEDIA's mask is BITMAP|BASE64 = 9, and a request of FILEPATH|BASE64 = 10 gives
        // 9 & 10 = 8, which is Base64 only.
        return resultTypes & supportedTypes;
    }

    public static ExPhenixSchemeType fromCode(int code) {
        final ExPhenixSchemeType[] types = values();
        for (final ExPhenixSchemeType type : types) {
            if (type.code == code) {
                return type;
            }
        }

        // Only codes 0 to 5 resolve; any other code throws.
        throw new IllegalArgumentException(String.format(Locale.getDefault(), "the parameter [%1$d] is illegal!", code));
    }

    public static ExPhenixSchemeType fromUri(String uri) {
        if (TextUtils.isEmpty(uri)) {
            // An empty string also throws here, as a NullPointerException rather than an
            // IllegalArgumentException.
            throw new NullPointerException("the parameter uri shouldn't be null!");
        }

        final ExPhenixSchemeType[] types = values();
        for (ExPhenixSchemeType type : types) {
            if (type.matchesUri(uri)) {
                return type;
            }
        }
        throw new IllegalArgumentException(String.format("the parameter [%1$s] is illegal!", uri));
    }

    /**
     * Lenient variant: null, empty or unmatched input returns null instead of throwing.
     */
    public static ExPhenixSchemeType findByUri(String uri) {
        ExPhenixSchemeType result = null;

        if (!TextUtils.isEmpty(uri)) {
            final ExPhenixSchemeType[] types = values();
            for (ExPhenixSchemeType type : types) {
                if (type.matchesUri(uri)) {
                    result = type;
                    break;
                }
            }
        }

        return result;
    }

    private boolean matchesUri(String uri) {
        return uri.startsWith(prefix);
    }

    public static boolean isRemote(String uri) {
        return matchesAny(uri, HTTP, HTTPS);
    }

    public static boolean isLocalFile(String uri) {
        return matchesAny(uri, FILE, FILEN, FILES);
    }

    /**
     * Returns false when no types are passed; a null or empty uri throws.
     */
    public static boolean matchesAny(String uri, ExPhenixSchemeType... types) throws NullPointerException {
        boolean result = false;
        if (TextUtils.isEmpty(uri)) {
            throw new NullPointerException("the parameter uri shouldn't be null!");
        }

        for (ExPhenixSchemeType type : types) {
            if (type.matchesUri(uri)) {
                result = true;
                break;
            }
        }
        return result;
    }

    public String toUri(String path) {
        return prefix + path;
    }

    public String stripScheme(String uri) {
        if (!matchesUri(uri)) {
            throw new IllegalArgumentException(String.format("URI [%1$s] doesn't have expected scheme [%2$s]", uri, scheme));
        }
        return uri.substring(prefix.length());
    }
}
