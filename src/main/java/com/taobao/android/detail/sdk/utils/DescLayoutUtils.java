/*
 * Resolves "$"-prefixed expressions in the parameters of "open_url" actions against a data object
 * and writes the results back into each action's params map. handleOpenUrlActions picks the
 * actions. resolveActionParams handles the JSON-encoded urlParams and trackParams values and then
 * the plain url value, and resolveExpressions evaluates one parsed map. Errors are swallowed
 * rather than thrown.
 */
package com.taobao.android.detail.sdk.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.android.trade.expr.ExpressionExt;
import com.taobao.detail.domain.template.android.ActionVO;
import com.taobao.detail.domain.template.android.ComponentVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DescLayoutUtils {

    public static void handleOpenUrlActions(ComponentVO componentVO, JSONObject data) {
        ArrayList<ActionVO> actions = componentVO.actions;
        if (actions == null || actions.isEmpty())
            return;

        for (ActionVO action : actions) {
            if ("open_url".equals(action.key))
                resolveActionParams(action, data);
        }
    }

    public static void resolveActionParams(ActionVO action, JSONObject data) {
        if (action == null || action.params == null)
            return;

        try {
            String[] keys = { "urlParams", "trackParams" };
            for (String key : keys) {
                // Each value is a JSON string that is parsed, resolved and written back
                // re-serialized. One failure skips the remaining keys of this loop but not the url
                // step below.
                JSONObject value = JSON.parseObject(action.params.get(key));
                if (value == null)
                    continue;

                Map<String, String> map = resolveExpressions(value, data);
                if (map != null) {
                    action.params.put(key, JSON.toJSONString(map));
                }
            }
        } catch (Throwable e) {} // ignore

        try {
            String[] keys = {"url"};
            for (String key : keys) {
                String value = action.params.get(key);
                // A params map without "url" throws here and is ignored; a "$" expression that
                // evaluates to null becomes an empty string.
                if (!value.startsWith("$"))
                    continue;

                value = (String) ExpressionExt.evaluate(data, value);
                if (value == null) {
                    action.params.put(key, "");
                } else {
                    action.params.put(key, value);
                }
            }
        } catch (Throwable e) {} // ignore
    }

    private static HashMap<String, String> resolveExpressions(Map<String, ?> input, JSONObject data) {
        // With null data nothing is resolved, and the caller keeps the original JSON string.
        if (input == null || data == null)
            return null;

        HashMap<String, String> ret = new HashMap<String, String>(input.size());
        for (Map.Entry<String,?> e: input.entrySet()) {
            try {
                String key = e.getKey();
                // A non-string or null value throws and its key is left out of the result; an
                // expression that evaluates to null keeps its literal text.
                String value = (String) e.getValue();
                if (!value.startsWith("$")) {
                    ret.put(key, value);
                    continue;
                }

                String expressionValue = (String) ExpressionExt.evaluate(data, value);
                if (expressionValue != null)
                    value = expressionValue;

                ret.put(key, value);
            } catch (Throwable throwable) {
                // ignore
            }
        }

        return ret;
    }
}
