/*
 * Shows the payment summary line of an order list item: goods total, optional postage and the
 * actual amount. accepts fills the four text views cached by createView from the PAY component and
 * repositions the price view by whether postage is shown. A cell without that component is still
 * accepted, but the whole view is hidden.
 */
package com.taobao.android.order.kit.component.biz;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.android.order.kit.R;
import com.taobao.android.order.kit.component.common.AbsHolder;
import com.taobao.android.order.kit.render.ICellHolderFactory;
import com.taobao.android.order.kit.utils.Constants;
import com.taobao.android.order.kit.utils.TextPriceHelper;
import com.taobao.order.cell.OrderCell;
import com.taobao.order.component.ComponentTag;
import com.taobao.order.component.ComponentType;
import com.taobao.order.component.biz.PayComponent;

/**
 * 支付信息
 */
public class PayHolder extends AbsHolder<OrderCell> {

    private TextView postFeeView;
    private TextView goodsTotalView;
    private TextView priceView;
    private TextView priceTotalView;

    public PayHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView(ViewGroup parent) {

        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.order_list_item_pay, parent, false);
        postFeeView = (TextView) rootView.findViewById(R.id.order_list_post_fee_tv);
        priceTotalView = (TextView) rootView.findViewById(R.id.order_list_price_total_tv_text);
        priceView = (TextView) rootView.findViewById(R.id.order_list_price_tv);
        goodsTotalView = (TextView) rootView.findViewById(R.id.order_list_goods_total_tv_text);

        return rootView;
    }

    @Override
    protected boolean accepts(OrderCell cell) {
        // Only a null cell or a null component list is rejected; a missing PAY component is
        // handled below by hiding the view.
        if(cell == null || cell.getComponentList() == null) return false;

        PayComponent pay = (PayComponent) cell.getComponent(ComponentType.BIZ, ComponentTag.PAY);
        if(pay != null){
            PayComponent.PayDesc total = pay.getTotal();
            if(total != null){
                // Each field is cleared or hidden when its data is missing, so a reused holder
                // never shows the previous order's amounts.
                goodsTotalView.setText(total.getIntactDesc());
            }else{
                goodsTotalView.setText("");
            }

            PayComponent.PayDesc postFee = pay.getPostFee();
            if(postFee != null){
                postFeeView.setText(postFee.getIntactDesc());
                postFeeView.setVisibility(View.VISIBLE);
            }else{
                // Postage is hidden rather than emptied, which also decides the price view's
                // anchor below.
                postFeeView.setVisibility(View.GONE);
            }

            PayComponent.PayDesc actualFee = pay.getActualFee();
            if(actualFee != null){
                priceTotalView.setText(actualFee.prefix);
                TextPriceHelper.setPriceText(priceView,actualFee.value,true, 15);
            }else{
                priceTotalView.setText("");
                priceView.setText("");
            }

            // 根据是否有邮费 重设布局在实付款数字在泳道中的位置
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
               ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (postFee != null) {
                lp.addRule(RelativeLayout.LEFT_OF, R.id.order_list_post_fee_tv);
                lp.rightMargin = 0;
            } else {
                lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                // 12 dp in pixels; at density 2 the right margin is 24 px.
                lp.rightMargin = (int) (12 * Constants.density);
            }
            priceView.setLayoutParams(lp);

            // Set explicitly because an earlier bind without a PAY component may have hidden the
            // view.
            view.setVisibility(View.VISIBLE);
        }else{
            view.setVisibility(View.GONE);
        }

        // Returns true even when the view was hidden for lack of a PAY component.
        return true;
    }

    /**
     * createHolder delegates to newHolder, which returns the concrete PayHolder type.
     */
    public static class Factory implements ICellHolderFactory{
        @Override
        public AbsHolder createHolder(Context context) {
            return newHolder(context);
        }

        public PayHolder newHolder(Context context) {
            return new PayHolder(context);
        }
    }
}
