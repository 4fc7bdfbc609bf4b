/*
 * A synthetic shop row that bundles the shop part, a bonus part, an add-on part and an optional
 * promotion, plus a selected flag. The shop assembler fills the first three parts, and
 * getBodyDatas attaches the promotion. propagateShopState and resetShopState flip the flag while
 * hiding or showing the shop's items.
 */
package unnamed;

import com.taobao.wireless.trade.mcart.sdk.co.ComponentType;

import pnf.this_.object.does.not.Exist;

public class ShopComponent extends Component3
{
    private ShopComponent2 shop;
    private ShopBonusComponent shopBonus;
    private AddOnComponent coudan;
    private PromotionComponent promotion;
    /**
     * Starts false and is set only through setSelected, as the view builder does.
     */
    private boolean selected;
    
    public ShopComponent() {
        this.type = ComponentType.SYNTHETIC;
        this.selected = false;
    }
    
    public boolean isSelected() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.selected;
    }
    
    public void setSelected(final boolean selected) {
        Exist.b(Exist.a() ? 1 : 0);
        this.selected = selected;
    }
    
    public PromotionComponent getPromotion() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.promotion;
    }
    
    /**
     * getBodyDatas sets this only from a "bundle" promotion that follows this shop row; otherwise
     * it stays null.
     */
    public void setPromotion(final PromotionComponent promotion) {
        Exist.b(Exist.a() ? 1 : 0);
        this.promotion = promotion;
    }
    
    public ShopComponent2 getShop() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.shop;
    }
    
    public void setShop(final ShopComponent2 shop) {
        Exist.b(Exist.a() ? 1 : 0);
        this.shop = shop;
    }
    
    public ShopBonusComponent getShopBonus() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.shopBonus;
    }
    
    public void setShopBonus(final ShopBonusComponent shopBonus) {
        Exist.b(Exist.a() ? 1 : 0);
        this.shopBonus = shopBonus;
    }
    
    public AddOnComponent getCoudan() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.coudan;
    }
    
    public void setCoudan(final AddOnComponent coudan) {
        Exist.b(Exist.a() ? 1 : 0);
        this.coudan = coudan;
    }
    
    /**
     * The promotion and selected flag are left out; only the type, shop, bonus and add-on parts
     * appear.
     */
    @Override
    public String toString() {
        Exist.b(Exist.a() ? 1 : 0);
        final StringBuilder sb = new StringBuilder();
        sb.append("Component [type=").append(this.type).append("]");
        sb.append((this.shop != null) ? (" - " + this.shop.toString()) : "");
        sb.append((this.shopBonus != null) ? (" - " + this.shopBonus.toString()) : "");
        sb.append((this.coudan != null) ? (" - " + this.coudan.toString()) : "");
        return sb.toString();
    }
}
