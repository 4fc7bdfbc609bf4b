/*
 * Records the clicked component's tag as the event name and opens the seller's page from the
 * seller id in the storage component; nothing happens without storage.
 */
package unnamed;

import com.taobao.order.sdk.component.Component;
import com.taobao.order.sdk.component.biz.StorageComponent;
import com.taobao.order.ui.common.AbsFragment;

public class SellerAction extends ClickAction {
	
	@Override
	protected void onClick(AbsFragment fragment, StorageComponent component, Object target) {
		if (component != null) {
			if (target instanceof Component) {
				eventNames = new String[]{((Component) target).getTag()};
			}
			OrderNavigator.openPage(fragment.getActivity(), component.getSellerId());
		}
	}
}
