/*
 * Presenter operation that, on a native event, dials the phone number held by the storage
 * component from the fragment's activity; a null component does nothing.
 */
package unnamed;

import com.taobao.order.sdk.component.biz.StorageComponent;
import com.taobao.order.sdk.template.BasicInfo;
import com.taobao.order.ui.common.AbsFragment;

import java.util.Map;

public class CallPhoneOperation extends OrderPresenter {

    public CallPhoneOperation(AbsFragment presentee) {
        super(presentee);
    }

    @Override
    public void onNativeEvent(final BasicInfo info, StorageComponent component, Map<String, Object> data) {
        if (component != null) {
            CallAndCopyHelper.dial(fragment.getActivity(), component.getPhone());
        }
    }
}
