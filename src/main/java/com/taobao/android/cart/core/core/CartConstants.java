/*
 * Holds SyntheticType, which tags each cart list cell by kind: bundle and order head and bottom
 * cells, goods and shop cells backed by business data, a tab cell, an unknown kind and
 * HAS_INVALID.
 */
package com.taobao.android.cart.core.core;

public final class CartConstants {
    public enum SyntheticType {
        /**
         * 组合购买头部
         */
        BUNDLE_HEAD_CELL,
        /**
         * 组合购买底部
         */
        BUNDLE_BOTTOM_CELL,
        /**
         * 打包头部
         */
        ORDER_HEAD_CELL,
        /**
         * 打包尾部
         */
        ORDER_BOTTOM_CELL,
        /**
         * 商品 真实存在的业务数据
         */
        GOODS_CELL,
        /**
         * 店铺业务数据
         */
        SHOP_CELL,
        /**
         * 未知类型 , 暂时还办法确认是什么类型
         */
        UNKOWN_CELL,
        /** tab cell*/
        TAB_CELL,

        HAS_INVALID
    }

}
