package unnamed;

import com.taobao.cun.bundle.mcart.mtop.CartMtopUtil;
import com.taobao.cun.bundle.mcart.promotion.CartPromotion;

/**
 * After login, this resends the promotion request that matches the stored mode code. Any other
 * code does nothing, and so do logout and session expiry.
 */
public class PromotionClickHandler implements CartSession.SessionListener {

    final CartPromotion promotion;

    public PromotionClickHandler(CartPromotion promotion) {
        this.promotion = promotion;
    }

    @Override
    public void onLogin() {
        // Repeat the request that was pending for the promotion's current mode
        if(CartPromotion.access$000(promotion) == 10103){
            CartMtopUtil.queryPromotion(CartPromotion.access$100(promotion), promotion);
        }else if(CartPromotion.access$000(promotion) == 10104){
            CartMtopUtil.applyPromotion(CartPromotion.access$200(promotion).getActivityId(), CartPromotion.access$200(promotion).getExtra(), CartPromotion.access$200(promotion).getType(), promotion);
        }
    }

    @Override
    public void onLogout() {

    }

    @Override
    public void onSessionExpired() {

    }
}
