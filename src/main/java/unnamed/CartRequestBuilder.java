/*
 * Each static builder makes a new request object, writes its fields into that object's params JSON
 * and returns it; nothing is sent here. The query type goes in by its enum name, or as null when
 * no type is given. The item builders read only ItemComponent2 entries, so an empty list gives an
 * empty array. The query and sync builders also read the base config held by the
 * ComponentConfigManager singleton.
 */
package unnamed;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mcart.sdk.co.biz.CartQueryType;

import java.util.List;
import java.util.Map;

/**
 * Makes the cart screen's requests. A query asks for the page after the one held (the first page
 * when none is held); a change names the cart ids of the items it is about.
 */
public class CartRequestBuilder {

    public static StatusItem buildQueryRequest(CartQueryType type, QueryParam param) {
        StatusItem request = new StatusItem();
        JSONObject p = request.getParams();
        p.put("queryType", type != null ? type.name() : null);
        p.put("queryAll", param.isQueryAll());
        p.put("forceRefresh", param.isForceRefresh());
        // The enum's ordinal is what is sent, so reordering the net type enum changes the number
        // sent for each type.
        p.put("netType", param.getNetType().ordinal());
        ConfigData config = ComponentConfigManager.getInstance().getConfig();
        JSONObject base = config != null ? config.getBaseConfig() : null;
        // With no config, no base config or no pageNo key, held is 0 and page 1 is asked for; a
        // held pageNo of 2 asks for page 3.
        int held = base != null && base.containsKey("pageNo") ? base.getIntValue("pageNo") : 0;
        p.put("pageNo", held + 1);
        return request;
    }

    public static ShopItem buildDeleteRequest(CartQueryType type, List<Component3> items, boolean cleanInvalid) {
        ShopItem request = new ShopItem();
        JSONObject p = request.getParams();
        // Both kinds of delete send the same cartIds list, and only the operate value tells them
        // apart.
        p.put("operate", cleanInvalid ? "deleteInvalid" : "delete");
        p.put("queryType", type != null ? type.name() : null);
        p.put("cartIds", cartIds(items));
        return request;
    }

    public static CouponItem buildUpdateQuantityRequest(CartQueryType type, List<Component3> items) {
        CouponItem request = new CouponItem();
        JSONObject p = request.getParams();
        p.put("operate", "update");
        p.put("queryType", type != null ? type.name() : null);
        JSONArray list = new JSONArray();
        // Components other than ItemComponent2 are skipped, so each entry has a cartId and a
        // quantity.
        for (Component3 item : items) {
            if (item instanceof ItemComponent2) {
                JSONObject one = new JSONObject();
                one.put("cartId", ((ItemComponent2) item).getCartId());
                one.put("quantity", ((ItemComponent2) item).getQuantity());
                list.add(one);
            }
        }
        p.put("items", list);
        return request;
    }

    public static PromoItem buildAddFavoriteRequest(CartQueryType type, List<Component3> items) {
        PromoItem request = new PromoItem();
        request.getParams().put("operate", "addFavorite");
        request.getParams().put("cartIds", cartIds(items));
        return request;
    }

    public static BundleItem buildUpdateSkuRequest(CartQueryType type, List<Component3> items) {
        BundleItem request = new BundleItem();
        JSONObject p = request.getParams();
        p.put("operate", "updateSku");
        p.put("queryType", type != null ? type.name() : null);
        JSONArray list = new JSONArray();
        // Each entry carries the skuId beside the cartId and quantity, so one request can change
        // several items.
        for (Component3 item : items) {
            if (item instanceof ItemComponent2) {
                JSONObject one = new JSONObject();
                one.put("cartId", ((ItemComponent2) item).getCartId());
                one.put("skuId", ((ItemComponent2) item).getSkuId());
                one.put("quantity", ((ItemComponent2) item).getQuantity());
                list.add(one);
            }
        }
        p.put("items", list);
        return request;
    }

    public static VoucherItem buildAddCartRequest(String itemId, String skuId, long quantity, String cartFrom) {
        VoucherItem request = new VoucherItem();
        JSONObject p = request.getParams();
        p.put("itemId", itemId);
        p.put("skuId", skuId);
        // The quantity is written as given, with no range check.
        p.put("quantity", quantity);
        p.put("cartFrom", cartFrom);
        return request;
    }

    public static GiftItem buildRecommendRequest(long appId, Map<String, String> params) {
        GiftItem request = new GiftItem();
        request.getParams().put("appId", appId);
        // The extra params are put after appId, so an entry keyed appId replaces the number.
        request.getParams().putAll(params);
        return request;
    }

    /** What other screens are told after the cart changed. */
    public static String buildSyncAction() {
        return "cartRefreshData";
    }

    public static String buildSyncParams() {
        ConfigData config = ComponentConfigManager.getInstance().getConfig();
        // This gives an empty string when there is no config or no base config, and otherwise the
        // whole base config as JSON text.
        return config != null && config.getBaseConfig() != null ? config.getBaseConfig().toJSONString() : "";
    }

    /**
     * Ids are collected in list order from ItemComponent2 entries only.
     */
    private static JSONArray cartIds(List<Component3> items) {
        JSONArray ids = new JSONArray();
        for (Component3 item : items) {
            if (item instanceof ItemComponent2) {
                ids.add(((ItemComponent2) item).getCartId());
            }
        }
        return ids;
    }
}
