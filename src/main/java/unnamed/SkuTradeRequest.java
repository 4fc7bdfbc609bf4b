/*
 * Immutable purchase request with sku, item, quantity, service, area and an extra parameter map.
 * It is built from a SkuTradeVO or from the mutable builder. The final fields are copied once in
 * the constructor.
 */
package unnamed;

import com.taobao.tao.newsku.NewSkuModel;

import java.util.Map;

/**
 * buy data model.
 *
 */
public class SkuTradeRequest {

    public final String skuId;
    public final String itemId;
    public final long buyNum;
    public final String serviceId;
    public final String areaId;
    public final Map<String, String> params;

    /**
     * Throws NullPointerException if newSkuTrade is null. The params map is stored by reference,
     * so later changes by the caller show through.
     */
    public SkuTradeRequest(NewSkuModel.SkuTradeVO newSkuTrade, Map<String, String> params) {
        skuId = newSkuTrade.skuId;
        itemId = newSkuTrade.itemId;
        buyNum = newSkuTrade.buyNum;
        serviceId = newSkuTrade.serviceId;
        areaId = newSkuTrade.areaId;
        this.params = params;
    }

    public SkuTradeRequest(SkuTradeRequestBuilder builder) {
        skuId = builder.skuId;
        itemId = builder.itemId;
        buyNum = builder.buyNum;
        serviceId = builder.serviceId;
        areaId = builder.areaId;
        params = builder.params;
    }


    /**
     * Only itemId, buyNum and params have chained setters; skuId, serviceId and areaId must be
     * assigned through their public fields. buyNum defaults to 0 and the rest to null.
     */
    public static class SkuTradeRequestBuilder {
        public String skuId;
        public String itemId;
        public long buyNum;
        public String serviceId;
        public String areaId;
        public Map<String, String> params;

        public SkuTradeRequestBuilder setItemId(String itemId) {
            this.itemId = itemId;
            return this;
        }

        public SkuTradeRequestBuilder setBuyNum(long buyNum) {
            this.buyNum = buyNum;
            return this;
        }

        public SkuTradeRequestBuilder setParams(Map<String, String> params) {
            this.params = params;
            return this;
        }

        public SkuTradeRequest build(){
            // Each call builds a new request from the builder's current values, so the builder can
            // be changed and reused.
            return new SkuTradeRequest(this);
        }
    }
}
