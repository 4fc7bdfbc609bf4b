/*
 * Fills the money part of one refund list row with the refund amount and the total trade amount.
 * createView inflates the layout and keeps both text views, which bindData then sets from the
 * item's modules fields. A null item, null modules or null fields leaves the views unchanged.
 */
package com.taobao.refundorder.ui.holder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.order.pojo.refundorder.querylist.Fields;
import com.taobao.android.magic.MagicViewHolder;
import com.taobao.cun.bundle.order.R;
import com.taobao.refundorder.RefundOrderListActivity;
import com.taobao.refundorder.magic.RefundMagicData;

/**
 * 退款单列表item界面提交付款总额部分
 */
public class RefundOrderPayHolder extends RefundOrderItemView implements MagicViewHolder<RefundMagicData> {

    private TextView refundFeeView;
    private TextView payAllFeeView;

    public RefundOrderPayHolder(RefundOrderListActivity listActivity) {
        super(listActivity);
    }

    @Override
    public View createView() {
        View payRootView = LayoutInflater.from(activity).inflate(R.layout.refund_order_list_pay_item, null);
        refundFeeView = (TextView) payRootView.findViewById(R.id.tv_refund_total_fee);
        payAllFeeView = (TextView) payRootView.findViewById(R.id.tv_pay_all_fee);
        return payRootView;
    }

    @Override
    public void bindData(RefundMagicData refundMagicData) {
        if(refundMagicData != null && refundMagicData.getModules() != null){
            Fields refundOrderApiFields = refundMagicData.getModules().fields;
            if(refundOrderApiFields != null){
                // Both amounts are shown as the raw strings from the fields. Null or empty values
                // become blank text, and no formatting is applied here.
                refundFeeView.setText(TextUtils.isEmpty(refundOrderApiFields.refundFee) ? "" : refundOrderApiFields.refundFee);
                payAllFeeView.setText(TextUtils.isEmpty(refundOrderApiFields.tradeFee) ? "" : refundOrderApiFields.tradeFee);
            }

        }
    }
}
