/*
 * Stand-in for the expression reader of the maker's trade library (outside code, not available):
 * evaluates a path such as "${item.itemId}" or "${skus[0].price}" against a JSON document. Text
 * before the "${" is skipped, the path ends at "}", and a missing step gives null.
 */
package com.taobao.android.trade.expr;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

public class ExpressionExt {

    private static final String DELIMITER = " ${.[]}";

    public static Object evaluate(Object root, String expression) {
        if (root == null || expression == null) {
            return null;
        }
        StringTokenizer tokenizer = new StringTokenizer(expression, DELIMITER, true);
        boolean inPath = false;
        Object result = null;
        while (tokenizer.hasMoreTokens()) {
            String token = tokenizer.nextToken();
            if (token.length() == 1 && DELIMITER.indexOf(token.charAt(0)) >= 0) {
                char c = token.charAt(0);
                if (c == '$') {
                    inPath = true;
                    result = root;
                } else if (c == '}') {
                    return result;
                }
                continue;
            }
            if (inPath) {
                result = step(result, token);
            }
        }
        return result;
    }

    private static Object step(Object value, String name) {
        if (value == null) {
            return null;
        }
        if (value instanceof Map) {
            return ((Map<?, ?>) value).get(name);
        }
        if (value instanceof List) {
            try {
                int index = Integer.parseInt(name);
                List<?> list = (List<?>) value;
                return index >= 0 && index < list.size() ? list.get(index) : null;
            } catch (NumberFormatException e) {
                return null;
            }
        }
        try {
            Field field = value.getClass().getField(name);
            return field.get(value);
        } catch (Exception e) {
            return null;
        }
    }
}
