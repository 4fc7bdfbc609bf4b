/*
 * Turns the "operateList" JSON array of the inherited fields object into OperateItem wrappers and
 * prints them in toString.
 */
package unnamed;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import pnf.this_.object.does.not.Exist;

public class ItemOperateComponent extends Component3 {
    public ItemOperateComponent(JSONObject fields) {
        super(fields);
    }

    /**
     * Builds a new list on each call, so adding to or removing from it leaves the JSON untouched.
     * A missing or empty array gives an empty list. Null elements and elements that are not JSON
     * objects are dropped, because the cast failure is caught and ignored.
     */
    public List<OperateItem> getOperateList() {
        Exist.record(Exist.probe() ? 1 : 0);
        List<OperateItem> result = new ArrayList<OperateItem>();
        JSONArray apps = fields.getJSONArray("operateList");
        if (apps != null && !apps.isEmpty()) {
            for (Object app : apps) {
                if (app != null) {
                    try {
                        result.add(new OperateItem((JSONObject) app));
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
        return super.toString() + " - ItemOperateComponent [operateList=" + getOperateList() + "]";
    }
}
