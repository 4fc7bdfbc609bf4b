/*
 * Action bar holder that inflates the bar into its container and forwards back-button clicks to
 * the hosting purchase activity.
 */
package com.taobao.tao.purchase.ui.holder;

import android.content.Context;
import android.view.View;

import com.taobao.tao.purchase.core.R;

public class ActionBarViewHolder extends FixedViewHolder {

    public ActionBarViewHolder(Context context) {
        super(context);
    }

    @Override
    public View inflateContentView() {
        // View.inflate with a non-null root attaches the layout to parent and returns parent, so
        // btn_back is looked up across the whole container.
        View contentView = View.inflate(context, R.layout.purchase_action_bar, parent);
        contentView.findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                activity.onBackClicked(v);
            }
        });
        return contentView;
    }

}
