/*
 * Answers a request for the current SKU selection by reading the controller's SKU model and
 * posting its choice as a SkuChoiceItem event to the activity's event center.
 */
package unnamed;

import com.taobao.android.trade.event.ThreadMode;
import com.taobao.tao.detail.activity.DetailActivity;
import com.taobao.tao.newsku.NewSkuModel;

public class SkuChoiceHandler implements EventSubscriber {
    DetailActivity activity;

    public SkuChoiceHandler(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public EventResult handleEvent(EventSource message) {
        return selectSkuChoice((PlainItemSix) message);
    }

    /**
     * 发送当前已选 sku 信息
     */
    public EventResult selectSkuChoice(PlainItemSix plainItemSix) {
        // Without an activity, a controller or a SKU model, no event is posted and FAILURE is
        // returned.
        if  (null==activity || activity.getController()==null) return ResultType.FAILURE;
        NewSkuModel skuModel = activity.getController().skuModel;

        if (skuModel == null) {
            return ResultType.FAILURE;
        }

        final NewSkuModel.SkuChoiceVO choiceModel = skuModel.getSkuChoiceVO();
        SkuChoiceItem skuChoiceItem = new SkuChoiceItem(choiceModel);
        // The selection goes back to listeners as a new event rather than through the returned
        // result.
        EventCenterManager.post(activity, skuChoiceItem);
        return ResultType.SUCCESS;
    }

    @Override
    public ThreadMode getThreadMode() {
        return ThreadMode.CurrentThread;
    }
}
