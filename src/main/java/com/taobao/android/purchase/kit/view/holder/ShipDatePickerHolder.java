/*
 * Displays the shipping date picker row, with a description, a tips line, an icon and an arrow,
 * all driven by a ShipDatePickerComponent. bindData first sets the description. When the component
 * has a date picker, it then shows the arrow and tips and prefers the picker's selected text.
 * Whether a date is selected also chooses between the selected icon and the plain icon. isEnabled
 * combines the base enablement with the presence of a picker.
 */
package com.taobao.android.purchase.kit.view.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;
import com.pnf.dex2jar0;
import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.protocol.event.BindEvent;
import com.taobao.android.purchase.protocol.event.ScanEvent;
import com.taobao.android.purchase.protocol.inject.wrapper.ImageLoaderWrapper;
import com.taobao.android.purchase.protocol.view.holder.PurchaseViewHolder;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.DeliveryMethodDatePicker;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.ShipDatePickerComponent;

@ScanEvent
public class ShipDatePickerHolder extends PurchaseViewHolder {

    @BindEvent(1004)
    public View contentView;

    private TextView tipsView;
    private TextView descView;
    private AliImageView iconView;
    private View arrowView;

    public ShipDatePickerHolder(Context context) {
        super(context);
    }

    @Override
    protected View makeView() {
        dex2jar0.setFlag(dex2jar0.isFlagged() ? 1 : 0);
        contentView = View.inflate(context, R.layout.purchase_holder_shipdatepicker, null);

        tipsView = (TextView) contentView.findViewById(R.id.tv_tips);
        descView = (TextView) contentView.findViewById(R.id.tv_desc);

        iconView = (AliImageView) contentView.findViewById(R.id.iv_icon);
        arrowView = contentView.findViewById(R.id.iv_arrow);

        return contentView;
    }

    @Override
    protected void bindData() {
        dex2jar0.setFlag(dex2jar0.isFlagged() ? 1 : 0);
        ShipDatePickerComponent component = (ShipDatePickerComponent) this.component;

        boolean hasPicker = component.hasDatePicker();
        String desc = component.getDesc();

        // An empty or null description falls back to a string resource, so the description line is
        // never left blank.
        if (!TextUtils.isEmpty(desc)) {
            this.descView.setText(desc);
        } else {
            this.descView.setText(R.string.Purchase_Holder_ShipDatePicker_Desc);
        }

        // Stays false when there is no picker or no selected text; it later decides which icon URL
        // is used.
        boolean used = false;

        if (hasPicker) {
            this.arrowView.setVisibility(View.VISIBLE);
            this.tipsView.setVisibility(View.VISIBLE);

            // Relies on getDatePicker returning non-null whenever hasDatePicker returned true.
            DeliveryMethodDatePicker datePicker = component.getDatePicker();
            // For example, a selected text of "Tomorrow" sets used to true, replaces the
            // description with that text and switches to the selected icon below.
            used = !TextUtils.isEmpty(datePicker.getSelectedText());
            if (used) {
                this.descView.setText(datePicker.getSelectedText());
            } else if (!TextUtils.isEmpty(desc)) {
                this.descView.setText(desc);
            }
            // The tips text depends on whether the picker is selectable, with one resource when it
            // is and another when it is not.
            if (datePicker.isSelectable()) {
                this.tipsView.setText(R.string.Purchase_Holder_ShipDatePicker_Tips);
            } else {
                this.tipsView.setText(R.string.Purchase_Holder_ShipDatePicker_FullTips);
            }
        } else {
            // Without a picker, both the arrow and the tips are hidden, leaving only the
            // description and the icon.
            this.arrowView.setVisibility(View.GONE);
            this.tipsView.setVisibility(View.GONE);
        }
        //加载图片
        String iconUrl;
        if (used) {
            iconUrl = component.getSelectedIcon();
        } else {
            iconUrl = component.getIcon();
        }
        // Both branches set visibility, so a rebind without an icon hides one shown earlier.
        if(!TextUtils.isEmpty(iconUrl)){
            iconView.setVisibility(View.VISIBLE);
            ImageLoaderWrapper.loadImage(iconUrl
                    , iconView.getLayoutParams().width
                    , iconView.getLayoutParams().height
                    , iconView);
        } else {
        	iconView.setVisibility(View.GONE);
        }

    }

    @Override
    public boolean isEnabled() {
        dex2jar0.setFlag(dex2jar0.isFlagged() ? 1 : 0);
        ShipDatePickerComponent component = (ShipDatePickerComponent) this.component;
        // Both conditions must hold, so a base-enabled holder whose component lacks a date picker
        // reports itself disabled.
        boolean componentEnabled = component.hasDatePicker();
        return super.isEnabled() && componentEnabled;
    }
}
