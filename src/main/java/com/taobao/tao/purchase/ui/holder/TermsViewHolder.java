/*
 * Shows a terms checkbox with a title and a link icon. Tapping the icon posts an OpenUrlEvent on
 * the EventBus carrying the context and the component's URL. The checkbox and icon sit in public
 * fields tagged with their own keys. bindData sets the checked state, the title and whether the
 * checkbox can be used.
 */
package com.taobao.tao.purchase.ui.holder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.tao.purchase.core.R;
import com.taobao.tao.purchase.event.OpenUrlEvent;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentStatus;

import unnamed.ObservedField;
import unnamed.EventBus;
import unnamed.ObservedType;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.TermsComponent;

@ObservedType
public class TermsViewHolder extends PurchaseViewHolder implements View.OnClickListener {

    @ObservedField(key = "checkTerms")
    public CheckBox checkBox;
    @ObservedField(key = "openUrl")
    public ImageView ivLink;
    public TextView textView;

    public TermsViewHolder(Context context) {
        super(context);
    }

    @Override
    public View makeView() {
        View view = View.inflate(context, R.layout.purchase_checkbox, null);
        view.setBackgroundColor(Color.WHITE);
        checkBox = (CheckBox) view.findViewById(R.id.cb_check);
        checkBox.setButtonDrawable(R.drawable.purchase_checkbox_bg);
        textView = (TextView) view.findViewById(R.id.tv_title);
        ivLink = (ImageView) view.findViewById(R.id.iv_link);
        ivLink.setVisibility(View.VISIBLE);
        // The holder itself handles the icon's click. onClick reads component at click time, so it
        // uses whichever component was bound last.
        ivLink.setOnClickListener(this);
        return view;
    }

    @Override
    public void bindData() {
        TermsComponent termsComponent = (TermsComponent) component;
        String title = termsComponent.getTitle();
        String desc = termsComponent.getAppendTitle();
        // A non-empty append title is added in parentheses; for example, "Terms" and "shop" give
        // "Terms(shop)".
        if (desc != null && !"".equals(desc)) {
            title = title + "(" + desc + ")";
        }

        checkBox.setChecked(termsComponent.isChecked());
        textView.setText(title);

        ComponentStatus status = termsComponent.getStatus();
        // DISABLE makes the checkbox unclickable and disabled; any other status makes it
        // clickable and enabled.
        boolean enabled = status != ComponentStatus.DISABLE;
        checkBox.setClickable(enabled);
        checkBox.setEnabled(enabled);
    }


    @Override
    public void onClick(View v) {

        TermsComponent component = (TermsComponent) this.component;

        OpenUrlEvent event = new OpenUrlEvent();
        event.context = context;
        event.url = component.getUrl();

        EventBus.post(event);
    }
}
