/*
 * Presenter for the talkww code. A native event contacts the seller of the triggering component
 * through SellerContactHelper. The click info and extra params are ignored, and the inherited
 * handling is skipped.
 */
package unnamed;

import com.taobao.order.sdk.component.biz.StorageComponent;
import com.taobao.order.sdk.template.BasicInfo;
import com.taobao.order.ui.common.AbsFragment;

import java.util.Map;

public class TalkWwAction extends OrderPresenter {
    public TalkWwAction(AbsFragment fragment) {
        super(fragment);
    }

    @Override
    public void onNativeEvent(BasicInfo actionClick, StorageComponent actionTrigger, Map<String, Object> extParams) {
        SellerContactHelper.contactSeller(fragment.getActivity(), actionTrigger);
    }
}
