/*
 * Presenter for viewLogistic. Opening a page with params opens logistics for the triggering
 * component's main order id and seller nick. The click info and extra params are unused.
 */
package unnamed;

import com.taobao.order.sdk.component.biz.StorageComponent;
import com.taobao.order.sdk.template.BasicInfo;
import com.taobao.order.ui.common.AbsFragment;

import java.util.Map;

/**
 * 查看物流信息
 * <br/>
 */
public class ViewLogisticAction extends OrderPresenter {
    public ViewLogisticAction(AbsFragment fragment) {
        super(fragment);
    }

    @Override
    public void openPageWithParams(BasicInfo actionClick,
                                   StorageComponent actionTrigger,
                                   Map<String, String> extParams) {
        OrderNavigator.openLogistics(fragment.getActivity(), actionTrigger.getMainOrderId(), actionTrigger.getSellerNick());
    }
}
