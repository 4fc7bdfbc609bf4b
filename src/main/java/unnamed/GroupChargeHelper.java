/*
 * Helpers for the group charge flow that read and change cart item components. Most methods start
 * from ComponentConfigManager's current component groups and a CartViewBuilder, and return null,
 * false or nothing when either is absent. collectChargeItems and buildInvalidItemsUrl also read
 * the page title from CartManager's provider, so a provider must be set before they run. Selection
 * works on the goods info of SyntheticCartComponent entries, and other component types are
 * skipped.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mcart.sdk.co.ComponentTag;
import com.taobao.wireless.trade.mcart.sdk.utils.NetType;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GroupChargeHelper {

    public int maxItems = 100000;
    public int currentPage = 0;
    public int threshold;
    private CartDelegate dataSource;

    public GroupChargeHelper(Application application, CartDelegate cartDelegate) {
        // threshold starts at 5, and only the delegate argument is stored.
        this.threshold = 5;
        this.dataSource = cartDelegate;
    }

    public List<ItemComponent2> collectCheckedItems(List<Component3> components) {
        // A null list gives null, while a list with no checked items gives an empty list.
        if (components == null) {
            return null;
        }
        List<ItemComponent2> checkedItems = new ArrayList<ItemComponent2>();
        for (Component3 component : components) {
            if (component instanceof SyntheticCartComponent) {
                SyntheticCartComponent item = (SyntheticCartComponent) component;
                // An item counts only when its goods info is both checked and checkable.
                if (item.getGoodsInfo() != null && item.getGoodsInfo().isChecked() && item.getGoodsInfo().isCheckable()) {
                    checkedItems.add(item.getGoodsInfo());
                }
            }
        }
        return checkedItems;
    }

    /**
     * Returns the first item whose cart id equals cartId, or null. Components without goods info or
     * cart id are skipped.
     */
    public ItemComponent2 findItemById(List<Component3> components, String cartId) {
        // The list must not be null, since it is iterated directly.
        for (Component3 component : components) {
            if (component instanceof SyntheticCartComponent) {
                SyntheticCartComponent item = (SyntheticCartComponent) component;
                if (!(item.getGoodsInfo() == null || item.getGoodsInfo().getCartId() == null || !item.getGoodsInfo().getCartId().equals(cartId))) {
                    return item.getGoodsInfo();
                }
            }
        }
        return null;
    }

    public void uncheckAll() {
        // Without current component groups nothing changes.
        if (ComponentConfigManager.getInstance().getCurrentStatus() != null) {
            for (Component3 nextComponent : ComponentConfigManager.getInstance().getCurrentStatus().getTertiaryComponents()) {
                // Only components tagged CHECK_ALL that are also CheckAllComponent instances are
                // unchecked; the tag alone is not enough.
                if (ComponentTag.fromString(nextComponent.getTag()) == ComponentTag.CHECK_ALL && (nextComponent instanceof CheckAllComponent)) {
                    ((CheckAllComponent) nextComponent).setChecked(false);
                }
            }
        }
    }

    /**
     * Marks every checkable item in the secondary components as checked, passing the provider's
     * page title, and returns their goods info; the checked state is changed as a side effect.
     */
    public List<Component3> collectChargeItems(CartViewBuilder cartViewBuilder) {
        List<Component3> result = null;
        ComponentGroups currentStatus = ComponentConfigManager.getInstance().getCurrentStatus();
        // Null comes back when there are no current groups, no builder or no item components, and
        // an empty list when none are checkable.
        if (currentStatus != null && cartViewBuilder != null) {
            List<SyntheticCartComponent> itemComponents = cartViewBuilder.getItemComponents(currentStatus.getSecondaryComponents());
            if (itemComponents != null) {
                List<Component3> chargeItems = new ArrayList<Component3>();
                for (int i = 0; i < itemComponents.size(); i++) {
                    SyntheticCartComponent item = itemComponents.get(i);
                    if (!(item == null || item.getGoodsInfo() == null || !item.getGoodsInfo().isCheckable())) {
                        item.getGoodsInfo().setChecked(true, CartManager.getProvider().getPageTitle());
                        chargeItems.add(item.getGoodsInfo());
                    }
                }
                result = chargeItems;
            }
        }
        return result;
    }

    /**
     * True only when the builder counts more than five components in the body data: 6 gives true,
     * exactly 5 gives false, and so does any missing input.
     */
    public boolean hasEnoughItems(CartViewBuilder cartViewBuilder) {
        ComponentGroups currentStatus = ComponentConfigManager.getInstance().getCurrentStatus();
        if (currentStatus != null && cartViewBuilder != null) {
            List<Component3> bodyDatas = cartViewBuilder.getBodyDatas(currentStatus.getSecondaryComponents(), false);
            if (bodyDatas != null) {
                int countComponents = cartViewBuilder.countComponents(bodyDatas);
                if (countComponents <= 5) {
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Classifies the network by name: a name containing wifi in any letter case, such as WiFi,
     * maps to the wifi type, any other name maps to the 2G/3G type, and no name maps to unknown.
     */
    public NetType getNetType(Activity activity) {
        String networkName = NetworkUtils.getNetworkTypeName(activity.getApplication());
        if (networkName != null) {
            // A fixed locale keeps lowercasing independent of the device's language settings.
            if (networkName.toLowerCase(Locale.SIMPLIFIED_CHINESE).contains("wifi")) {
                return NetType.NET_TYPE_WIFI;
            }
            return NetType.NET_TYPE_23G;
        }
        return NetType.NET_TYPE_UNKNOW;
    }

    /**
     * Builds the invalid-item recommendation URL from the configured base, the page title as ttid
     * and a comma-separated invalidItems list. The list starts with the selected item's id, then
     * adds up to nine more ids taken after it, wrapping round to the start of the item list.
     */
    public String buildInvalidItemsUrl(CartViewBuilder cartViewBuilder, SyntheticCartComponent syntheticCartComponent) {
        String url = ComponentConfigManager.getInstance().getInvalidItemRecommendUrl() + "ttid=" + CartManager.getProvider().getPageTitle() + "&invalidItems=";
        String selectedCartId;
        if (syntheticCartComponent == null || syntheticCartComponent.getGoodsInfo() == null) {
            selectedCartId = "";
        } else {
            selectedCartId = syntheticCartComponent.getGoodsInfo().getCartId();
            url = url + syntheticCartComponent.getGoodsInfo().getItemId();
        }
        ComponentGroups currentStatus = ComponentConfigManager.getInstance().getCurrentStatus();
        if (!(currentStatus == null || cartViewBuilder == null)) {
            List<SyntheticCartComponent> itemComponents = cartViewBuilder.getItemComponents(currentStatus.getSecondaryComponents());
            // With fewer than two item components, only the selected id is sent.
            if (!(itemComponents == null || itemComponents.size() < 2)) {
                int selectedIndex = 0;
                for (int index = 0; index < itemComponents.size(); index++) {
                    SyntheticCartComponent component = itemComponents.get(index);
                    // The last matching position wins; with no match, selectedIndex stays 0.
                    if (!(component == null || component.getGoodsInfo() == null || !selectedCartId.equals(component.getGoodsInfo().getCartId()))) {
                        selectedIndex = index;
                    }
                }
                // items following the selected one, up to ten in total
                int count = 1;
                // count starts at 1 for the selected id. Example: with 15 item components that all
                // have goods info and the selected one at index 8, end = min(15, 18) = 15, so
                // indices 9 to 14 add six ids and count becomes 7.
                int end = Math.min(itemComponents.size(), selectedIndex + 10);
                for (int index = selectedIndex + 1; index < end; index++) {
                    SyntheticCartComponent component = itemComponents.get(index);
                    if (!(component == null || component.getGoodsInfo() == null)) {
                        url = url + "," + component.getGoodsInfo().getItemId();
                        count++;
                    }
                }
                // fill up from the start of the list
                if (count < 10) {
                    // Continuing the example, min(8, 10 - 7) = 3 adds indices 0 to 2. The fill
                    // never goes past the selected position.
                    int fillCount = Math.min(selectedIndex, 10 - count);
                    for (int index = 0; index < fillCount; index++) {
                        SyntheticCartComponent component = itemComponents.get(index);
                        // Entries without goods info are skipped but still use up one of the fill
                        // slots.
                        if (!(component == null || component.getGoodsInfo() == null)) {
                            url = url + "," + component.getGoodsInfo().getItemId();
                        }
                    }
                }
            }
        }
        return url;
    }

    /**
     * Reads pageNo from the base config, giving -1 when the config, its base section or the key is
     * missing.
     */
    public int getPageNo() {
        ConfigData config = ComponentConfigManager.getInstance().getConfig();
        if (config != null) {
            JSONObject baseConfig = config.getBaseConfig();
            if (baseConfig != null && baseConfig.containsKey("pageNo")) {
                return baseConfig.getInteger("pageNo");
            }
        }
        return -1;
    }
}
