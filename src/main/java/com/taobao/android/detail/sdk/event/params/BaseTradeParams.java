/*
 * Immutable set of trade fields, filled either straight from a SkuTradeVO or through the Builder;
 * both constructors copy the same six fields.
 */
package com.taobao.android.detail.sdk.event.params;

import com.taobao.tao.newsku.NewSkuModel;

import java.util.Map;

/**
 * 基础交易信息参数
 *
 */

public class BaseTradeParams {

    public final String skuId;

    public final String itemId;

    public final long buyNum;

    public final String serviceId;

    public final String areaId;

    /**
     * Stored as the given reference, not copied, so later changes to the map's contents still show
     * through even though the field is final.
     */
    public final Map<String,String> extras;

    /**
     * A null skuTradeVO throws NullPointerException on the first field read.
     */
    public BaseTradeParams(NewSkuModel.SkuTradeVO skuTradeVO, Map<String, String> extras){
        this.skuId = skuTradeVO.skuId;
        this.itemId = skuTradeVO.itemId;
        this.buyNum = skuTradeVO.buyNum;
        this.serviceId = skuTradeVO.serviceId;
        this.areaId = skuTradeVO.areaId;
        this.extras = extras;
    }

    public BaseTradeParams(Builder builder){
        this.skuId = builder.skuId;
        this.itemId = builder.itemId;
        this.buyNum = builder.buyNum;
        this.serviceId = builder.serviceId;
        this.areaId = builder.areaId;
        this.extras = builder.extras;
    }

    /**
     * Only itemId, buyNum and extras have setters; skuId, serviceId and areaId must be assigned
     * directly or they stay null, and buyNum defaults to 0.
     */
    public static class Builder{
        public String skuId;
        public String itemId;
        public long buyNum;
        public String serviceId;
        public String areaId;
        public Map<String,String> extras;

        public Builder setItemId(String itemId){
            this.itemId = itemId;
            return this;
        }

        public Builder setBuyNum(long buyNum){
            this.buyNum = buyNum;
            return this;
        }

        public Builder setExtras(Map<String,String> extras){
            this.extras = extras;
            return this;
        }

        /**
         * Each call makes a new instance from the builder's current values, so one builder can
         * yield several.
         */
        public BaseTradeParams build(){
            return new BaseTradeParams(this);
        }
    }
}
