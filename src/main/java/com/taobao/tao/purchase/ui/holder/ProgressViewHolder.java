/*
 * Progress overlay holder whose show and dismiss toggle the whole container rather than the
 * inflated layout.
 */
package com.taobao.tao.purchase.ui.holder;

import android.content.Context;
import android.view.View;

import com.taobao.tao.purchase.core.R;

public class ProgressViewHolder extends FixedViewHolder {

    public ProgressViewHolder(Context context) {
        super(context);
    }

    @Override
    public View inflateContentView() {
        return View.inflate(context, R.layout.purchase_progress_layout, parent);
    }

    public void show() {
        parent.setVisibility(View.VISIBLE);
    }

    public void dismiss() {
        // GONE takes the overlay out of layout as well as out of view.
        parent.setVisibility(View.GONE);
    }
}
