/*
 * Holds the display data for one charge group: a count, a price in cents, a list of items, the set
 * of shops it covers, and a charge type that defaults to BC. getTitle picks its text based on how
 * many shops have been added, so add shops before reading the title. getFormattedPrice turns the
 * stored cents into a string with two decimals.
 */
package unnamed;

import com.taobao.android.trade.cart.ui.GroupChargeType;

import java.util.HashSet;
import java.util.List;

import pnf.this_.object.does.not.Exist;

public class CartChargeGroup
{
    private int count;
    private long priceCents;
    private List<SyntheticCartComponent> items;
    /**
     * A HashSet, so adding the same shop twice counts it once; equality follows ShopComponent2's
     * equals and hashCode.
     */
    private HashSet<ShopComponent2> shops;
    private GroupChargeType chargeType;
    
    public CartChargeGroup() {
        this.shops = new HashSet<ShopComponent2>();
        this.chargeType = GroupChargeType.BC;
    }
    
    public GroupChargeType getChargeType() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.chargeType;
    }
    
    public void setChargeType(final GroupChargeType chargeType) {
        Exist.b(Exist.a() ? 1 : 0);
        this.chargeType = chargeType;
    }
    
    /**
     * Exactly one distinct shop gives that shop's title. Zero or several shops fall back to the
     * charge type's title. A null shop or a null type gives "". For example, two shops with type
     * BC give BC's title.
     */
    public String getTitle() {
        Exist.b(Exist.a() ? 1 : 0);
        String title = "";
        if (this.shops.size() == 1) {
            final ShopComponent2 shop = this.shops.iterator().next();
            title = ((shop == null) ? "" : shop.getShopTitle());
        }
        else {
            title = ((this.chargeType == null) ? "" : this.chargeType.getTitle());
        }
        return title;
    }
    
    public void addShop(final ShopComponent2 shop) {
        Exist.b(Exist.a() ? 1 : 0);
        this.shops.add(shop);
    }
    
    public int getCount() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.count;
    }
    
    public void setCount(final int count) {
        Exist.b(Exist.a() ? 1 : 0);
        this.count = count;
    }
    
    public String getFormattedPrice() {
        Exist.b(Exist.a() ? 1 : 0);
        // Divides by 100.0 in floating point and rounds to two decimals, so 12345 cents gives
        // "123.45" after the fixed symbol and 5 gives "0.05". String.format uses the default
        // locale, so the decimal separator can vary.
        return "\uffe5" + String.format("%1$.2f", Double.valueOf(this.priceCents / 100.0));
    }
    
    public void setPriceCents(final long priceCents) {
        this.priceCents = priceCents;
    }
    
    public List<SyntheticCartComponent> getItems() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.items;
    }
    
    public void setItems(final List<SyntheticCartComponent> items) {
        Exist.b(Exist.a() ? 1 : 0);
        this.items = items;
    }
}
