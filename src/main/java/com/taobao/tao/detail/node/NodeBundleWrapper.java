/*
 * Wraps a NodeBundle with accessors that turn its nested nodes into flags, ids, texts and URLs.
 * Most methods first check that the bundle is non-null and otherwise fall back to "", null, 0, 1,
 * false or an empty list. The hot-item checks build on each other: isHot gates isHotPrepare and
 * isHotKillState, and hasSkuPage combines isHotPrepare with showSku and the item's SKU text.
 * getTaobaoDescUrl is the only method that builds a new value: it appends seller, buyer and
 * switch-driven query parameters to the item's description URL.
 */
package com.taobao.tao.detail.node;

import android.text.TextUtils;

import com.taobao.tao.detail.biz.adapter.DetailSwitcherAdapter;
import com.taobao.tao.detail.biz.api5.util.UrlHelper;

import java.util.ArrayList;
import java.util.Map;

/**
 * Wrapper of NodeBundle that provides useful interfaces for using the NodeBundle.
 */
public class NodeBundleWrapper {

    /**
     * May be null; every accessor except the two tracking getters checks this, so callers of those
     * two must pass a non-null bundle.
     */
    public final NodeBundle nodeBundle;

    public NodeBundleWrapper(NodeBundle nodeBundle) {
        this.nodeBundle = nodeBundle;
    }

    public boolean isSeckill() {
        return (nodeBundle != null && nodeBundle.featureNode != null && nodeBundle.featureNode.secKill);
    }

    public boolean isSuperMarket() {
        return (nodeBundle != null && nodeBundle.verticalNode.superMarketNode != null);
    }

    public boolean isTmallGoods() {
        if (nodeBundle != null && nodeBundle.sellerNode != null) {
            // True only when shopType is exactly 2; a missing bundle or seller node gives false.
            return (nodeBundle.sellerNode.shopType == 2);
        }
        return false;
    }

    public boolean isJHS() {
        return (nodeBundle != null && nodeBundle.verticalNode.jhsNode != null);
    }

    public boolean isHot() {
        return (nodeBundle != null && nodeBundle.verticalNode.hotNode != null);
    }

    public boolean isHotPrepare() {
        if (isHot()) {
            HotNode.HotItemState hotItemState = nodeBundle.verticalNode.hotNode.getCurState();
            // True only while the hot node's current state is REMIND or WARM; a non-hot item gives
            // false.
            return hotItemState == HotNode.HotItemState.REMIND || hotItemState == HotNode.HotItemState.WARM;
        }
        return false;
    }

    public boolean isHotKillState() {
        // The && short-circuit means hotNode is read only after isHot has confirmed that the
        // bundle and hotNode exist.
        return isHot() && (nodeBundle.verticalNode.hotNode.getCurState() == HotNode.HotItemState.SECKILL);
    }

    public Map<String, String> getTrackParams() {
        return nodeBundle.trackParams;
    }

    public Map<String, String> getTrackEventParams() {
        return nodeBundle.trackEventParams;
    }

    public String getSellerId() {
        return nodeBundle != null ? nodeBundle.sellerNode.userId : "";
    }

    public String getItemId() {
        if (nodeBundle != null && nodeBundle.itemNode != null && nodeBundle.itemNode.itemId != null) {
            return nodeBundle.itemNode.itemId;
        }
        return "";
    }

    public String getItemTitle() {
        return nodeBundle != null ? nodeBundle.itemNode.title : "";
    }

    public String getShippingTo() {
        return nodeBundle != null ? nodeBundle.shippingNode.to : "";
    }

    public String getShippingFrom() {
        return nodeBundle != null ? nodeBundle.shippingNode.from : "";
    }

    public String getDegradeUrl() {
        return nodeBundle != null ? nodeBundle.tradeNode.degradeUrl : null;
    }

    public String getShopId() {
        return nodeBundle != null ? nodeBundle.sellerNode.shopId : "";
    }

    public int getShopType() {
        // Without a bundle the type defaults to 1, so a comparison with 2, as in isTmallGoods,
        // does not match.
        return nodeBundle != null ? nodeBundle.sellerNode.shopType : 1;
    }

