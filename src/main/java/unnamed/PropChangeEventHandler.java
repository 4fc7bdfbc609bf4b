/*
 * Applies a property-value toggle from a FlagLabelItem to the SKU model and warns the user when
 * activating the value is refused. A missing activity, controller or model skips the change, but
 * the event still counts as a success.
 */
package unnamed;

import com.taobao.android.trade.event.ThreadMode;
import com.taobao.tao.detail.activity.DetailActivity;

public class PropChangeEventHandler implements EventSubscriber {
    DetailActivity activity;

    public PropChangeEventHandler(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public EventResult handleEvent(EventSource eventSource) {
        return handlePropChange((FlagLabelItem) eventSource);
    }

    public EventResult handlePropChange(FlagLabelItem flagLabelItem) {
        // The flag label is not null-checked, so a null label throws once the model exists.
        FlagLabel flagLabel = flagLabelItem.flagLabel;
        if (activity != null && activity.getController() != null && activity.getController().skuModel != null) {

            if (!activity.getController().skuModel.changePropValueId(flagLabel.label, flagLabel.active)) {
                // A refused deactivation stays silent; only a refused activation shows the toast.
                if (flagLabel.active) {
                    UiUtils.showToast("当前属性已卖完～");
                }
            }

        }
        return ResultType.SUCCESS;
    }

    @Override
    public ThreadMode getThreadMode() {
        return ThreadMode.MainThread;
    }
}
