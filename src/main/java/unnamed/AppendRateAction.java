/*
 * An OrderPresenter that, on success, first runs the inherited onSuccess and then calls
 * BroadcastHelper.sendListRefresh with the fragment's activity and true. OrderActionFactory
 * creates it for the delOrder, stepConfirm and stepConfirmGood2 codes.
 */
package unnamed;

import com.taobao.order.sdk.component.biz.PageComponent;
import com.taobao.order.sdk.template.BasicInfo;
import com.taobao.order.ui.common.AbsFragment;

import java.util.List;

import mtopsdk.mtop.domain.MtopResponse;

/**
 * 删除订单及确认收货，成功后刷新列表
 * <br/>
 */
public class AppendRateAction extends OrderPresenter {
    public AppendRateAction(AbsFragment fragment) {
        super(fragment);
    }

    @Override
    public void onSuccess(BasicInfo info, MtopResponse data, List<MainCell> modules,
                          PageComponent page) {
        super.onSuccess(info, data, modules, page);
        BroadcastHelper.sendListRefresh(fragment.getActivity(), true);
    }
}
