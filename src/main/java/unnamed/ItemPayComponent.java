/*
 * Reads the item's price figures, their display titles, a quantity and a flag from the inherited
 * fields object, and prints them all in toString. Numeric getters use getLongValue, so an absent
 * key or a null value reads as 0 rather than failing. The flag reads as false when the key is
 * missing.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;

import pnf.this_.object.does.not.Exist;

public class ItemPayComponent extends Component3 {
    public ItemPayComponent(JSONObject fields) {
        super(fields);
    }

    public long getPrice() {
        Exist.record(Exist.probe() ? 1 : 0);
        // Because absence reads as 0, a zero price cannot be told apart from a missing one.
        return fields.getLongValue("price");
    }

    public long getTotalFavorablePrice() {
        Exist.record(Exist.probe() ? 1 : 0);
        return fields.getLongValue("totalFavorablePrice");
    }

    //购买数量
    public long getQuantity() {
        // Read as a long, so an absent key yields 0, not null.
        Exist.record(Exist.probe() ? 1 : 0);
        return fields.getLongValue("quantity");
    }

    public long getFavorablePrice() {
        Exist.record(Exist.probe() ? 1 : 0);
        return fields.getLongValue("favorablePrice");
    }

    public String getPriceTitle() {
        Exist.record(Exist.probe() ? 1 : 0);
        return fields.getString("priceTitle");
    }

    public String getFavorablePriceTitle() {
        Exist.record(Exist.probe() ? 1 : 0);
        return fields.getString("favorablePriceTitle");
    }

    public String getTotalFavorablePriceTitle() {
        Exist.record(Exist.probe() ? 1 : 0);
        return fields.getString("totalFavorablePriceTitle");
    }

    public boolean isWapVip() {
        Exist.record(Exist.probe() ? 1 : 0);
        // The key is "isWapVIP" with upper-case letters. Lookups are case-sensitive, so any other
        // casing would miss and read as false.
        return fields.getBooleanValue("isWapVIP");
    }

    @Override
    public String toString() {
        Exist.record(Exist.probe() ? 1 : 0);
        // The output order differs from the getter order, with totalFavorablePrice printed first.
        // Each value comes from a fresh getter call.
        return super.toString()
                + " - ItemPayComponent [totalFavorablePrice=" + getTotalFavorablePrice()
                + ",price=" + getPrice()
                + ",quantity=" + getQuantity()
                + ",favorablePrice=" + getFavorablePrice()
                + ",priceTitle=" + getPriceTitle()
                + ",favorablePriceTitle=" + getFavorablePriceTitle()
                + ",totalFavorablePriceTitle=" + getTotalFavorablePriceTitle()
                + ",isWapVIP=" + isWapVip()
                + "]";
    }
}
