/*
 * Shows the bottom bar's buy button as a single centred TextView. Its text and enabled state come
 * from a bound Component20018 when the holder is bound or updated. Event 29908 from the host's
 * event center changes the enabled state again, using the event's info, and switches between the
 * bound component's two texts. The holder subscribes in its constructor and unsubscribes in
 * unbind, and it handles events on the main thread.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.taobao.android.trade.event.ThreadMode;

public class BottomBarBuyViewHolder extends BaseBottomBarHolder implements EventSubscriber {
    @Override
    public EventResult onEvent(EventSource event) {
        // The event is cast to ProgressWrapper, so a different event type posted under 29908
        // throws ClassCastException here.
        return bindModel((ProgressWrapper) event);
    }

    private TextView label;

    @Override
    protected void onBind(ComponentWithDivider component) {
        applyData((Component20018) component);
    }

    @Override
    protected void onUpdate(BaseComponentModel componentModel) {
        applyData((Component20018) componentModel);
    }

    public BottomBarBuyViewHolder(Context hostContext) {
        super(hostContext);
        // This subscription lasts until unbind removes it, so each constructed holder must be
        // unbound to stop receiving 29908.
        EventCenterManager.getEventCenter(hostContext).subscribe(29908, this);
    }

    @Override
    protected View createView(Context context) {
        label = new TextView(hostContext);
        label.setGravity(Gravity.CENTER);
        return label;
    }

    protected void applyData(Component20018 data) {
        // The base bind runs first, even for null data, so boundComponent is set before bindModel
        // later reads its texts.
        super.onBind(data);
        if (data != null) {
            if (data.disabled) {
                label.setText(data.disabledText);
                label.setEnabled(!data.disabled);
            } else {
                label.setText(data.normalText);
                label.setEnabled(!data.disabled);
            }
            ThemeRenderer.renderView(label, data, "BtmBarRmd");
        }
    }

    public EventResult bindModel(ProgressWrapper itemDo) {
        if (itemDo != null && itemDo.info != null) {
            label.setEnabled(!itemDo.info.disabled);
            // Only the choice of text follows the event; both strings still come from the bound
            // component, not from the event.
            label.setText(itemDo.info.disabled ? ((Component20018)boundComponent).disabledText
                    : ((Component20018)boundComponent).normalText);
        }
        // Returns SUCCESS even when the wrapper or its info is null and nothing changed.
        return CommonEventResult.SUCCESS;
    }

    @Override
    public ThreadMode getThreadMode() {
        return ThreadMode.MainThread;
    }

    @Override
    public void unbind() {
        super.unbind();
        EventCenterManager.getEventCenter(hostContext).unsubscribe(29908, this);
    }
}
