package com.taobao.android.detail.sdk.utils.sku;

import java.util.List;
import java.util.Map;

/**
 * The SKU empty checks (isEmpty, equals) of com.taobao.tao.newsku.utils.CheckUtils, under the name
 * the detail SKU code uses; a(...) is the short name of isEmpty(...).
 */
public class CheckUtils extends com.taobao.tao.newsku.utils.CheckUtils {

    public static boolean a(String text) {
        return isEmpty(text);
    }

    public static boolean a(Map maps) {
        return isEmpty(maps);
    }

    public static boolean a(List list) {
        return isEmpty(list);
    }
}
