/*
 * Records the clicked component's tag as the event name, then opens the logistics page for the
 * main order and seller nick from the storage component.
 */
package unnamed;

import com.taobao.order.sdk.component.Component;
import com.taobao.order.sdk.component.biz.StorageComponent;
import com.taobao.order.ui.common.AbsFragment;

public class LogisticsHolderAction extends ClickAction {

	@Override
	protected void onClick(AbsFragment fragment, StorageComponent component, Object target) {
		if (target instanceof Component) {
			eventNames = new String[]{((Component) target).getTag()};
		}
		
		// The event name is set even when storage is null, but navigation needs the storage
		// component.
		if (component != null) {
			String mainOrderId = component.getMainOrderId();
			String sellerNick = component.getSellerNick();
			OrderNavigator.openLogistics(fragment.getActivity(), mainOrderId, sellerNick);
		}
	}
}
