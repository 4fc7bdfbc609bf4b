/*
 * Lets the user edit a quantity component's value in a dialog with a text field and step buttons.
 * The result is written back to the component only on confirm. setComponent must be called before
 * createContentView runs, because that method reads the current quantity. The default OK button
 * dismisses the dialog and then calls confirmQuantity, while the default cancel button only
 * dismisses. The keyboard is shown just after the view is built and hidden on dismiss.
 */
package com.taobao.android.purchase.kit.view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.kit.utils.PurchaseUtils;
import com.taobao.android.trade.ui.dialog.AbsTradeDialog;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.QuantityComponent;

public class QuantityEditDialog extends AbsTradeDialog {

    private QuantityComponent component;
    private EditText quantityInput;

    @Override
    protected View createContentView(ViewGroup container) {
        View view = View.inflate(getActivity(), R.layout.purchase_dialog_quantity, null);

        quantityInput = (EditText) view.findViewById(R.id.et_num);
        quantityInput.setText(String.valueOf(component.getQuantity()));

        // Showing the keyboard is deferred 100 ms rather than done while the content view is still
        // being built.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                InputMethodManager inputManager =
                    (InputMethodManager) quantityInput.getContext().getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(quantityInput, 0);
            }

        }, 100);

        ImageView increase = (ImageView) view.findViewById(R.id.iv_increase);
        ImageView decrease = (ImageView) view.findViewById(R.id.iv_decrease);
        increase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                increaseQuantity();
            }
        });
        decrease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                decreaseQuantity();
            }
        });

        return view;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View.OnClickListener cancelClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        };
        View.OnClickListener okClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing first still leaves the field's text readable, so confirmQuantity sees
                // what the user typed.
                dismiss();
                confirmQuantity();
            }
        };
        setCancelable(true);
         // Default buttons are installed only when the caller has not supplied its own listeners.
         if (positiveClickListener == null) {
             setPositiveClickListener(okClickListener);
        }

        if (negativeClickListener == null) {
            setNegativeClickListener(cancelClickListener);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        PurchaseUtils.hideKeyboard(getActivity());
    }

    public void confirmQuantity() {
        updateQuantity(component, quantityInput);
    }

    private void increaseQuantity() {
        try {
            String quantityStr = quantityInput.getText().toString();
            // An empty field counts as 0, so with a step of 5 "3" becomes "8". Text that is not a
            // number is left unchanged, because the exception is caught.
            int quantity = TextUtils.isEmpty(quantityStr) ? 0 : Integer.parseInt(quantityStr);
            quantity += component.getStep();
            quantityInput.setText(String.valueOf(quantity));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    private void decreaseQuantity() {
        try {
            String quantityStr = quantityInput.getText().toString();
            int quantity = TextUtils.isEmpty(quantityStr) ? 0 : Integer.parseInt(quantityStr);
            quantity -= component.getStep();
            // Clamped at zero, so "2" with a step of 5 becomes "0".
            if (quantity < 0) {
                quantity = 0;
            }
            quantityInput.setText(String.valueOf(quantity));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    public void updateQuantity(QuantityComponent quantityBean, TextView et) {
        String num = et.getText().toString();
        // Empty input restores the current quantity on screen. Because aim stays equal to it, the
        // method then returns without writing.
        if ("".equals(num)) {
            et.setText(String.valueOf(quantityBean.getQuantity()));
        }
        int aim = quantityBean.getQuantity();
        if (num.length() > 0) {
            // Non-empty text that fails to parse, such as a number too large for an int, becomes
            // Integer.MAX_VALUE. It is then handled as over the maximum and clamped with a toast.
            aim = Integer.MAX_VALUE;
            try {
                aim = Integer.parseInt(num);
            } catch (NumberFormatException e) {
            }
        }
        // Unchanged input leaves the component untouched.
        if (aim == quantityBean.getQuantity()) {
            return;
        }
        if (aim > quantityBean.getMax()) {
            et.setText(String.valueOf(quantityBean.getMax()));
            aim = quantityBean.getMax();
            Toast toast = Toast.makeText(getActivity(), "已达到最大购买数量", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } else if (aim == 0) {
            et.setText(String.valueOf(quantityBean.getQuantity()));
            return;
        }
        quantityBean.setQuantity(aim);
    }

    public void setComponent(QuantityComponent component) {
        this.component = component;
    }
}
