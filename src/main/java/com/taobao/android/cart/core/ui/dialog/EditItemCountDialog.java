/*
 * Lets the user change an item's quantity in a CartDialog with a number field and increase and
 * decrease buttons. bindItem must run before any click: it stores the item and reads its minimum,
 * maximum and multiple. onClick uses these to step the count, and to check it when OK is pressed.
 * The dialog is its own listener for all four buttons, and show raises the soft keyboard 100 ms
 * after the dialog appears.
 */
package com.taobao.android.cart.core.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.taobao.android.cart.core.R;
import com.taobao.android.cart.core.utils.CartUtils;
import com.taobao.wireless.trade.mcart.sdk.co.biz.ItemComponent;

import java.util.Timer;
import java.util.TimerTask;

/**
 *  弹窗修改商品数量
 */
public class EditItemCountDialog extends CartDialog implements View.OnClickListener{

    private View contentView2;

    /**
     * These limits are read in bindItem; until it runs all three are 0.
     */
    private int minCount;
    private int maxCount;
    private int step;

    private ItemComponent item;

    private EditText countEdit;

    public EditItemCountDialog(Activity activity) {
        super(activity);
        contentView2 = LayoutInflater.from(activity).inflate(R.layout.cart_dialog_edit_num, null);
        RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(
               RelativeLayout.LayoutParams.FILL_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        setCustomView(contentView2, params);

        contentView2.findViewById(R.id.imagebutton_dialog_num_increase).setOnClickListener(this);
        contentView2.findViewById(R.id.imagebutton_dialog_num_decrease).setOnClickListener(this);

        countEdit = (EditText) contentView2.findViewById(R.id.edittext_edit_num);

        setCancelListener(this);
        setOkListener(this);
    }

    public void bindItem(ItemComponent item) {
        this.item = item;

        step = this.item.getItemQuantity().getMultiple();
        // getMax is cast to int so it can be compared with the parsed int count.
        maxCount = (int) this.item.getItemQuantity().getMax();
        minCount = this.item.getItemQuantity().getMin();

        countEdit.setText(item.getItemQuantity().getQuantity() + "");
        // Takes focus so the keyboard shown after show's delay goes to this field.
        countEdit.requestFocus();
    }

    @Override
    public void show() {
        super.show();
        // Cancelling the Timer at the start of the task still lets this run finish. The 100 ms
        // delay lets the dialog appear before the keyboard is requested.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                timer.cancel();
                InputMethodManager inputManager = (InputMethodManager) countEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(countEdit, 0);
            }
        }, 100);
    }

    @Override
    public void onClick(View v) {
        // Empty text counts as 0, and the checks run in order: max, then min, then multiple. For
        // example, with min 1, max 10 and step 2: "12" is reset to the item's quantity with a
        // cannot-buy-more toast, and "0" is reset the same way with cannot-reduce. "7" is replaced
        // by "2", the step, with a must-multiple toast, and "8" is written to the item through
        // setQuantity. Text that is not a number is caught and only logged.
        if (v.getId() == R.id.TBDialog_buttons_OK) {

            int count;
            String countString;
            int errorMessageId = 0;
            try {
                countString = countEdit.getText().toString();

                if (!TextUtils.isEmpty(countString)) {
                    count = Integer.parseInt(countString);
                }else{
                    count = 0;
                }
                if (count > maxCount) {
                    errorMessageId = R.string.cart_msg_cannot_buy_more;
                    countEdit.setText(item.getItemQuantity().getQuantity() + "");
                } else if (count < minCount) {
                    errorMessageId = R.string.cart_msg_cannot_reduce;
                    if (item != null && item.getItemQuantity() != null) {
                        countEdit.setText(item.getItemQuantity().getQuantity() + "");
                    }
                } else if ((count % step) != 0){
                    errorMessageId = R.string.cart_msg_must_multiple;
                    if (item.getItemQuantity() != null) {
                        countEdit.setText(step+"");
                    }
                } else{
                    item.setQuantity(count);
                    countEdit.setText(count + "");
                }
                // At most one toast is shown, for the check that failed; success leaves
                // errorMessageId at 0.
                if (errorMessageId != 0) {
                    CartUtils.showToast(context, errorMessageId, 0);
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        } else if (v.getId() == R.id.imagebutton_dialog_num_increase) {
            // Adds one step to the shown value and writes it only if it stays within max. For
            // example, with step 2 and max 10, 8 becomes 10, but 9 would become 11, so a toast
            // appears and the text is unchanged. The minimum is not checked here.
            try {
                String countString = countEdit.getText().toString();
                int count = 0;
                if(!TextUtils.isEmpty(countString)) {
                    count = Integer.parseInt(countString);
                }
                count = count + step ;
                if (count <= maxCount) {
                    countEdit.setText(count + "");
                } else {
                    CartUtils.showToast(context, R.string.cart_msg_cannot_buy_more,
                            0);
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        } else if (v.getId() == R.id.imagebutton_dialog_num_decrease) {
            try {
                String countString = countEdit.getText().toString();
                int count = 0;
                if(!TextUtils.isEmpty(countString)){
                    count = Integer.parseInt(countString) ;
                }
                // Steps down by one multiple. A result still above max is clamped to the largest
                // multiple of step not over max: with text 20, step 3 and max 10, 17 becomes
                // 10/3*3 = 9. If the result is below min, the text is left as it was and a toast
                // is shown.
                count -= step;
                if (count > maxCount) {
                    count = maxCount/step * step;
                }

                if (count >= minCount) {
                    countEdit.setText(count + "");
                } else {
                    CartUtils.showToast(context, R.string.cart_msg_cannot_reduce,
                            0);
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }
}
