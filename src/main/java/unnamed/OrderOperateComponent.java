/*
 * Converts the "operateList" array in the inherited fields object into OperateItem objects and
 * lists them in toString, sharing its parsing approach with the item-level operate component.
 */
package unnamed;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import pnf.this_.object.does.not.Exist;

public class OrderOperateComponent extends Component3 {
    public OrderOperateComponent(JSONObject fields) {
        super(fields);
    }

    /**
     * The returned list is a new list on each call. An absent or empty array gives an empty list,
     * and null or non-object elements are skipped, since the failing cast is caught and discarded.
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
        return super.toString() + " - OrderOperateComponent [operateList=" + getOperateList() + "]";
    }
}
