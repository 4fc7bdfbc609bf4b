/*
 * Supplies a custom progress layout, attached to the holder's parent; with a non-null parent
 * View.inflate returns that parent as the content view.
 */
package com.taobao.cun.bundle.purchase.expand;

import android.content.Context;
import android.view.View;

import com.taobao.cun.bundle.purchase.R;
import com.taobao.tao.purchase.ui.holder.ProgressViewHolder;

public class ProgressExtViewHolder extends ProgressViewHolder {
    public ProgressExtViewHolder(Context context) {
        super(context);
    }

    @Override
    public View inflateContentView() {
        return View.inflate(context, R.layout.progress, this.parent);
    }
}
