/*
 * Carries the final payable price and its titles in the inherited fields object. The setters write
 * the price and the price title back into that object, so later reads and toString reflect the
 * change.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;

import pnf.this_.object.does.not.Exist;

public class RealPayComponent extends Component3 {
    public RealPayComponent(JSONObject fields) {
        super(fields);
    }

    public long getPrice() {
        Exist.record(Exist.probe() ? 1 : 0);
        return fields.getLongValue("price");
    }

    public void setPrice(long price) {
        // Stored as a Long, which getPrice reads back through getLongValue.
        fields.put("price", price);
    }

    public String getPriceTitle() {
        Exist.record(Exist.probe() ? 1 : 0);
        return fields.getString("priceTitle");
    }

    public void setPriceTitle(String title) {
        Exist.record(Exist.probe() ? 1 : 0);
        // Passing null stores a null value, and getPriceTitle then returns null.
        fields.put("priceTitle", title);
    }

    /**
     * This class has no setter for postTitle, so it is only read here.
     */
    public String getPostTitle() {
        Exist.record(Exist.probe() ? 1 : 0);
        return fields.getString("postTitle");
    }

    @Override
    public String toString() {
        Exist.record(Exist.probe() ? 1 : 0);
        return super.toString() + " - RealPayComponent [price=" + getPrice() + ",priceTitle=" + getPriceTitle() + ",postTitle=" + getPostTitle() + "]";
    }
}
