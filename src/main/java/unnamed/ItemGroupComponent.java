/*
 * Exposes a title string and a list of coupon strings from the inherited fields object, and folds
 * both into toString. Nothing is cached, so every call rereads the JSON and getCoupon rebuilds its
 * array each time.
 */
package unnamed;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pnf.this_.object.does.not.Exist;

public class ItemGroupComponent extends Component3 {
    public ItemGroupComponent(JSONObject fields) {
        super(fields);
    }

    public String getTitle() {
        Exist.record(Exist.probe() ? 1 : 0);
        return fields.getString("title");
    }

    /**
     * A missing or empty "coupon" array yields an empty array, never null. Null elements are left
     * out, and so are elements that are not strings, because their cast throws and the error is
     * swallowed. For example, ["a", 5, null] gives ["a"].
     */
    public String[] getCoupon() {
        Exist.record(Exist.probe() ? 1 : 0);
        List<String> coupon = new ArrayList<String>();
        JSONArray apps = fields.getJSONArray("coupon");
        if (apps != null && !apps.isEmpty()) {
            for (Object app : apps) {
                if (app != null) {
                    try {
                        coupon.add((String) app);
                    } catch (Throwable e) {
                    }
                }
            }
        }
        return coupon.toArray(new String[coupon.size()]);
    }

    @Override
    public String toString() {
        Exist.record(Exist.probe() ? 1 : 0);
        return super.toString() + " - ItemGroupComponent [title=" + getTitle() + ",coupon=" + Arrays.toString(getCoupon()) + "]";
    }
}
