/*
 * Handles a buy event on the item detail screen by choosing, from the hot-node flags in
 * DetailDataReader and the completeness of the SKU selection in NewSkuModel, either to restyle the
 * SKU bottom bar or to post a trade request. Both the model and the reader are read from the
 * activity's DetailController, so they must be set before the event arrives. Every outcome is
 * posted back through EventCenterManager against the same activity.
 */
package unnamed;

import com.taobao.android.detail.sdk.event.params.SkuBottomBarStyleDTO;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.tao.detail.activity.DetailActivity;
import com.taobao.tao.newsku.NewSkuModel;

import java.util.Map;

public class BuyEventHandler implements EventSubscriber {
    private DetailActivity activity;

    public BuyEventHandler(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public EventResult handleEvent(EventSource eventSource) {
        // The cast assumes the event center routes only PlainItemTwo here; any other source throws
        // ClassCastException.
        return handleBuy((PlainItemTwo) eventSource);
    }

    public EventResult handleBuy(PlainItemTwo buyItem) {

        DetailController controller = activity.getController();

        NewSkuModel skuModel = controller.skuModel;
        DetailDataReader dataReader = controller.dataReader;
        // Without a SKU model nothing can be bought, so the event fails; dataReader is not checked
        // and is dereferenced below.
        if (skuModel == null) {
            return ResultType.FAILURE;
        }

        // Branch order matters: an active hot node switches the bar to SAVE even for a seckill
        // item, so the seckill branch only runs when the hot node is present but not active.
        if (dataReader.hasHotNode() && dataReader.isHotActive()) {
            SkuBottomBarStyleDTO dto = SkuBottomBarStyleDTO.SAVE;
            EventCenterManager.post(activity, new SkuBottomBarStyleItem(dto));
        } else if (dataReader.hasHotNode() && dataReader.isSeckill()) {
            if (skuModel.showSku() && !skuModel.isAllComplete()) {
                SkuBottomBarStyleDTO dto = SkuBottomBarStyleDTO.BUY_ONLY;
                EventCenterManager.post(activity, new SkuBottomBarStyleItem(dto));
            } else {
                NewSkuModel.SkuTradeVO tradeVO = skuModel.getTradeVO();
                Map<String, String> skuParams = skuModel.getBuyParams();
                SkuTradeRequest tradeRequest = new SkuTradeRequest(tradeVO, skuParams);
                EventCenterManager.post(activity, new SkuRequestItemOne(tradeRequest));
            }
        } else {
            // For ordinary items the confirm bar appears when the SKU panel is shown and either
            // the selection is incomplete or SKU components exist, so a complete selection with
            // components still asks for confirmation.
            if (skuModel.showSku() && (!skuModel.isAllComplete() || !EmptyChecks.isEmptyList(skuModel.getSkuComponents()))) {
                SkuBottomBarStyleDTO dto = SkuBottomBarStyleDTO.CONFIRM_BUY;
                EventCenterManager.post(activity, new SkuBottomBarStyleItem(dto));
            } else {
                NewSkuModel.SkuTradeVO tradeVO = skuModel.getTradeVO();
                Map<String, String> skuParams = skuModel.getBuyParams();
                SkuTradeRequest tradeRequest = new SkuTradeRequest(tradeVO, skuParams);
                boolean isJHS = skuModel.isJhsJoin();

                // A loaded reader gets SkuRequestItemTwo directly; otherwise the request is
                // wrapped in a RequestContext that also carries the JHS join flag.
                boolean hasRequested = dataReader.isLoaded();
                if (hasRequested) {
                    EventCenterManager.post(activity, new SkuRequestItemTwo(tradeRequest));
                } else {
                    RequestContext requestContext = new RequestContext(tradeRequest, isJHS);
                    EventCenterManager.post(activity, new RequestContextItem(requestContext));
                }
            }
        }
        return ResultType.SUCCESS;
    }

    @Override
    public ThreadMode getThreadMode() {
        // Runs on the main thread because it reads activity state and posts to the activity's
        // event center.
        return ThreadMode.MainThread;
    }
}
