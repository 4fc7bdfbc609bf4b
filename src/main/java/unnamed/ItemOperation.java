/*
 * Presenter operation for an item: opening a page goes to the item detail for the stored page name
 * and item component, and native events are ignored.
 */
package unnamed;

import com.taobao.order.sdk.component.biz.ItemComponent;
import com.taobao.order.sdk.component.biz.StorageComponent;
import com.taobao.order.sdk.template.BasicInfo;
import com.taobao.order.ui.common.AbsFragment;

import java.util.Map;

public class ItemOperation extends OrderPresenter {

    String pageName;

    ItemComponent itemComponent;

    public ItemOperation(AbsFragment presentee, String pageName, ItemComponent component) {
        super(presentee);
        this.pageName = pageName;
        itemComponent = component;
    }

    @Override
    public void openPageWithParams(BasicInfo basicInfo, StorageComponent storageComponent,
            Map<String, String> params) {
        // Without a page name no page opens.
        if (pageName != null) {
            OrderNavigator.openItemDetail(fragment.getActivity(), pageName, itemComponent);
        }
    }

    @Override
    public void onNativeEvent(final BasicInfo info, StorageComponent component, Map<String, Object> data) {
    }
}
