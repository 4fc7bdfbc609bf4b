/*
 * Flattens a list of per-order module lists into one list of RefundOrderItem, one per non-null
 * ViewModules, in the original order.
 */
package unnamed;

import com.order.pojo.refundorder.querylist.ViewModules;

import java.util.ArrayList;
import java.util.List;

public class RefundItemConverter {

    public static List<RefundOrderItem> convert(List<List<ViewModules>> viewModuleList) {
        // A null outer list gives null, not an empty list.
        if (viewModuleList == null) {
            return null;
        }
        return convertModules(viewModuleList);

    }

    private static List<RefundOrderItem> convertModules(List<List<ViewModules>> viewModuleList) {
        if (viewModuleList == null) {
            return null;
        }
        List<RefundOrderItem> itemList = new ArrayList<RefundOrderItem>();
        for (int i = 0; i < viewModuleList.size(); i++) {
            List<ViewModules> singleItemModules = viewModuleList.get(i);
            // Each inner list must be non-null, while null modules inside it are skipped; for
            // example, [[a, null], [b]] becomes [item(a), item(b)].
            for (int j = 0; j < singleItemModules.size(); j++) {
                ViewModules singleViewModule = singleItemModules.get(j);
                if (singleViewModule != null) {
                    RefundOrderItem refundOrderItem = new RefundOrderItem(singleViewModule);
                    itemList.add(refundOrderItem);
                }
             }
        }
        return itemList;
    }

}
