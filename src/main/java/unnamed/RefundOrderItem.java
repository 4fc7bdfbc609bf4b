/*
 * Wraps one ViewModules entry as a list row; the adapter, the item views and item clicks all read
 * it through getViewModules.
 */
package unnamed;

import com.order.pojo.refundorder.querylist.ViewModules;

import pnf.this_.object.does.not.Exist;

public class RefundOrderItem {
    private ViewModules viewModules;

    public RefundOrderItem(ViewModules viewModules) {
        this.viewModules = viewModules;
    }


    public ViewModules getViewModules() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.viewModules;
    }
}
