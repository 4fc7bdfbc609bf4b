/*
 * Presenter for the rate and append-rate codes. Opening a page with params calls
 * OrderNavigator.openAppendRate for the triggering component, passing the enabled flag and null in
 * place of the extra params.
 */
package unnamed;

import com.taobao.order.sdk.component.biz.StorageComponent;
import com.taobao.order.sdk.template.BasicInfo;
import com.taobao.order.ui.common.AbsFragment;

import java.util.Map;

/**
 * 评价/追加评价入口点击处理
 * <br/>
 */
public class ToggleAction extends OrderPresenter {
    /**
     * OrderActionFactory sets this to false for the rateOrder codes and to true for the
     * append-rate codes.
     */
    private boolean enabled;

    public ToggleAction(AbsFragment fragment, boolean enabled) {
        super(fragment);
        this.enabled = enabled;
    }

    @Override
    public void openPageWithParams(BasicInfo actionClick, StorageComponent actionTrigger, Map<String, String> extParams) {
        OrderNavigator.openAppendRate(fragment.getActivity(), actionTrigger, null, enabled);
    }
}
