/*
 * Holds up to ten sub-components for one cart row, plus selected, hidden, key and position state.
 * Each sub-component sits in a field whose name need not match its type. Callers fill it through
 * setters; most fields also have getters, and toString joins the non-null parts. Two type tags are
 * kept: the inherited type, set to SYNTHETIC, and type2, set to GOODS_CELL.
 */
package unnamed;

import com.taobao.android.trade.cart.ui.CartUIConstants;
import com.taobao.wireless.trade.mcart.sdk.co.ComponentType;

import pnf.this_.object.does.not.Exist;

public class SyntheticCartComponent extends Component3 {

    /**
     * Initialized to UNKOWN_CELL but overwritten with GOODS_CELL by the constructor, so every
     * instance starts as a goods cell; this class has no accessor for it.
     */
    private CartUIConstants.SyntheticType type2 = CartUIConstants.SyntheticType.UNKOWN_CELL;

    /**
     * Read back through getKey2; stays null until setKey is called.
     */
    private String key = null;

    private boolean hidden = false;

    private boolean selected = false;

    /** The list row that was last tapped to open the item. */
    private int position;


    private ItemComponent2 goodsInfo;

    private ItemInfoComponent2 shopInfo;

    /**
     * promotion holds an ItemOperateComponent; it has accessors but is left out of toString.
     */
    private ItemOperateComponent promotion;

    /**
     * Field names and types differ here: quantity holds a StateIconComponent, price a
     * QuantityComponent and checkbox a PromotionIconComponent.
     */
    private StateIconComponent quantity;

    private SkuComponent tags;

    private QuantityComponent price;

    private PromotionIconComponent checkbox;

    private ItemPayComponent coupon;

    /**
     * footer has a setter but no getter; only toString reads it.
     */
    private ServiceComponent3 footer;

    private WeightComponent actions;

    public SyntheticCartComponent() {
        type = ComponentType.SYNTHETIC;
        type2 = CartUIConstants.SyntheticType.GOODS_CELL;

    }


    public boolean getSelected() {
        Exist.b(Exist.a() ? 1 : 0);
        return selected;
    }

    public void setSelected(boolean selected) {
        Exist.b(Exist.a() ? 1 : 0);
        this.selected = selected;
    }

    /**
     * Any int is stored without a range check, and nothing in this class reads it back.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    public boolean getHidden() {
        Exist.b(Exist.a() ? 1 : 0);
        return hidden;
    }

    public void setHidden(boolean hidden) {
        Exist.b(Exist.a() ? 1 : 0);
        this.hidden = hidden;
    }

    public String getKey2() {
        Exist.b(Exist.a() ? 1 : 0);
        return key;
    }

    public void setKey(String key) {
        Exist.b(Exist.a() ? 1 : 0);
        this.key = key;
    }


    public ItemOperateComponent getPromotion() {
        Exist.b(Exist.a() ? 1 : 0);
        return promotion;
    }

    public void setPromotion(ItemOperateComponent promotion) {
        Exist.b(Exist.a() ? 1 : 0);
        this.promotion = promotion;
    }

    public ItemInfoComponent2 getShopInfo() {
        Exist.b(Exist.a() ? 1 : 0);
        return shopInfo;
    }

    public void setShopInfo(ItemInfoComponent2 shopInfo) {
        Exist.b(Exist.a() ? 1 : 0);
        this.shopInfo = shopInfo;
    }

    public ItemComponent2 getGoodsInfo() {
        Exist.b(Exist.a() ? 1 : 0);
        return goodsInfo;
    }

    public void setGoodsInfo(ItemComponent2 goodsInfo) {
        Exist.b(Exist.a() ? 1 : 0);
        this.goodsInfo = goodsInfo;
    }

    public StateIconComponent getQuantity() {
        Exist.b(Exist.a() ? 1 : 0);
        return quantity;
    }

    public void setQuantity(StateIconComponent quantity) {
        Exist.b(Exist.a() ? 1 : 0);
        this.quantity = quantity;
    }


    public SkuComponent getTags() {
        Exist.b(Exist.a() ? 1 : 0);
        return tags;
    }

    public void setTags(SkuComponent tags) {
        Exist.b(Exist.a() ? 1 : 0);
        this.tags = tags;
    }

    public QuantityComponent getPrice() {
        Exist.b(Exist.a() ? 1 : 0);
        return price;
    }

    public void setPrice(QuantityComponent price) {
        Exist.b(Exist.a() ? 1 : 0);
        this.price = price;
    }

    public PromotionIconComponent getCheckbox() {
        Exist.b(Exist.a() ? 1 : 0);
        return checkbox;
    }

    public void setCheckbox(PromotionIconComponent checkbox) {
        Exist.b(Exist.a() ? 1 : 0);
        this.checkbox = checkbox;
    }

    public ItemPayComponent getCoupon() {
        Exist.b(Exist.a() ? 1 : 0);
        return coupon;
    }

    public void setCoupon(ItemPayComponent coupon) {
        Exist.b(Exist.a() ? 1 : 0);
        this.coupon = coupon;
    }

    public void setFooter(ServiceComponent3 footer) {
        Exist.b(Exist.a() ? 1 : 0);
        this.footer = footer;
    }


    public WeightComponent getActions() {
        Exist.b(Exist.a() ? 1 : 0);
        return actions;
    }

    public void setActions(WeightComponent actions) {
        Exist.b(Exist.a() ? 1 : 0);
        this.actions = actions;
    }


    @Override
    public String toString() {
        Exist.b(Exist.a() ? 1 : 0);
        // Non-null parts are appended as " - " segments in shopInfo, goodsInfo, tags, price,
        // actions, quantity, checkbox, coupon, footer order, which differs from declaration order.
        // With only price and footer set, the result has exactly two segments.
        return "Component [type=" + type + "]"
                + ((shopInfo != null) ? (" - " + shopInfo.toString()) : "")
                + ((goodsInfo != null) ? (" - " + goodsInfo.toString()) : "")
                + ((tags != null) ? (" - " + tags.toString()) : "")
                + ((price != null) ? (" - " + price.toString()) : "")
                + ((actions != null) ? (" - " + actions.toString()) : "")
                + ((quantity != null) ? (" - " + quantity.toString()) : "")
                + ((checkbox != null) ? (" - " + checkbox.toString()) : "")
                + ((coupon != null) ? (" - " + coupon.toString()) : "")
                + ((footer != null) ? (" - " + footer.toString()) : "");
    }
}
