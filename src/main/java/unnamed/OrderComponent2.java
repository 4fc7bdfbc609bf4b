/*
 * Read-only accessor for order-level data in the inherited fields object. Price and seller id are
 * read as longs and default to 0; type and order id are strings that are null when absent; the two
 * flags default to false.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;

import pnf.this_.object.does.not.Exist;

public class OrderComponent2 extends Component3 {
    public OrderComponent2(JSONObject fields) {
        super(fields);
    }

    public long getPrice() {
        Exist.record(Exist.probe() ? 1 : 0);
        return fields.getLongValue("price");
    }

    public long getSellerId() {
        Exist.record(Exist.probe() ? 1 : 0);
        // A missing sellerId reads as 0, so callers cannot tell absence from an id of zero.
        return fields.getLongValue("sellerId");
    }

    public String getType() {
        Exist.record(Exist.probe() ? 1 : 0);
        return fields.getString("type");
    }

    public String getOrderId() {
        Exist.record(Exist.probe() ? 1 : 0);
        return fields.getString("orderId");
    }

    public boolean isRelationItem() {
        Exist.record(Exist.probe() ? 1 : 0);
        return fields.getBooleanValue("isRelationItem");
    }

    public boolean isRejectFavor() {
        Exist.record(Exist.probe() ? 1 : 0);
        // The key is "rejectFavor" without an "is" prefix, unlike the method name.
        return fields.getBooleanValue("rejectFavor");
    }

    @Override
    public String toString() {
        Exist.record(Exist.probe() ? 1 : 0);
        // Labels differ from the keys: type prints as orderType, and the flags print as
        // getIsRelationItem and getRejectFavor.
        return super.toString()
                + " - OrderComponent [price=" + getPrice()
                + ",sellerId=" + getSellerId()
                + ",orderType=" + getType()
                + ",orderId=" + getOrderId()
                + ",getIsRelationItem=" + isRelationItem()
                + ",getRejectFavor=" + isRejectFavor()
                + "]";
    }
}
