/*
 * Converts the "iconList" array of the inherited fields object into TextStyleInfo objects, one per
 * usable element, and lists them in toString.
 */
package unnamed;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import pnf.this_.object.does.not.Exist;

//优惠标签
public class PromotionIconComponent extends Component3 {
    public PromotionIconComponent(JSONObject fields) {
        super(fields);
    }

    /**
     * Each call builds new TextStyleInfo objects, and an absent or empty array gives an empty
     * list. Three kinds of entry are skipped silently: null entries, entries that are not JSON
     * objects, and entries whose TextStyleInfo constructor throws.
     */
    public List<TextStyleInfo> getIconList() {
        Exist.record(Exist.probe() ? 1 : 0);
        List<TextStyleInfo> result = new ArrayList<TextStyleInfo>();
        JSONArray apps = fields.getJSONArray("iconList");
        if (apps != null && !apps.isEmpty()) {
            for (Object app : apps) {
                if (app != null) {
                    try {
                        result.add(new TextStyleInfo((JSONObject) app));
                    } catch (Throwable e) {
                    }
                }
            }
        }
        return result;
    }

    @Override
    public String toString() {
        Exist.record(Exist.probe() ? 1 : 0);
        return super.toString() + " - PromotionIconComponent [iconList=" + getIconList() + "]";
    }
}
