/*
 * Click listener for one coupon row: it keeps the row's holder and position and, on click, passes
 * that position to a static method of CouponFragment on the holder's enclosing fragment.
 */
package unnamed;

import android.view.View;

import com.taobao.android.detail.kit.fragment.CouponFragment;

/**
 * @Description: 点击领优惠顺序事件
 */

public class CouponClickListener implements View.OnClickListener {

    final CouponFragment.Holder owner;
    final int position;

    public CouponClickListener(CouponFragment.Holder holder,int currentPosition){
        this.owner = holder;
        this.position = currentPosition;
    }

    @Override
    public void onClick(View view) {
        // The position is fixed at construction, not read from the view at click time.
        CouponFragment.access$200(this.owner.this$0,this.position);
    }
}
