/*
 * Contract for relaying SKU events: postMessage takes one of the codes below as resultCode, with
 * the payload in resultData. Consumers added through addPreprocessor or registerSpoke receive the
 * message, and a true return from onEvent stops further dispatch.
 */
package com.taobao.tao.sku.control.message;

/**
 * 消息中转站（枢纽）定义
 */
public interface ISkuMessageHub {//中心(managerface)
    public static final int SKU_ID_CHANGED = 1;//skuId变化通知
    public static final int SKU_AREAID_CHANGED = 2;//areaId变化通知
    public static final int SKU_SERVICEID_CHANGED = 3;//serviceId变化通知
    public static final int SKU_BUYNUM_CHANGED = 4;//buyNum变化通知
    public static final int SKU_BUY=5;//点击“立即购买”
    public static final int SKU_ADD_TO_CART=6;//点击“添加到购物车”
    public static final int SKU_CONFIRM=7;//点击确定
    public static final int SKU_WINDOW_DISMISS=8;//sku对话框消失
    public static final int SKU_POPUP_BIGIMAGE=9;//图片预览框弹出
    public static final int SKU_HYBRID_ADDPARAM=10;//通知hybrid添加参数对
    public static final int SKU_HYBRID_UPDATEVIEW=11;//通知hybrid更新视图
    public static final int SKU_UPDATE_BOTTOMBAR=12;//更新bottombar
    public static final int SKU_CHANGE_PROPVALUE=13;//修改属性值


    // add / remove
    public void addPreprocessor(final ISkuMessageConsumer consumer);
    /**
     * A spoke carries attach and detach hooks, so a hub can bind itself to each spoke it registers
     * and unbind on removal.
     */
    public void registerSpoke(final ISkuMessageSpoke spoke);
    public void removeSpoke(final ISkuMessageSpoke spoke);
    /**
     * post message
     */
    public void postMessage(int resultCode, Object resultData);
    public void destroy();//析构
}
