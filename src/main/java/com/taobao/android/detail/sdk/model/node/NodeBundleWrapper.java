/*
 * Gives read-only shortcuts into a NodeBundle so callers need not walk the nodes themselves. Most
 * getters return a default when the bundle is null, such as an empty string, 0, 1 for seller type
 * or null for the trade URL, and otherwise read one field of one node. The hot-sale checks chain:
 * hasHotItem guards isHotRemindOrWarm and isSeckill, and isSpecialItem combines the hot state with
 * feature and item fields. buildTrackedUrl assembles the detail URL with seller, buyer and
 * switch-driven parameters.
 */
package com.taobao.android.detail.sdk.model.node;

import android.text.TextUtils;

import com.pnf.dex2jar2;
import com.taobao.android.detail.sdk.utils.UrlHelper;
import com.taobao.tao.detail.biz.adapter.DetailSwitcherAdapter;

import java.util.ArrayList;
import java.util.Map;

/**
 * 快速获取结构化根模块数据
 */
public class NodeBundleWrapper {

    public final NodeBundle bundle;

    public NodeBundleWrapper(NodeBundle bundle) {
        this.bundle = bundle;
    }

    public boolean isFeatureEnabled() {
        return (bundle != null && bundle.feature != null && bundle.feature.enabled);
    }

    /**
     * 判断是否有垂直标
     */
    public boolean hasVertical() {
        // The vertical node itself is not null-checked here; NodeBundle always assigns it when its
        // constructor completes.
        return bundle != null && bundle.vertical.verticalData != null;
    }

    /**
     * 判断是否有热销标
     */
    public boolean hasHotItem() {
        return bundle != null && bundle.vertical.hotNode != null;
    }

    /**
     * 判断是否为有活动标且状态为预热或提醒
     */
    public boolean isHotRemindOrWarm() {
        dex2jar2.mark(dex2jar2.isEnabled() ? 1 : 0);
        if (hasHotItem()) {
            // Only REMIND and WARM count, so SECKILL or any other state returns false.
            final HotNode.HotItemState itemState = bundle.vertical.hotNode.getItemState();
            return (itemState == HotNode.HotItemState.REMIND || itemState == HotNode.HotItemState.WARM);
        }
        return false;
    }

    /**
     * 判断是否为秒杀状态
     */
    public boolean isSeckill() {
        dex2jar2.mark(dex2jar2.isEnabled() ? 1 : 0);
        // Uses the hot node's state, unlike isSecKill below, which reads the feature flag; the two
        // come from different sections and can disagree.
        return hasHotItem() && bundle.vertical.hotNode.getItemState() == HotNode.HotItemState.SECKILL;
    }

    /** Whether the item sells in a plain seckill (the feature's seckill flag). */
    public boolean isSecKill() {
        return bundle != null && bundle.feature != null && bundle.feature.seckill;
    }

    /**
     * 埋点参数
     */
    public Map<String, String> getTrackParams() {
        // Returns the map as stored, which is null when the response had no non-empty trackParams.
        return bundle.trackParams;
    }

    /**
     * 卖家 ID
     */
    public String getSellerId() {
        return bundle != null ? bundle.seller.sellerId : "";
    }

    /**
     * 商品 ID
     */
    public String getItemId() {
        // Checks the item node and itemId too, so the result is never null; a missing id becomes
        // an empty string.
        return (bundle != null && bundle.item != null && bundle.item.itemId != null)
                ? bundle.item.itemId : "";
    }

    /**
     * 商品标题
     */
    public String getItemTitle() {
        return bundle != null ? bundle.item.title : "";
    }

    /**
     * 配送信息
     */
    public String getShippingInfo() {
        return bundle != null ? bundle.shipping.info : "";
    }

    /**
     * 交易地址
     */
    public String getTradeUrl() {
        return bundle != null ? bundle.trade.tradeUrl : null;
    }

    /**
     * 店铺 ID
     */
    public String getShopId() {
        return bundle != null ? bundle.seller.shopId : "";
    }

