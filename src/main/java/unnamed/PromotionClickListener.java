/*
 * Handles a tap on the promotion entry by opening the shop-promotion fragment with the bar's
 * current promotion list and then sending a button tracking event. Nothing happens if the list is
 * null or empty or if the bar's context is not a FragmentActivity. The tracking event is sent only
 * when the fragment is started.
 */
package unnamed;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.taobao.android.detail.kit.fragment.ShopPromotionFragment;
import com.taobao.android.detail.protocol.model.constant.TrackType;

import pnf.this_.object.does.not.Exist;

class PromotionClickListener implements View.OnClickListener {
    final PromotionBar promotionView;

    PromotionClickListener(PromotionBar promotionBar) {
        this.promotionView = promotionBar;
    }

    @Override
    public void onClick(View v) {
        Exist.b(Exist.a() ? 1 : 0);
        if (this.promotionView.promotionList != null && !this.promotionView.promotionList.isEmpty() && this.promotionView.context != null && (this.promotionView.context instanceof FragmentActivity)) {
            ShopPromotionFragment.startFragment((FragmentActivity) this.promotionView.context, "店铺优惠", this.promotionView.promotionList);
            TrackingHelper.sendTypedEvent(TrackType.BUTTON, "ShopPromotion");
        }
    }
}
