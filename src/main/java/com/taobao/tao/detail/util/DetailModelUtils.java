/*
 * Helpers that turn fastjson arrays and objects into typed Java collections through an
 * EntryConverter, and that resolve a value that is either literal text or a $-prefixed Expression.
 * Conversion is lenient: null input gives an empty collection, and entries that throw or convert
 * to null are dropped silently. StringEntryConverter is the stock converter that keeps only String
 * values.
 */
package com.taobao.tao.detail.util;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.tao.detail.expr.Expression;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DetailModelUtils {

    public static String nullToEmpty(String s) {
        return s == null ? DetailModelConstants.EMPTY_STRING : s;
    }

    public static String emptyToDefault(String s, String defaultValue) {
        // TextUtils.isEmpty treats both null and "" as empty, so either one yields defaultValue.
        return TextUtils.isEmpty(s) ? defaultValue : s;
    }

    public static <T> ArrayList<T> convertJSONArray(JSONArray array, EntryConverter<T> extractor) {
        // A null array yields a new empty mutable list rather than null.
        if (array == null) {
            return new ArrayList<T>();
        }
        ArrayList<T> result = new ArrayList<T>(array.size());
        for (Object obj : array) {
            T converted = null;
            try {
                // Any Throwable from the converter, or a null result, drops the element, so the
                // list can be shorter than the array. With STRING_ENTRY_CONVERTER, ["a", 1, "b"]
                // gives ["a", "b"] in source order.
                converted = extractor.convert(obj);
            } catch (Throwable e) {
                // Do Nothing.
            }
            if (converted != null) {
                result.add(converted);
            }
        }
        return result;
    }

    public static <V> HashMap<String, V> convertJSONObject(JSONObject obj, EntryConverter<V> extractor) {
        if (obj == null) {
            return new HashMap<String, V>();
        }
        HashMap<String, V> result = new HashMap<String, V>();
        for (Map.Entry<String, Object> entry : obj.entrySet()) {
            V converted = null;
            String key = null;
            try {
                key = entry.getKey();
                // Entries whose value throws or converts to null are left out of the map; keys are
                // kept as they are.
                converted = extractor.convert(entry.getValue());
            } catch (Throwable e) {
                // Do Nothing.
            }
            if (converted != null) {
                result.put(key, converted);
            }
        }
        return result;
    }

    public static String getStringFromExpr(Object model, String exprOrString) {
        String result = DetailModelConstants.EMPTY_STRING;
        if (TextUtils.isEmpty(exprOrString)) {
            result = DetailModelConstants.EMPTY_STRING;
        } else if (exprOrString.startsWith(DetailModelConstants.EXPR_START_CHAR)) {
            try {
                // If evaluation throws, including when the cast fails because the value is not a
                // String, the empty string set above is returned.
                result = (String) Expression.getValue(model, exprOrString);
            } catch (Throwable e) {
                // Do Nothing
            }
        } else {
            // Any other non-empty value is treated as literal text.
            result = exprOrString;
        }
        return result;
    }

    public static class StringEntryConverter implements EntryConverter<String> {

        @Override
        public String convert(Object entry) {
            return convertToString(entry);
        }

        public String convertToString(Object entry) {
            // Only String entries pass. Every other type, numbers included, becomes null, which
            // the convert helpers above then skip.
            if (entry instanceof String) {
                return (String) entry;
            }
            return null;
        }
    }
}