    public ResourceNode.Entry getQuestionAll() {
        // Yields null when the bundle, resource node or entrance map is missing, or when the map
        // has no "askAll" key.
        if (nodeBundle != null && nodeBundle.resourceNode != null
                && nodeBundle.resourceNode.entrances != null
                && nodeBundle.resourceNode.entrances.containsKey("askAll")) {
            return nodeBundle.resourceNode.entrances.get("askAll");
        }
        return null;
    }

    public long getRateTotalCount() {
        return nodeBundle != null ? nodeBundle.rateNode.totalCount : 0;
    }

    public ArrayList<RateNode.RateKeyword> getRateKeywords() {
        // Without a bundle each call returns a new empty list, so a caller may add to it without
        // affecting later calls.
        return nodeBundle != null ? nodeBundle.rateNode.keywords : new ArrayList<RateNode.RateKeyword>();
    }

    public String getFirstPicUrl() {
        // An empty image list returns "" instead of reaching get(0), which would throw.
        if (nodeBundle != null && nodeBundle.itemNode.images != null && !nodeBundle.itemNode.images.isEmpty()) {
            return nodeBundle.itemNode.images.get(0);
        }
        return "";
    }

    public String getModuleDescUrl() {
        return nodeBundle != null ? nodeBundle.itemNode.moduleDescUrl : "";
    }

    public String getTaobaoDescUrl() {
        if (nodeBundle == null) {
            return "";
        }
        String taobaoDescUrl = nodeBundle.itemNode.taobaoDescUrl;
        // A null or empty description URL returns "" before any parameter is appended.
        if (TextUtils.isEmpty(taobaoDescUrl)) {
            return "";
        }

        // If an append throws, the remaining appends are skipped and the URL keeps the parameters
        // added so far; for example, a failure on sellerId leaves only shopId appended.
        try {
            if (nodeBundle.sellerNode != null) {
                taobaoDescUrl = UrlHelper.appendQuery(taobaoDescUrl, "shopId", nodeBundle.sellerNode.shopId);
                taobaoDescUrl = UrlHelper.appendQuery(taobaoDescUrl, "sellerId", nodeBundle.sellerNode.userId);
            }
            if (nodeBundle.buyerNode != null) {
                taobaoDescUrl = UrlHelper.appendQuery(taobaoDescUrl, "buyerId", nodeBundle.buyerNode.userId);
            }
            // shopRec=false is added only when the show_shop_rec switch is false and "shopRec"
            // appears nowhere in the URL, so a value already present is left as it is.
            if (DetailSwitcherAdapter.isFalse("show_shop_rec")
                    && !taobaoDescUrl.contains("shopRec")) {
                taobaoDescUrl = UrlHelper.appendQuery(taobaoDescUrl, "shopRec", "false");
            }
            if (DetailSwitcherAdapter.isFalse("show_related_rec")
                    && !taobaoDescUrl.contains("relatedRec")) {
                taobaoDescUrl = UrlHelper.appendQuery(taobaoDescUrl, "relatedRec", "false");
            }
        } catch (Exception ignore) {
        }
        return taobaoDescUrl;
    }

    public boolean isSwitchToOldApp() {
        return nodeBundle != null && nodeBundle.featureNode != null && nodeBundle.featureNode.switchToOldApp;
    }

    public String getThemeType() {
        return nodeBundle != null ? nodeBundle.itemNode.themeType : "";
    }

    public boolean showSku() {
        return nodeBundle != null && nodeBundle.featureNode != null && nodeBundle.featureNode.showSku;
    }

    public boolean hasSkuPage() {
        // True if the hot item is in a prepare state, if showSku is set, or if skuText is
        // non-empty; for example, a non-hot item with showSku false and skuText "Color" still has
        // a SKU page.
        return (isHot() && isHotPrepare())
            || showSku()
            || ((nodeBundle != null) && !TextUtils.isEmpty(nodeBundle.itemNode.skuText));
    }
}
