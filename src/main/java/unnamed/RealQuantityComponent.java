/*
 * Wraps a single integer "value" in the inherited fields object that can be read and replaced. A
 * missing value reads as 0.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;

import pnf.this_.object.does.not.Exist;

public class RealQuantityComponent extends Component3 {
    public RealQuantityComponent(JSONObject fields) {
        super(fields);
    }

    public int getValue() {
        Exist.record(Exist.probe() ? 1 : 0);
        return fields.getIntValue("value");
    }

    public void setValue(int value) {
        Exist.record(Exist.probe() ? 1 : 0);
        // Overwrites the key in place, so the change is visible to every holder of this
        // JSONObject.
        fields.put("value", value);
    }

    @Override
    public String toString() {
        Exist.record(Exist.probe() ? 1 : 0);
        return super.toString() + " - RealQuantityComponent [value=" + getValue() + "]";
    }
}
