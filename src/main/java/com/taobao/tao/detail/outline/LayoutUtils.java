/*
 * Rewrites component and action parameters by evaluating values that begin with $ as expressions
 * against a JSON root. processComponent covers a component's params and every one of its actions,
 * while processExpr covers only open_url actions. Both lead into processAction, which handles the
 * JSON-encoded urlParams and trackParams entries and the plain url entry. Failures are swallowed
 * per entry or per block, so input may be left partly rewritten rather than raising an error.
 */
package com.taobao.tao.detail.outline;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.detail.domain.template.android.ActionVO;
import com.taobao.detail.domain.template.android.ComponentVO;
import com.taobao.tao.detail.expr.Expression;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class LayoutUtils {

    private static final String K_ACTION_OPEN_URL = "open_url";

    /**
     * Unlike processComponent, this leaves the component's own params as they are.
     */
    public static void processExpr(ComponentVO compVO, JSONObject root) {
        //  只对open_url类型的Action做表达式计算.
        ArrayList<ActionVO> actions = compVO.actions;
        if (actions != null && !actions.isEmpty()) {
            for (ActionVO action : actions) {
                if (K_ACTION_OPEN_URL.equals(action.key)) {
                    processAction(action, root);
                }
            }
        }
    }

    public static void processComponent(ComponentVO comp, JSONObject root) {
        if (comp == null || root == null) {
            return;
        }
        // replaceObject returns null only when params or root is null, so a missing params map
        // stays as it was.
        HashMap<String, String> newParams = replaceObject(comp.params, root);
        if (newParams != null) {
            comp.params = newParams;
        }
        if (comp.actions != null) {
            for (ActionVO action: comp.actions) {
                processAction(action, root);
            }
        }
    }

    public static void processAction(ActionVO action, JSONObject root) {
        if (action == null || action.params == null) {
            return;
        }

        // One try covers both keys, so an exception while handling urlParams also skips
        // trackParams.
        try {
            //  解析urlParams与trackParams.
            String[] maps = new String[]{"urlParams", "trackParams"};
            for (String key: maps) {
                JSONObject json = JSON.parseObject(action.params.get(key));
                if (json != null) {
                    HashMap<String, String> newParams = replaceObject(json, root);
                    if (newParams != null) {
                        // putAll merges into the parsed object, so entries that replaceObject left
                        // out keep their original values.
                        json.putAll(newParams);
                        action.params.put(key, json.toJSONString());
                    }
                }
            }
        } catch (Throwable ignore) { }

        try {
            String[] maps = new String[]{"url"};
            for (String key: maps) {
                String value = action.params.get(key);
                if (value.startsWith("$")) {
                    String newValue = (String) Expression.getValue(root, value);
                    // Unlike replaceObject, an expression that evaluates to null blanks the url
                    // instead of keeping the $ string.
                    if (newValue == null) {
                        action.params.put(key, "");
                    } else {
                        action.params.put(key, newValue);
                    }
                }
            }
        } catch (Throwable ignore) { }
    }

    /**
     * Returns a new map, or null if src or root is null. Values starting with $ are evaluated, and
     * a null result keeps the original string. Example: {a:"$x", b:"y"} gives a the value of $x
     * (or "$x" if that is null) and copies b unchanged. An entry whose value is null, is not a
     * String, or evaluates to a non-String throws and is left out.
     */
    private static HashMap<String, String> replaceObject(Map<String, ?> src, JSONObject root) {
        if (src != null && root != null) {
            HashMap<String, String> newParams = new HashMap<String, String>(src.size());
            //  以$开头的走表达式解析，计算结果为空时取原串.
            for (Map.Entry<String, ?> entry: src.entrySet()) {
                try {
                    String key = entry.getKey();
                    String value = (String)entry.getValue();
                    if (value.startsWith("$")) {
                        String newValue = (String) Expression.getValue(root, value);
                        newParams.put(key, newValue == null ? value : newValue);
                    } else {
                        newParams.put(key, value);
                    }
                } catch (Throwable ignore) { }
            }
            return newParams;
        }
        return null;
    }

}
