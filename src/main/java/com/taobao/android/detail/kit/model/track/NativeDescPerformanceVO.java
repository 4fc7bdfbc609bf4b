/*
 * Four counters of description page content, printed by toString as one comma-separated key=value
 * line.
 */
package com.taobao.android.detail.kit.model.track;

public class NativeDescPerformanceVO {


    /**
     * Public counters, zero until a caller sets them; toString prints whatever they hold.
     */
    public int descPicNum;
    public int shopCouponNum;
    public int recommendItemNum;
    public int shopEventsNum;


    /**
     * Debug string with fixed keys, e.g.
     * DESCPicNum=2,ShopCouponNum=0,RecommendItemNum=5,ShopEventsNum=1.
     */
    @Override
    public String toString() {
        StringBuilder debug = new StringBuilder();

        // The printed keys differ from the field names, e.g. descPicNum prints as DESCPicNum.
        debug.append("DESCPicNum").append("=").append(descPicNum);
        debug.append(",").append("ShopCouponNum").append("=").append(shopCouponNum);
        debug.append(",").append("RecommendItemNum").append("=").append(recommendItemNum);
        debug.append(",").append("ShopEventsNum").append("=").append(shopEventsNum);

        return debug.toString();
    }
}
