/*
 * Shows the refund total and the paid amount of a refund order entry: getView inflates the layout
 * and finds both text views, and setCallback then fills them from the item's fields.
 */
package unnamed;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.order.pojo.refundorder.querylist.Fields;
import com.taobao.refundorder.RefundOrderListActivity;

/**
 * 订单支付item
 */
public class RefundPayItem extends RefundBaseView implements ViewHost {

    private TextView payFeeView;
    private TextView refundFeeView;

    public RefundPayItem(RefundOrderListActivity activity) {
        super(activity);
    }

    @Override
    public View getView() {
        View view = LayoutInflater.from(activity).inflate(AppResources5.Layout2.refund_order_list_pay_item, null);
        refundFeeView = (TextView) view.findViewById(AppResources5.Id.tv_refund_total_fee);
        payFeeView = (TextView) view.findViewById(AppResources5.Id.tv_pay_all_fee);
        return view;
    }

    @Override
    public void setCallback(RefundOrderItem orderItem) {
        // With a null item, null modules or null fields, the views keep whatever text they had.
        if (orderItem != null && orderItem.getViewModules() != null) {
            Fields payItemData = orderItem.getViewModules().fields;
            if (payItemData != null) {
                // Empty or null fees are shown as blank text.
                refundFeeView.setText(TextUtils.isEmpty(payItemData.refundFee) ? "" : payItemData.refundFee);
                payFeeView.setText(TextUtils.isEmpty(payItemData.tradeFee) ? "" : payItemData.tradeFee);
            }

        }
    }

}
