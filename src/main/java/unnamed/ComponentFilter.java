package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.model.template.ActionModel;
import com.taobao.android.detail.sdk.model.template.RuleModel;

import java.util.List;
import java.util.StringTokenizer;

/**
 * Gives a template's components their rules and actions, and tells whether a component's
 * filter ("${a.b[0].c}", a path into the page JSON) matches, which suppresses it.
 */
public interface ComponentFilter {

    RuleModel getRule(String key, String ruleId);

    ActionModel getAction(String actionId);

    /**
     * The filter matches when the path names a value that is not null, false, "false", 0 or empty.
     */
    static boolean isFiltered(Context context, String filter, JSONObject json) {
        if (TextUtils.isEmpty(filter) || json == null) {
            return false;
        }
        Object value = json;
        StringTokenizer tokenizer = new StringTokenizer(filter, " ${.[]}");
        while (tokenizer.hasMoreTokens() && value != null) {
            String token = tokenizer.nextToken();
            if (value instanceof JSONObject) {
                value = ((JSONObject) value).get(token);
            } else if (value instanceof List && TextUtils.isDigitsOnly(token)) {
                List<?> list = (List<?>) value;
                int index = Integer.parseInt(token);
                value = index < list.size() ? list.get(index) : null;
            } else {
                value = null;
            }
        }
        if (value == null || Boolean.FALSE.equals(value)) {
            return false;
        }
        if (value instanceof Number) {
            return ((Number) value).doubleValue() != 0;
        }
        String text = value.toString();
        return !text.isEmpty() && !"false".equalsIgnoreCase(text);
    }
}
