/*
 * Orders coupon items by discountFee, smallest first; CouponCallback uses it to sort the list
 * before display.
 */
package unnamed;

import com.taobao.android.detail.sdk.model.network.coupon.CouponListModel;

import java.util.Comparator;

/**
 * @Description: 优惠信息排序
 */

class CouponComparator implements Comparator<CouponListModel.CouponItem> {

    final CouponCallback owner;

    CouponComparator(CouponCallback owner){
        this.owner = owner;
    }

    @Override
    public int compare(CouponListModel.CouponItem o1, CouponListModel.CouponItem o2) {
        return compareDiscount(o1,o2);
    }

    public int compareDiscount(CouponListModel.CouponItem o1,CouponListModel.CouponItem o2){
        if(o1.discountFee < o2.discountFee) {
            return -1;
        } else {
            // Equal fees give 0, and Collections.sort is stable, so fees 5, 3, 5 become 3, 5, 5
            // with the two 5s in their original order.
            return o1.discountFee == o2.discountFee ? 0 : 1;
        }
    }
}
