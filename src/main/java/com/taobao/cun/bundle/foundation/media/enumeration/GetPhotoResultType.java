package com.taobao.cun.bundle.foundation.media.enumeration;

public enum GetPhotoResultType {
    /**
     * Masks are distinct powers of two so they can be OR-combined and tested independently.
     */
    BITMAP(1), FILEPATH(2), H5STRING(4), BASE64(8);

    private static int combinedMask = 0;

    static {
        for (final GetPhotoResultType type : values()) {
            combinedMask |= type.mask;
        }
    }

    private final int mask;

    GetPhotoResultType(int mask) {
        this.mask = mask;
    }

    /**
     * 判断当前{@link GetPhotoResultType}是否属于{@code resultTypes}集合
     *
     * @param resultTypes 与{@link GetPhotoResultType} 进行与运算的{@code int}型参数
     * @return true, 当前{@link GetPhotoResultType}属于resultTypes集合；false，当前{@link GetPhotoResultType}不属于resultTypes集合
     * @see #combine(GetPhotoResultType...)
     */
    public boolean includes(int resultTypes) {
        return (mask & resultTypes) != 0;
    }

    /**
     * 组合多个结果取值，得到一个数值，可以配合{@link #includes(int)} 使用
     *
     * @param types {@link GetPhotoResultType}的可变参数
     * @return 表示符合types中的所有types的数值（所有types进行或的结果）
     */
    public static int combine(GetPhotoResultType... types) {
        int result = 0;
        for (GetPhotoResultType type : types) {
            result |= type.mask;
        }
        return result;
    }

    /**
     * 判断输入的supportTypes是否属于支持的结果类型；配合 {@link #combine}，{@link GetPhotoResultType} 可以做到任意的组合，
     * 特别的，在这里只要命中一个就算支持。
     *
     * @param supportTypes 希望请求的结果参数
     * @return false：不支持；true：支持
     */
    public static boolean supportsAny(int supportTypes) {
        return (combinedMask & supportTypes) != 0;
    }

    /**
     * 提取supportTypes中支持的结果类型
     * @param supportTypes 提供的结果类型集合
     * @return 支持的结果类型集合
     */
    public static int intersectSupported(int supportTypes) {
        // Example: 19 (16|2|1) gives 3; bits outside the four masks are dropped.
        return combinedMask & supportTypes;
    }
}
