/*
 * Turns a flat list of cart components into the ordered rows of the cart body, and offers helpers
 * to count rows, append a footer or banner, and toggle shop selection. getBodyDatas sorts input
 * into valid rows, invalid items and recommendations. mergeComponents then lays them out: valid
 * rows first, then invalid items with an optional summary entry, then the footer, then
 * recommendations only when there are enough rows. propagateShopState and resetShopState rely on
 * each shop row being followed by its own item rows.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import pnf.this_.object.does.not.Exist;

public class CartViewBuilder
{
    /**
     * The instance returned by ComponentConfigManager.getInstance(); clear() calls reset on it.
     */
    private ComponentConfigManager componentRegistry;
    
    public CartViewBuilder() {
        this.componentRegistry = ComponentConfigManager.getInstance();
    }
    
    /**
     * Returns null for a null list, and null entries are skipped. currentShop tracks the most
     * recent shop row, so a following "bundle" promotion attaches to it; any BundleComponent
     * clears it. Kinds not handled below, other than FooterComponent, are dropped.
     */
    public List<Component3> getBodyDatas(final List<Component3> components, final boolean isErrorBag) {
        CartLog.debug("CartViewBuilder", "getBodyDatas");
        List<Component3> resultList = null;
        if (components != null) {
            final List<Component3> realCartItemList = new ArrayList<Component3>();
            final List<Component3> invalidList = new ArrayList<Component3>();
            final List<Component3> recommendList = new ArrayList<Component3>();
            ShopComponent currentShop = null;
            for (final Component3 component : components) {
                if (component != null) {
                    if (component instanceof RecommendComponent) {
                        recommendList.add(component);
                    }
                    else if (component instanceof ShopComponent) {
                        realCartItemList.add(component);
                        currentShop = (ShopComponent)component;
                    }
                    else if (component instanceof SyntheticCartComponent) {
                        final SyntheticCartComponent item = (SyntheticCartComponent)component;
                        // An item can land in neither list. Null goods info drops it, and an
                        // invalid item with no shop info is dropped too.
                        if (item.getGoodsInfo() != null && item.getGoodsInfo().isValid()) {
                            realCartItemList.add(component);
                        }
                        if (item.getGoodsInfo() != null && !item.getGoodsInfo().isValid() && item.getShopInfo() != null) {
                            invalidList.add(component);
                        }
                    }
                    else if (component instanceof OrderComponent) {
                        final OrderComponent order = (OrderComponent)component;
                        // An order with no promotion, or with an empty promotion item list,
                        // produces no row.
                        if (order.getPromotion() == null || order.getPromotion().getItems().size() <= 0) {
                            continue;
                        }
                        realCartItemList.add(component);
                    }
                    else if (component instanceof CartComponent) {
                        realCartItemList.add(component);
                    }
                    else if (component instanceof BundleComponent) {
                        final BundleComponent bundle = (BundleComponent)component;
                        if (bundle != null && !bundle.isHidden()) {
                            // A visible bundle becomes a SimpleCartComponent carrying the bundle's
                            // label and count, flagged true. mergeComponents later uses that entry
                            // as the invalid-items summary. A hidden bundle produces no row but
                            // still clears currentShop.
                            final SimpleCartComponent item2 = new SimpleCartComponent();
                            item2.setLabel(bundle.getLabel());
                            item2.setCount(bundle.getCount());
                            item2.setFlag(Boolean.valueOf(true));
                            realCartItemList.add(item2);
                        }
                        currentShop = null;
                    }
                    else if (component instanceof PromotionComponent) {
                        final PromotionComponent tmp = (PromotionComponent)component;
                        // Only a "bundle" promotion with items, seen after a shop row and before
                        // any bundle, attaches to that shop. getType() must be non-null here, or
                        // equals throws.
                        if (tmp != null && tmp.getItems() != null && tmp.getType().equals("bundle") && currentShop != null) {
                            currentShop.setPromotion(tmp);
                        }
                    }
                    else {
                        // Any remaining component kind is kept only if it is a footer.
                        if (!(component instanceof FooterComponent)) {
                            continue;
                        }
                        realCartItemList.add(component);
                    }
                }
            }
            resultList = this.mergeComponents(realCartItemList, invalidList, recommendList);
        }
        return resultList;
    }
    
    /**
     * Collects only items whose goods info is present and not valid; null goods info and valid
     * items are skipped. Null input gives null, and an empty input gives an empty list.
     */
    public List<SyntheticCartComponent> getItemComponents(final List<Component3> components) {
        Exist.b(Exist.a() ? 1 : 0);
        List<SyntheticCartComponent> itemComponents;
        if (components == null) {
            itemComponents = null;
        }
        else {
            itemComponents = new ArrayList<SyntheticCartComponent>();
            for (final Component3 component : components) {
                if (component != null && component instanceof SyntheticCartComponent) {
                    final SyntheticCartComponent item = (SyntheticCartComponent)component;
                    if (item.getGoodsInfo() == null || item.getGoodsInfo().isValid()) {
                        continue;
                    }
                    itemComponents.add(item);
                }
            }
        }
        return itemComponents;
    }
    
    /**
     * Footers and SimpleCartComponents are pulled out, with the last of each kept. CartComponents
     * are never added themselves, and every other row keeps its order. validCount counts synthetic
     * items here and invalid items later; recommendations need it above 5.
     */
    private List<Component3> mergeComponents(final List<Component3> realCartItemList, final List<Component3> invalidList, final List<Component3> recommendList) {
        boolean hasPrimaryInvalid = false;
        final List<Component3> resultList = new ArrayList<Component3>(realCartItemList.size());
        int validCount = 0;
        SyntheticCartComponent mostRecentValidItem = null;
        FooterComponent footer = null;
        SimpleCartComponent invalidsPseudo = null;
        for (final Component3 c : realCartItemList) {
            if (c instanceof FooterComponent) {
                footer = (FooterComponent)c;
            }
            else if (c instanceof SimpleCartComponent) {
                invalidsPseudo = (SimpleCartComponent)c;
            }
            else if (c instanceof CartComponent) {
                // A CartComponent marks the synthetic item just before it as selected. One that
                // appears before any item has no effect.
                if (mostRecentValidItem == null) {
                    continue;
                }
                mostRecentValidItem.setSelected(true);
            }
            else {
                if (c instanceof SyntheticCartComponent) {
                    ++validCount;
                    mostRecentValidItem = (SyntheticCartComponent)c;
                }
                resultList.add(c);
            }
        }
        // Stops at the first invalid item whose goods info is primary. With no invalid items the
        // summary entry is discarded, so an empty invalid section never shows.
        if (invalidList != null && invalidList.size() > 0) {
            for (final Component3 c2 : invalidList) {
                if (!(c2 instanceof SyntheticCartComponent)) {
                    continue;
                }
                // getBodyDatas only puts items with non-null goods info into invalidList.
                if (!((SyntheticCartComponent)c2).getGoodsInfo().isPrimary()) {
                    continue;
                }
                hasPrimaryInvalid = true;
                break;
            }
        }
        else {
            invalidsPseudo = null;
        }
        // Invalid items appear only when a summary entry exists, and each one adds to validCount.
        // For example, 4 valid items and 2 invalid ones give validCount 6.
        if (invalidsPseudo != null) {
            for (final Component3 c3 : invalidList) {
                resultList.add(c3);
                ++validCount;
            }
            // the invalid-items entry only follows when one of the invalid items is primary
            if (hasPrimaryInvalid) {
                resultList.add(invalidsPseudo);
            }
        }
        if (footer != null) {
            resultList.add(footer);
        }
        // For example, 3 valid items plus 2 invalid items with a summary entry give validCount 5.
        // That is not above 5, so no recommendations are added. One more item makes 6, and the
        // recommendations then follow the footer.
        if (recommendList != null && recommendList.size() > 0 && ((resultList != null && resultList.size() > 0) || invalidsPseudo != null) && validCount > 5) {
            for (final Component3 c4 : recommendList) {
                resultList.add(c4);
            }
        }
        return resultList;
    }
    
    public void clear() {
        Exist.b(Exist.a() ? 1 : 0);
        this.componentRegistry.reset();
    }
    
    /**
     * Counts shops, synthetic items, orders, CartComponents and SimpleCartComponents. Footers,
     * recommendations and other kinds are not counted, and null input gives 0.
     */
    public int countComponents(final List<Component3> components) {
        Exist.b(Exist.a() ? 1 : 0);
        int realCartItemCount = 0;
        if (components != null) {
            for (final Component3 c : components) {
                if (c instanceof ShopComponent) {
                    ++realCartItemCount;
                }
                else if (c instanceof SyntheticCartComponent) {
                    ++realCartItemCount;
                }
                else if (c instanceof OrderComponent) {
                    ++realCartItemCount;
                }
                else if (c instanceof CartComponent) {
                    ++realCartItemCount;
                }
                else {
                    if (!(c instanceof SimpleCartComponent)) {
                        continue;
                    }
                    ++realCartItemCount;
                }
            }
        }
        return realCartItemCount;
    }
    
    /**
     * Appends a new footer at the end; a null list is left alone.
     */
    public void addFooter(final List<Component3> components) {
        Exist.b(Exist.a() ? 1 : 0);
        final FooterComponent footer = new FooterComponent();
        if (components != null) {
            components.add(footer);
        }
    }
    
    /**
     * Appends the banner as given, even when it is null; a null list is left alone.
     */
    public void addBanner(final List<Component3> components, final RecommendComponent banner) {
        Exist.b(Exist.a() ? 1 : 0);
        if (components != null) {
            components.add(banner);
        }
    }
    
    /**
     * Walks the rows in order. A shop row whose shop id equals s's takes s's selected state and
     * switches relevantItem on. Each following synthetic item then gets hidden set to that state
     * until the next non-item row. For example, with s selected and rows [shopA, item1, item2,
     * shopB, item3] where A matches, only item1 and item2 are hidden. Every shop row needs a
     * non-null shop and id.
     */
    public void propagateShopState(final List<Component3> components, final ShopComponent s) {
        Exist.b(Exist.a() ? 1 : 0);
        if (s != null && components != null && components.size() >= 1) {
            final boolean selected = s.isSelected();
            boolean relevantItem = false;
            for (final Component3 c : components) {
                if (c instanceof SyntheticCartComponent) {
                    if (relevantItem) {
                        ((SyntheticCartComponent)c).setHidden(selected);
                    }
                }
                else {
                    // Any row that is neither an item nor a shop ends the current shop's run of
                    // items.
                    if (!(c instanceof ShopComponent)) {
                        relevantItem = false;
                        continue;
                    }
                    final ShopComponent currentShop = (ShopComponent)c;
                    if (currentShop.getShop().getId().equals(s.getShop().getId())) {
                        currentShop.setSelected(selected);
                        relevantItem = true;
                    }
                    else {
                        relevantItem = false;
                    }
                }
            }
        }
    }
    
    /**
     * Unhides every synthetic item and unselects every shop row, whatever the shop. Null or empty
     * lists are left alone.
     */
    public void resetShopState(final List<Component3> components) {
        Exist.b(Exist.a() ? 1 : 0);
        if (components != null && components.size() >= 1) {
            for (final Component3 c : components) {
                if (c instanceof SyntheticCartComponent) {
                    ((SyntheticCartComponent)c).setHidden(false);
                }
                else {
                    if (!(c instanceof ShopComponent)) {
                        continue;
                    }
                    ((ShopComponent)c).setSelected(false);
                }
            }
        }
    }
}
