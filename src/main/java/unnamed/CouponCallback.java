/*
 * Receives the result of a coupon-list request and pushes it into a CouponFragment. On success it
 * sorts the coupons by discount fee, smallest first, with CouponComparator and updates the
 * fragment. On failure it updates the fragment with null.
 */
package unnamed;

import com.taobao.android.detail.kit.fragment.CouponFragment;
import com.taobao.android.detail.sdk.model.network.coupon.CouponListModel;

import java.util.ArrayList;
import java.util.Collections;

import mtopsdk.mtop.domain.MtopResponse;

/**
 * @Description: 优惠信息回调
 */

public class CouponCallback implements MtopCallback2 {

    final CouponFragment fragment;

    public CouponCallback(CouponFragment couponFragment){
        this.fragment = couponFragment;
    }

    @Override
    public void onFailure(Object o) {
        this.handleCouponError((MtopResponse)o);
    }

    @Override
    public void onSuccess(Object o) {
       this.handleCoupons((CouponListModel)o);
    }

    public void handleCoupons(CouponListModel result){
        ArrayList<CouponListModel.CouponItem> coupons = result.result;
        // A null or empty list leaves the fragment untouched, unlike a failure, which passes null.
        if (coupons != null && !coupons.isEmpty()) {
            // Sorts the result's own list in place before handing it over.
            Collections.sort(coupons, new CouponComparator(this));
            this.fragment.update(coupons);
        }
    }

    public void handleCouponError(MtopResponse mtopResponse) {
        this.fragment.update((ArrayList)null);
    }
}
