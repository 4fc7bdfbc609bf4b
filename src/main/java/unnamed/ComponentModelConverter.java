/*
 * Turns one JSON object into a ComponentModel built with the shared filter, for use as a Converter
 * callback. Null input gives null, and so does an object whose key and ruleId both match those of
 * the held model.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

public class ComponentModelConverter implements Converter {

    final ComponentModel model;
    final ComponentFilter factory;

    public ComponentModelConverter(ComponentModel model, ComponentFilter factory) {
        this.model = model;
        this.factory = factory;
    }

    @Override
    public Object convert(Object o) {
        return parseComponentModel(o);
    }

    public ComponentModel parseComponentModel(Object o) {
        if (o == null) {
            return null;
        }
        JSONObject obj = (JSONObject) o;
        String ruleId = obj.getString("ruleId");
        String key = obj.getString("key");
        // The comparison calls equals on the held model's values, so a JSON object with no key or
        // no ruleId never counts as a match.
        if (model.key.equals(key) && model.ruleId.equals(ruleId)) {
            return null;
        } else {
            return new ComponentModel((JSONObject) o, factory);
        }
    }
}
