/*
 * Shows a purchase quantity with increase and decrease buttons. bindData writes the number, then
 * makes the buttons and the quantity text clickable or not according to the component's status.
 * The three views are public annotated fields that makeView assigns.
 */
package com.taobao.android.purchase.kit.view.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.protocol.event.BindEvent;
import com.taobao.android.purchase.protocol.event.ScanEvent;
import com.taobao.android.purchase.protocol.view.holder.PurchaseViewHolder;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentStatus;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.QuantityComponent;

@ScanEvent
public class QuantityViewHolder extends PurchaseViewHolder {

    @BindEvent(1017)
    public TextView quantityView;

    @BindEvent(1018)
    public ImageView increaseButton;

    @BindEvent(1019)
    public ImageView decreaseButton;

    public QuantityViewHolder(Context context) {
        super(context);
    }

    @Override
    protected View makeView() {

        View view = View.inflate(context, R.layout.purchase_holder_quantity, null);

        quantityView = (TextView) view.findViewById(R.id.tv_num);
        increaseButton = (ImageView) view.findViewById(R.id.iv_increase);
        decreaseButton = (ImageView) view.findViewById(R.id.iv_decrease);
        return view;
    }

    @Override
    protected void bindData() {
        QuantityComponent component = (QuantityComponent) this.component;

        quantityView.setText("" + component.getQuantity());

        ComponentStatus status = component.getStatus();
        // Only NORMAL and DISABLE change the controls; any other status leaves them as the
        // previous bind set them.
        if (status == ComponentStatus.NORMAL) {
            this.setButtonsEnabled(true);

        } else if (status == ComponentStatus.DISABLE) {
            this.setButtonsEnabled(false);
        }
    }

    /**
     * Toggles clickability and focusability together for all three controls; their enabled state
     * and appearance are not changed.
     */
    private void setButtonsEnabled(boolean enabled) {
        quantityView.setClickable(enabled);
        quantityView.setFocusable(enabled);

        increaseButton.setClickable(enabled);
        increaseButton.setFocusable(enabled);

        decreaseButton.setClickable(enabled);
        decreaseButton.setFocusable(enabled);
    }
}
