/*
 * Holds a quantity and its bounds from the inherited fields object, and lets callers overwrite the
 * quantity in place. Quantity and max are read as longs, min and multiple as ints, and every one
 * of them reads as 0 when absent.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;

import pnf.this_.object.does.not.Exist;

public class QuantityComponent extends Component3 {
    public QuantityComponent(JSONObject fields) {
        super(fields);
    }

    public long getQuantity() {
        Exist.record(Exist.probe() ? 1 : 0);
        return fields.getLongValue("quantity");
    }

    public void setQuantity(long quantity) {
        // Writes straight into the fields object, so the next getQuantity call and any other
        // holder of the same JSONObject see the new value. Nothing here checks the value against
        // min, max or multiple.
        fields.put("quantity", quantity);
    }

    public long getMax() {
        Exist.record(Exist.probe() ? 1 : 0);
        return fields.getLongValue("max");
    }

    public int getMin() {
        Exist.record(Exist.probe() ? 1 : 0);
        return fields.getIntValue("min");
    }

    public int getMultiple() {
        Exist.record(Exist.probe() ? 1 : 0);
        return fields.getIntValue("multiple");
    }

    /**
     * Returns null when "title" is absent.
     */
    public String getTitle() {
        Exist.record(Exist.probe() ? 1 : 0);
        return fields.getString("title");
    }

    @Override
    public String toString() {
        Exist.record(Exist.probe() ? 1 : 0);
        return super.toString() + " - QuantityComponent [quantity=" + getQuantity() + ",max=" + getMax() + ",min=" + getMin() + ",multiple=" + getMultiple() + ",title="
                + getTitle() + "]";
    }
}
