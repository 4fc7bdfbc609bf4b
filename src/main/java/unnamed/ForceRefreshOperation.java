/*
 * Presenter operation whose page-open action opens the append-rate page, passing the force-refresh
 * flag given at construction through to OrderNavigator.
 */
package unnamed;

import com.taobao.order.sdk.component.biz.StorageComponent;
import com.taobao.order.sdk.template.BasicInfo;
import com.taobao.order.ui.common.AbsFragment;

import java.util.Map;

public class ForceRefreshOperation extends OrderPresenter {

    /**
     * Fixed at construction and forwarded on every page open.
     */
    boolean forceRefresh;

    public ForceRefreshOperation(AbsFragment presentee, boolean forceRefresh) {
        super(presentee);
        this.forceRefresh = forceRefresh;
    }

    @Override
    public void openPageWithParams(BasicInfo basicInfo, StorageComponent storageComponent,
            Map<String, String> params) {

        OrderNavigator.openAppendRate(fragment.getActivity(), storageComponent, params, forceRefresh);
    }
}
