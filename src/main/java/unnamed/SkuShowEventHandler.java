/*
 * Handles an add-to-cart request: when the SKU panel is shown the bottom bar is switched to the
 * confirm-add-cart style, otherwise a cart trade request carrying the JHS join flag is posted at
 * once.
 */
package unnamed;

import com.taobao.android.detail.sdk.event.params.SkuBottomBarStyleDTO;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.tao.detail.activity.DetailActivity;
import com.taobao.tao.newsku.NewSkuModel;

import java.util.Map;

public class SkuShowEventHandler implements EventSubscriber {
    DetailActivity activity;

    public SkuShowEventHandler(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public EventResult handleEvent(EventSource eventSource) {
        return handleSkuShow((PlainItemOne) eventSource);
    }

    public EventResult handleSkuShow(PlainItemOne item) {
        if (activity == null || activity.getController() == null) {
            return ResultType.FAILURE;
        }

        NewSkuModel skuModel = activity.getController().skuModel;
        // skuModel is not null-checked, unlike the activity and controller, so it must exist
        // before this event arrives.
        if (skuModel.showSku()) {
            SkuBottomBarStyleDTO dto = SkuBottomBarStyleDTO.CONFIRM_ADD_CART;
            // The style item goes through the event center's postToAll, while the trade request
            // below uses EventCenterManager.post.
            EventCenterManager.getEventCenter(activity).postToAll(new SkuBottomBarStyleItem(dto));
        } else {
            NewSkuModel.SkuTradeVO tradeVO = skuModel.getTradeVO();
            Map<String, String> skuParams = skuModel.getCartParams();
            boolean isJHS = skuModel.isJhsJoin();
            SkuTradeRequest tradeRequest = new SkuTradeRequest(tradeVO, skuParams);

            // Unlike the buy path, the cart request is always wrapped in a RequestContext, whether
            // or not the data reader has loaded.
            RequestContext requestContext = new RequestContext(tradeRequest, isJHS);
            ContextItem contextItem = new ContextItem(requestContext);
            EventCenterManager.post(activity, contextItem);
        }
        return ResultType.SUCCESS;
    }

    @Override
    public ThreadMode getThreadMode() {
        return ThreadMode.MainThread;
    }
}
