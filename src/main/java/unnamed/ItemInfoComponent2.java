/*
 * Read-only view of item and shop display data in the inherited fields object. String getters
 * return null when a key is absent, and the flag getters use getBooleanValue, which yields false
 * for a missing key.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;

import pnf.this_.object.does.not.Exist;

public class ItemInfoComponent2 extends Component3 {
    public ItemInfoComponent2(JSONObject fields) {
        super(fields);
    }

    /**
     * Unlike the other getters, this one reads the key directly with no call before it.
     */
    public String getShopName() {
        return fields.getString("shopName");
    }

    public String getSellerNick() {
        Exist.record(Exist.probe() ? 1 : 0);
        return fields.getString("sellerNick");
    }

    public String getItemUrl() {
        Exist.record(Exist.probe() ? 1 : 0);
        // The JSON key is spelled "itemURL" with capitals, unlike the method name, and lookups are
        // case-sensitive.
        return fields.getString("itemURL");
    }

    public String getTitle() {
        Exist.record(Exist.probe() ? 1 : 0);
        return fields.getString("title");
    }

    public String getEnsure() {
        Exist.record(Exist.probe() ? 1 : 0);
        return fields.getString("ensure");
    }

    public String getPic() {
        Exist.record(Exist.probe() ? 1 : 0);
        return fields.getString("pic");
    }

    public boolean isDouble11() {
        Exist.record(Exist.probe() ? 1 : 0);
        return fields.getBooleanValue("isDouble11");
    }

    public boolean isSpecial38() {
        Exist.record(Exist.probe() ? 1 : 0);
        // The method name does not match the key: this flag is stored under "is38".
        return fields.getBooleanValue("is38");
    }

    public boolean isDouble12() {
        Exist.record(Exist.probe() ? 1 : 0);
        return fields.getBooleanValue("isDouble12");
    }

    @Override
    public String toString() {
        Exist.record(Exist.probe() ? 1 : 0);
        // Labels follow the JSON keys rather than the method names, so the output shows itemURL
        // and is38.
        return super.toString() + " - ItemInfoComponent [shopName=" + getShopName() + ", sellerNick=" + getSellerNick() + ", itemURL=" + getItemUrl() + ", title=" + getTitle()
                + ", ensure=" + getEnsure() + ", pic=" + getPic() + ", isDouble11=" + isDouble11() + ", is38=" + isSpecial38() + ", isDouble12=" + isDouble12() + "]";
    }
}
