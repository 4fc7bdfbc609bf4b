/*
 * Presenter for payment and step-confirm codes. When response data loads, it parses the
 * MtopResponse with ItemTypeResolver and passes the result to PayHelper.pay with the fragment's
 * activity. It does not run the inherited onDataLoaded.
 */
package unnamed;

import com.taobao.order.sdk.component.biz.PageComponent;
import com.taobao.order.sdk.template.BasicInfo;
import com.taobao.order.ui.common.AbsFragment;

import java.util.List;

import mtopsdk.mtop.domain.MtopResponse;

/**
 * 支付及确认收货类操作
 * <br/>
 */
public class RateOrderAction extends OrderPresenter {
    public RateOrderAction(AbsFragment fragment) {
        super(fragment);
    }
    
    @Override
    protected void onDataLoaded(BasicInfo info, MtopResponse resp, List<MainCell> modules,
                                PageComponent page) {
        PayHelper.pay(fragment.getActivity(), ItemTypeResolver.parseResponse(resp));
    }
}
