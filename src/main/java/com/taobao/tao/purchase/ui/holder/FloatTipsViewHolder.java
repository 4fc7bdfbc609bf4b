/*
 * Float-tips holder that shows the tips text in its container, or hides the whole container when
 * there is no component or its status is HIDDEN.
 */
package com.taobao.tao.purchase.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.taobao.tao.purchase.core.R;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentStatus;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.FloatTipsComponent;

public class FloatTipsViewHolder extends FixedViewHolder {

    public FloatTipsViewHolder(Context context) {
        super(context);
    }

    @Override
    public View inflateContentView() {
        View contentView = View.inflate(context, R.layout.purchase_float_tips, parent);
        return contentView;
    }

    @Override
    protected void bindData() {
        if (component == null) {
            // GONE rather than INVISIBLE, so the hidden tips take no layout space.
            parent.setVisibility(View.GONE);
        } else {
            FloatTipsComponent tipsComponent = (FloatTipsComponent) component;
            // Set visible before the text is filled. The status check below has the final say, so
            // HIDDEN still yields GONE after the text is written.
            parent.setVisibility(View.VISIBLE);
            TextView tvFloatTipsContent = ((TextView) parent
                    .findViewById(R.id.tv_float_tips_content));
            tvFloatTipsContent.setText(tipsComponent.a());

            ComponentStatus status = tipsComponent.getStatus();
            parent.setVisibility(status == ComponentStatus.HIDDEN ? View.GONE
                    : View.VISIBLE);
        }
    }
}
