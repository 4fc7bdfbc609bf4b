/*
 * Presenter operation that, on a native event, opens seller contact for the given storage
 * component in the fragment's activity, leaving the info and data unused.
 */
package unnamed;

import com.taobao.order.sdk.component.biz.StorageComponent;
import com.taobao.order.sdk.template.BasicInfo;
import com.taobao.order.ui.common.AbsFragment;

import java.util.Map;

public class ShowDetailOperation extends OrderPresenter {

    public ShowDetailOperation(AbsFragment presentee) {
        super(presentee);
    }

    @Override
    public void onNativeEvent(final BasicInfo info, StorageComponent component, Map<String, Object> data) {
        SellerContactHelper.contactSeller(fragment.getActivity(), component);
    }
}