    /**
     * 卖家类型
     */
    public int getSellerType() {
        // Defaults to 1 when there is no bundle.
        return bundle != null ? bundle.seller.sellerType : 1;
    }

    /**
     * 问大家点位
     */
    public ResourceNode.Entry getAskAllEntry() {
        dex2jar2.mark(dex2jar2.isEnabled() ? 1 : 0);
        // Returns null when the bundle, resource node or entries map is missing, or when no entry
        // is keyed "askAll".
        return (bundle != null && bundle.resource != null && bundle.resource.entries != null && bundle.resource.entries.containsKey("askAll"))
                ? bundle.resource.entries.get("askAll") : null;
    }

    /**
     * 评价数
     */
    public long getRateCount() {
        dex2jar2.mark(dex2jar2.isEnabled() ? 1 : 0);
        return bundle != null ? bundle.rate.rateCount : 0;
    }

    /**
     * 评价关键词
     */
    public ArrayList<RateNode.RateKeyword> getRateKeywords() {
        return bundle != null ? bundle.rate.keywords : new ArrayList<RateNode.RateKeyword>();
    }

    /**
     * 第一张图片
     */
    public String getFirstImage() {
        dex2jar2.mark(dex2jar2.isEnabled() ? 1 : 0);
        // Empty string when the image list is null or empty; otherwise the first element as
        // stored.
        return (bundle != null && bundle.item.images != null && !bundle.item.images.isEmpty())
                ? bundle.item.images.get(0) : "";
    }

    /**
     * 商品描述
     */
    public String getItemDesc() {
        return bundle != null ? bundle.item.desc : "";
    }

    public String buildTrackedUrl() {
        dex2jar2.mark(dex2jar2.isEnabled() ? 1 : 0);
        // Starts from the item's detail URL; a null or empty one yields an empty string with no
        // parameters added.
        String url = bundle != null ? bundle.item.detailUrl : "";
        if (TextUtils.isEmpty(url)) {
            url = "";
        } else {
            try {
                if (bundle.seller != null) {
                    // Parameters are added in the order shopId, sellerId, buyerId, then the two
                    // switch flags, each call building on the string returned by the previous one.
                    url = UrlHelper.appendParam(url, "shopId", bundle.seller.shopId); // 店铺 ID
                    url = UrlHelper.appendParam(url, "sellerId", bundle.seller.sellerId); // 卖家 ID
                }

                if (bundle.buyer != null) {
                    url = UrlHelper.appendParam(url, "buyerId", bundle.buyer.buyerId); // 买家 ID
                }

                // When the "show_shop_rec" switch reads false, shopRec=false is added unless the
                // text "shopRec" already appears anywhere in the URL; for example
                // "...?id=1&shopRec=true" is left unchanged.
                if (DetailSwitcherAdapter.isFalse("show_shop_rec")) {
                    if (!url.contains("shopRec")) {
                        url = UrlHelper.appendParam(url, "shopRec", "false");
                    }
                }
                if (DetailSwitcherAdapter.isFalse("show_related_rec")) {
                    if (!url.contains("relatedRec")) {
                        url = UrlHelper.appendParam(url, "relatedRec", "false");
                    }
                }
            } catch (Exception e) {
            }
        }

        // If any step throws, the exception is swallowed and the URL built up to that point is
        // returned.
        return url;
    }

    /**
     * 获取 item 节点 extra 字段
     */
    public String getItemExtra() {
        return bundle != null ? bundle.item.extra : "";
    }

    public boolean isSpecialItem() {
        dex2jar2.mark(dex2jar2.isEnabled() ? 1 : 0);
        // True if any of three holds: the hot node is in REMIND or WARM state, the feature marks
        // special content, or the item's specialInfo is non-empty.
        return (hasHotItem() && isHotRemindOrWarm())
                || (bundle != null && bundle.feature.hasSpecialContent)
                || (bundle != null && !TextUtils.isEmpty(bundle.item.specialInfo));
    }
}
