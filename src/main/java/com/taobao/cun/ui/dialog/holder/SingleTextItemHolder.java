/*
 * Renders a dialog row that shows one line of text from a SingleTextItemModel, places the text by
 * the model's gravity code and passes row clicks to the model's action. createView must run before
 * bind, because bind uses the view fields that createView sets.
 */
package com.taobao.cun.ui.dialog.holder;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.cun.ui.R;
import com.taobao.cun.ui.dialog.DialogItemDataWrapper;
import com.taobao.cun.ui.dialog.model.SingleTextItemModel;

public class SingleTextItemHolder implements View.OnClickListener,IDialogItemHolder {
    private View itemView;
    private TextView textView;
    private SingleTextItemModel model;

    @Override
    public View createView(Context context, ViewGroup parent) {
        itemView = LayoutInflater.from(context).inflate(R.layout.dialog_item_single_text,parent,false);
        textView = (TextView) itemView.findViewById(R.id.text_content);
        return itemView;
    }

    @Override
    public void bind(int position, DialogItemDataWrapper data) {
        // The wrapper's data must be a SingleTextItemModel or the cast throws; it is kept so that
        // onClick reaches the current model after the row is rebound.
        model = (SingleTextItemModel) data.getData();
        // A reused row gets or loses its listener according to the model it is bound to now.
        if(model.clickAction != null) {
            itemView.setOnClickListener(this);
        } else {
            itemView.setOnClickListener(null);
        }
        textView.setText(model.text);
        // The cast assumes the text view sits in a LinearLayout; gravity codes other than 1, 2 and
        // 3 leave the gravity that an earlier bind set.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) textView.getLayoutParams();
        if(model.gravity == 1) {
            params.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
        }
        else if(model.gravity == 2) {
            params.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
        }
        else if(model.gravity == 3) {
            params.gravity = Gravity.CENTER;
        }
        textView.setLayoutParams(params);
    }

    @Override
    public void onClick(View v) {
        if(model.clickAction != null) {
            model.clickAction.onClick();
        }
    }
}
