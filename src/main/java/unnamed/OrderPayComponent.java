/*
 * Exposes an order's price and its display title from the inherited fields object. The price reads
 * as 0 and the title as null when their keys are missing.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;

import pnf.this_.object.does.not.Exist;

public class OrderPayComponent extends Component3 {
    public OrderPayComponent(JSONObject fields) {
        super(fields);
    }

    public long getPrice() {
        Exist.record(Exist.probe() ? 1 : 0);
        return fields.getLongValue("price");
    }

    public String getPriceTitle() {
        Exist.record(Exist.probe() ? 1 : 0);
        return fields.getString("priceTitle");
    }

    @Override
    public String toString() {
        Exist.record(Exist.probe() ? 1 : 0);
        return super.toString() + " - OrderPayComponent [price=" + getPrice() + ",priceTitle=" + getPriceTitle() + "]";
    }
}
