/*
 * Reads an integer value, a title and a checked flag from the inherited fields object. Absent keys
 * default to 0, null and false respectively.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;

import pnf.this_.object.does.not.Exist;

public class ReduceItemComponent extends Component3 {
    public ReduceItemComponent(JSONObject fields) {
        super(fields);
    }

    public int getValue() {
        Exist.record(Exist.probe() ? 1 : 0);
        return fields.getIntValue("value");
    }

    public String getTitle() {
        Exist.record(Exist.probe() ? 1 : 0);
        return fields.getString("title");
    }

    public boolean isChecked() {
        Exist.record(Exist.probe() ? 1 : 0);
        // getBooleanValue also accepts a stored string "true" as true, not only a JSON boolean.
        return fields.getBooleanValue("checked");
    }

    @Override
    public String toString() {
        Exist.record(Exist.probe() ? 1 : 0);
        return super.toString() + " - ReduceItemComponent [value=" + getValue() + ",title=" + getTitle() + ",checked=" + isChecked() + "]";
    }
}
