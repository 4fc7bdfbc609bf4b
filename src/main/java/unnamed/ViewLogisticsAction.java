/*
 * Presenter for "viewLogistic" events that replaces page opening with the logistics page for the
 * stored main order id and seller nick, ignoring the info and params passed in.
 */
package unnamed;

import com.taobao.order.sdk.component.biz.StorageComponent;
import com.taobao.order.sdk.template.BasicInfo;
import com.taobao.order.ui.common.AbsFragment;

import java.util.Map;

public class ViewLogisticsAction extends OrderPresenter {

    /**
     * A null storage component leaves the call without effect.
     */
    @Override
    public void openPageWithParams(BasicInfo info, StorageComponent storage, Map<String, String> params) {
        if (storage != null) {
            String mainOrderId = storage.getMainOrderId();
            String sellerNick = storage.getSellerNick();
            OrderNavigator.openLogistics(fragment.getActivity(), mainOrderId, sellerNick);
        }
    }
    
    public ViewLogisticsAction(AbsFragment f) {
        super(f);
    }

}
