/*
 * Builds the list page's top-level view holders, following the order of the requested view types.
 * Every call creates new instances.
 */
package unnamed;

import com.taobao.order.ui.common.AbsFragment;
import com.taobao.order.ui.list.factory.ListRegisterModule;

import java.util.ArrayList;
import java.util.List;

/**
 * OrderList 的 UI 组件创建工厂， <br/>
 */
public class ListViewHolderFactory {
    /**
     * 创建UI组件的实例
     */
    public static List<AbsViewHolder> createViewHolders(AbsFragment fragment,
                                                        List<ListRegisterModule.ViewType> types) {
        List<AbsViewHolder> rst = null;
        // Returns null, not an empty list, when types or fragment is null. An empty types list
        // gives an empty list.
        if (types != null && fragment != null) {
            rst = new ArrayList<AbsViewHolder>();
            for (int i = 0; i < types.size(); i++) {
                switch (types.get(i)) {
                    case TAB_BAR:
                        rst.add(new OrderTypeTabView(fragment));
                        break;
                    case BATCH_BAR:
                        rst.add(new BatchBottomBar(fragment));
                        break;
                    // ACTION_BAR adds two holders, a SpinnerItemView and then a WebViewPanel, so
                    // the result can be longer than types.
                    case ACTION_BAR:
                        rst.add(new SpinnerItemView(fragment));
                        rst.add(new WebViewPanel(fragment));
                        break; 
                    case VIEW_PAGER:
                        rst.add(new OrderPagerView(fragment));
                        break;
                    // Types without a case add nothing.
                    default:

                }
            }
        }

        return rst;
    }
}
