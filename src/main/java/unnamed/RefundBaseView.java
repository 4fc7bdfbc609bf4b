/*
 * Base class for list item views; it keeps the refund list activity that subclasses use to inflate
 * their layouts.
 */
package unnamed;

import com.taobao.refundorder.RefundOrderListActivity;

public class RefundBaseView {
    protected RefundOrderListActivity activity;

    public RefundBaseView(RefundOrderListActivity activity) {
        this.activity = activity;
    }
}
