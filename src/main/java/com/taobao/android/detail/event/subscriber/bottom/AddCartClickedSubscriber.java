/*
 * Handles the add-to-cart tap on the detail bottom bar on the main thread. It reads the sku model
 * from the activity's controller. It then either posts an AddCartEvent built straight from that
 * model's trade data, or posts an OpenSkuEvent so the user can still choose options. The returned
 * result only says whether a sku model was reachable, not whether adding to the cart later works.
 */
package com.taobao.android.detail.event.subscriber.bottom;

import com.pnf.dex2jar2;
import com.taobao.android.detail.sdk.event.DetailEventResult;
import com.taobao.android.detail.sdk.event.bottom.AddCartClickedEvent;
import com.taobao.android.detail.sdk.event.params.BaseTradeParams;
import com.taobao.android.detail.sdk.event.params.SkuBottomBarStyleDTO;
import com.taobao.android.detail.sdk.event.params.TradeParams;
import com.taobao.android.detail.sdk.event.sku.OpenSkuEvent;
import com.taobao.android.detail.sdk.event.trade.AddCartEvent;
import com.taobao.android.trade.event.Event;
import com.taobao.android.trade.event.EventCenterCluster;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.tao.detail.activity.DetailActivity;
import com.taobao.tao.newsku.NewSkuModel;

import java.util.Map;

public class AddCartClickedSubscriber implements EventSubscriber {
    /**
     * Held strongly for the subscriber's lifetime, and used as the context both events are posted
     * against.
     */
    DetailActivity activity;

    @Override
    public ThreadMode getThreadMode() {
        return ThreadMode.MainThread;
    }

    public AddCartClickedSubscriber(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public EventResult handleEvent(Event event) {
        return addCartClicked((AddCartClickedEvent) event);
    }

    public EventResult addCartClicked(AddCartClickedEvent event) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        // A missing activity or controller gives FAILURE and posts nothing, as does a
        // controller whose skuModel is not yet set.
        if (activity != null && activity.getController() != null
                && activity.getController().skuModel != null) {
            NewSkuModel sku = activity.getController().skuModel;
            // When no sku panel is needed, the current selection is enough to buy with. The trade
            // view object, cart parameters and join flag are packed into nested params and posted
            // at once.
            if (!sku.showSku()) {
                NewSkuModel.SkuTradeVO tradeVO = sku.getTradeVO();
                Map<String, String> cartParams = sku.getCartParams();
                boolean jhsJoin = sku.isJhsJoin();
                BaseTradeParams BaseTradeParams = new BaseTradeParams(tradeVO, cartParams);
                TradeParams tradeParams = new TradeParams(BaseTradeParams, jhsJoin);
                AddCartEvent addCartEvent = new AddCartEvent(tradeParams);
                EventCenterCluster.post(activity, addCartEvent);
            } else {
                // Otherwise the panel opens in the CONFIRM_ADD_CART style, and no cart event is
                // posted yet.
                SkuBottomBarStyleDTO style = SkuBottomBarStyleDTO.CONFIRM_ADD_CART;
                OpenSkuEvent openSkuEvent = new OpenSkuEvent(style);
                EventCenterCluster.getInstance(activity).postEvent(openSkuEvent);
            }
            // SUCCESS means only that one of the two events was posted.
            return DetailEventResult.SUCCESS;
        } else {
            return DetailEventResult.FAILURE;
        }
    }
}
