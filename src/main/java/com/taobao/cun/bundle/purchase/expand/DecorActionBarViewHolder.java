/*
 * Replaces the purchase action bar with a custom layout and wires its back button to the
 * activity's onBackClicked.
 */
package com.taobao.cun.bundle.purchase.expand;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.taobao.cun.bundle.purchase.R;
import com.taobao.tao.purchase.ui.holder.ActionBarViewHolder;

public class DecorActionBarViewHolder extends ActionBarViewHolder {
    public DecorActionBarViewHolder(Context context) {
        super(context);
    }

    @Override
    public View inflateContentView() {
        // With a non-null parent, View.inflate attaches the layout and returns the parent itself,
        // so the lookup below searches the whole parent.
        View actionBar = View.inflate(this.context, R.layout.cuntao_purchase_action_bar, this.parent);
        TextView backBtn = (TextView) actionBar.findViewById(R.id.btn_back);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onBackClicked(v);
            }
        });
        return actionBar;
    }
}
