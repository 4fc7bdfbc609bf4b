/*
 * Presenter operation that closes the current activity right after the base class opens an H5 url
 * or shows a toast. Opening a page with params is overridden to do nothing.
 */
package unnamed;

import com.taobao.order.sdk.component.biz.StorageComponent;
import com.taobao.order.sdk.template.BasicInfo;
import com.taobao.order.ui.common.AbsFragment;

import java.util.Map;

public class FinishOperation extends OrderPresenter {

    public FinishOperation(AbsFragment presentee) {
        super(presentee);
    }

    @Override
    public void openPageWithParams(BasicInfo basicInfo, StorageComponent storageComponent,
            Map<String, String> params) {
    }

    @Override
    public void openH5Url(BasicInfo basicInfo, String url, boolean hideOptionMenu) {
        super.openH5Url(basicInfo, url, hideOptionMenu);
        fragment.getActivity().finish();
    }

    @Override
    public void showToast(BasicInfo info, StorageComponent component, String text) {
        super.showToast(info, component, text);
        fragment.getActivity().finish();
    }
}
