/*
 * Dialog for editing a purchase quantity in a text field, with increase and decrease buttons that
 * step by the component's step. fillData shows the component's current quantity. The buttons only
 * change the text; confirm parses the text through changeQuantity, which clamps it to the maximum
 * before writing it to the component.
 */
package com.taobao.tao.purchase.ui.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.tao.purchase.core.R;
import com.taobao.tao.purchase.utils.PurchaseUtils;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.QuantityComponent;

import unnamed.DecreaseClickListener;
import unnamed.QuantityEditDialogDismissListener;
import unnamed.QuantityEditDialogInputClickListener;
import unnamed.IncreaseClickListener;

public class QuantityEditDialog extends BaseDialog {
    public EditText etNum;

    private QuantityComponent quantityComponent;

    /**
     * 输入法是否正在显示
     */
    public boolean isInputMethodShow = false;

    @Override
    public void fillData(Object o) {
        fillData((QuantityComponent) o);
    }

    public QuantityEditDialog(Activity activity) {
        super(activity);

        dialog.setOnDismissListener(new QuantityEditDialogDismissListener(this));

        etNum = (EditText) contentView.findViewById(R.id.et_num);
        ImageView ivIncrease = (ImageView) contentView.findViewById(R.id.iv_increase);
        ImageView ivDecrease = (ImageView) contentView.findViewById(R.id.iv_decrease);
        ivIncrease.setOnClickListener(new IncreaseClickListener(this));
        ivDecrease.setOnClickListener(new DecreaseClickListener(this));
        etNum.setOnClickListener(new QuantityEditDialogInputClickListener(this));
    }

    @Override
    public View inflate() {
        return View.inflate(activity, R.layout.purchase_quantity_edit_dialog, null);
    }

    public void fillData(QuantityComponent quantityComponent) {
        this.quantityComponent = quantityComponent;
        etNum.setText("" + this.quantityComponent.getQuantity());
    }

    @Override
    public void confirm() {
        changeQuantity(quantityComponent, etNum);
    }

    public final void increase() {
        try {
            String num = etNum.getText().toString();
            // Empty text counts as 0, so with step 2 "" becomes "2" and "3" becomes "5". Text that
            // does not parse is left as it was.
            int quantity = TextUtils.isEmpty(num) ? 0 : Integer.parseInt(num);
            etNum.setText("" + (quantity + quantityComponent.getStep()));

        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    public final void decrease() {
        try {
            String num = etNum.getText().toString();
            // Empty text stays 0 without subtracting. Otherwise the step is taken off and anything
            // at or below 0 becomes 0, so "1" with step 2 gives "0".
            int quantity = TextUtils.isEmpty(num) ? 0 : Integer.parseInt(num) - quantityComponent.getStep();
            if (quantity <= 0)
                quantity = 0;
            etNum.setText("" + quantity);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    public void changeQuantity(QuantityComponent quantityComponent, TextView tvNumber) {
        String quantityStr = tvNumber.getText().toString();

        // An empty field is refilled with the current quantity, and quantity keeps that value, so
        // the component is not changed.
        if ("".equals(quantityStr))
            tvNumber.setText("" + quantityComponent.getQuantity());

        int quantity = quantityComponent.getQuantity();
        if (quantityStr.length() > 0) {
            // Text that fails to parse, such as too many digits, is treated as above the maximum
            // and so ends up at the maximum.
            quantity = Integer.MAX_VALUE;
            try {
                quantity = Integer.parseInt(quantityStr);
            } catch (NumberFormatException e) {
                // 无法解析时按超过上限处理
            }
        }

        if (quantity != quantityComponent.getQuantity()) {
            // With a maximum of 10, "25" is shown as "10" and written as 10, and a toast tells the
            // user the limit was applied.
            if (quantity > quantityComponent.getMaxQuantity()) {
                tvNumber.setText("" + quantityComponent.getMaxQuantity());
                quantity = quantityComponent.getMaxQuantity();
                PurchaseUtils.showToast("您设置的购买数量超过可购上限，按购买上限数重新下单!");
            } else if (quantity == 0) {
                tvNumber.setText("" + quantityComponent.getQuantity());
                return;
            }
            quantityComponent.setQuantity(quantity);
        }
    }
}
