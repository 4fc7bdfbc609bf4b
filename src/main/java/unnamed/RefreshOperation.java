/*
 * Presenter operation that, once its request's data loads, asks the fragment to refresh its
 * activity, leaving the response content unread.
 */
package unnamed;

import com.taobao.order.sdk.component.biz.PageComponent;
import com.taobao.order.sdk.template.BasicInfo;
import com.taobao.order.ui.common.AbsFragment;

import java.util.List;

import mtopsdk.mtop.domain.MtopResponse;

public class RefreshOperation extends OrderPresenter {

    public RefreshOperation(AbsFragment presentee) {
        super(presentee);
    }

    @Override
    protected void onDataLoaded(BasicInfo info, MtopResponse response, List<MainCell> nativeMainCells,
            PageComponent component) {
        fragment.refreshActivity();
    }
}
