package unnamed;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A promotion of the cart screen (tag "promotion"), read from fields: "type" (e.g. "bundle" for a
 * bundle of items), "tips" (the lines shown over its shop or order, the first one as the title)
 * and "items" (what it covers). A missing list reads as empty.
 */
public class PromotionComponent extends Component3 {

    public PromotionComponent(JSONObject json) {
        super(json);
    }

    public String getType() {
        return fields.getString("type");
    }

    public List<String> getTipList() {
        List<String> tips = new ArrayList<String>();
        JSONArray array = fields.getJSONArray("tips");
        if (array != null) {
            for (int i = 0; i < array.size(); i++) {
                tips.add(array.getString(i));
            }
        }
        return tips;
    }

    public List<Object> getItems() {
        JSONArray array = fields.getJSONArray("items");
        return array != null ? array : new ArrayList<Object>();
    }
}
