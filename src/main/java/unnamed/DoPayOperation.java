/*
 * Presenter operation that, once its request's data loads, parses pay data from the response and
 * starts payment in the fragment's activity; if no data is parsed, nothing happens.
 */
package unnamed;

import com.order.pojo.orderlist.dopay.DoPayData;
import com.taobao.order.sdk.component.biz.PageComponent;
import com.taobao.order.sdk.template.BasicInfo;
import com.taobao.order.ui.common.AbsFragment;

import java.util.List;

import mtopsdk.mtop.domain.MtopResponse;

public class DoPayOperation extends OrderPresenter {

    public DoPayOperation(AbsFragment presentee) {
        super(presentee);
    }

    @Override
    protected void onDataLoaded(BasicInfo info, MtopResponse response, List<MainCell> nativeMainCells,
            PageComponent component) {
        DoPayData data = MtopResponseHelper.parseDoPayData(response);
        if (data != null) {
            PayHelper.pay(fragment.getActivity(), data);
        }
    }
}
