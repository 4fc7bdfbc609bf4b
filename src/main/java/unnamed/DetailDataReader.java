/*
 * Wraps one DetailData model with read accessors that hide null checks and supply fallbacks. The
 * hot-node flag methods build on hasHotNode, so each confirms the hot node exists before asking
 * for its item state. When the model itself is null, most getters return an empty string, zero,
 * one, null or an empty list instead of throwing. buildRecommendUrl derives a recommendation link
 * by appending shop, seller and buyer ids, plus switch-driven flags, to the item's URL.
 */
package unnamed;

import android.text.TextUtils;

import com.taobao.android.detail.sdk.model.node.HotNode;
import com.taobao.android.detail.sdk.model.node.RateNode;
import com.taobao.android.detail.sdk.model.node.ResourceNode;
import com.taobao.tao.detail.biz.adapter.DetailSwitcherAdapter;

import java.util.ArrayList;
import java.util.Map;

public class DetailDataReader {

    public final DetailData model;

    public DetailDataReader(DetailData model) {
        this.model = model;
    }
    public boolean isLoaded() {
        return model != null && model.feature != null
                && model.feature.loaded;
    }

    public boolean hasSalesPromo() {
        return model != null && model.vertical.salesPromo != null;
    }

    public boolean hasHotNode() {
        return model != null && model.vertical.hotNode != null;
    }

    /**
     * True only for the REMIND and WARM states. SECKILL, any other state and a missing hot node
     * all give false.
     */
    public boolean isHotActive() {
        if (hasHotNode()) {
            HotNode.HotItemState state = model.vertical.hotNode.getItemState();
            if (state == HotNode.HotItemState.REMIND || state == HotNode.HotItemState.WARM) {
                return true;
            }
        }
        return false;
    }

    public boolean isSeckill() {
        return hasHotNode() && model.vertical.hotNode.getItemState() == HotNode.HotItemState.SECKILL;
    }

    public Map<String, String> getParams() {
        return model.trackParams;
    }

    public String getSellerId() {
        return model != null ? model.seller.sellerId : "";
    }
    /**
     * The nested conditional turns a null model, a null item or a null itemId into an empty
     * string, so this getter never returns null.
     */
    public String getItemId() {
        return model != null && model.item != null ? model.item.itemId != null ? model.item.itemId : "" : "";
    }
    public String getItemName() {
        return model != null ? model.item.itemName : "";
    }
    public String getCategoryId() {
        return model != null ? model.shipping.categoryId : "";
    }
    public String getTradeId() {
        return model != null ? model.trade.tradeId : null;
    }
    public String getShopId() {
        return model != null ? model.seller.shopId : "";
    }
    /**
     * Without a model the quantity falls back to 1, not 0.
     */
    public int getQuantity() {
        return model != null ? model.seller.quantity : 1;
    }
    /**
     * Each level of the resource chain is checked before the lookup, so a missing model, resource,
     * map or askAll entry gives null.
     */
    public ResourceNode.ResourceInfo getAskAll() {
        return (model != null && model.resource != null
                && model.resource.infoMap != null
                && model.resource.infoMap.containsKey("askAll")) ? model.resource.infoMap.get("askAll") : null;
    }
    public long getTimestamp() {
        return model != null ? model.rate.timestamp : 0;
    }
    public ArrayList<RateNode.RateKeyword> getRateKeywords() {
        return model != null ? model.rate.keywords : new ArrayList<RateNode.RateKeyword>();
    }

    /**
     * Returns an empty string when the tag list is null or empty, and otherwise returns the first
     * tag.
     */
    public String getFirstTag() {
        return model != null && model.item.tags != null
                && !model.item.tags.isEmpty() ? model.item.tags.get(0) : "";
    }
    public String getSubtitle() {
        return model != null ? model.item.subtitle : "";
    }

    /**
     * A null or empty item URL returns an empty string before anything is appended. For example,
     * with a seller, no buyer and both switches off, URL u gains shopId, then sellerId, then
     * shopRec and relatedRec set to false, in that order.
     */
    public String buildRecommendUrl() {
        String recommendUrl = model.item.recommendUrl;
        if (TextUtils.isEmpty(recommendUrl)) {
            return "";
        }
        try {
            //add shop, seller and buyer ids to rec_URL
            if (model.seller != null) {
                recommendUrl = UrlParams.appendParam(recommendUrl,
                        "shopId", model.seller.shopId);
                recommendUrl = UrlParams.appendParam(recommendUrl,
                        "sellerId", model.seller.sellerId);
            }
            if (model.buyer != null) {
                recommendUrl = UrlParams.appendParam(recommendUrl,
                        "buyerId", model.buyer.buyerId);
            }

            //turn off recommend sections that are switched off
            if (DetailSwitcherAdapter.isFalse("show_shop_rec") &&
                    !recommendUrl.contains("shopRec")) {
                recommendUrl = UrlParams.appendParam(recommendUrl,
                        "shopRec", Boolean.FALSE.toString());
            }
            if (DetailSwitcherAdapter.isFalse("show_related_rec") &&
                    !recommendUrl.contains("relatedRec")) {
                recommendUrl = UrlParams.appendParam(recommendUrl,
                        "relatedRec", Boolean.FALSE.toString());
            }
        } catch (Exception e) {
            // do nothing
        }
        // If an append threw, the catch above swallows it and this returns the URL with only the
        // parameters added before the failure.
        return recommendUrl;
    }

    public String getExtra() {
        return model != null ? model.item.extra : "";
    }

    /**
     * True when the hot node is in REMIND or WARM, when the feature's specialDisplay flag is set,
     * or when the item has a non-empty displayTag. Because && binds tighter than ||, each line is
     * a separate alternative.
     */
    public boolean isSpecialDisplay() {
        return hasHotNode() && isHotActive()
                || model != null && model.feature != null && model.feature.specialDisplay
                || model != null && !TextUtils.isEmpty(model.item.displayTag);
    }

}
