/*
 * Handles a click on an order item. It reads the item's index into the storage component's
 * item-type and sub-auction lists, builds an event name from the item tag and the item type, and
 * posts it with an ItemOperation for that item.
 */
package unnamed;

import com.taobao.order.sdk.component.biz.ItemComponent;
import com.taobao.order.sdk.component.biz.StorageComponent;
import com.taobao.order.ui.common.AbsFragment;

import java.util.List;

public class ItemDetailAction extends ClickAction {

	@Override
	protected void onClick(AbsFragment fragment, StorageComponent component, Object target) {
		if (target instanceof ItemComponent && component != null) {
			ItemComponent comp = (ItemComponent) target;
			int index = comp.getIndex();
			List<String> list = component.getItemTypes();
			List<String> list2 = component.getSubAuctionIds();
			// Both lists must reach past the index; otherwise nothing is posted or recorded. For
			// example, index 2 needs size 3 or more.
			if(list != null && list.size() > index && list2 != null && list2.size() > index) {
				// With tag "item" and type "normal", the event name is "item_normal". The same
				// string also becomes the recorded event name.
				String code = ((ItemComponent)target).getTag() + "_" + list.get(index);
				eventNames = new String[]{code};
				OrderEventFacade.getInstance().postNamedEventAt(fragment.getActivity(), 
						code,
						null, component, index, ActionFactory2.createItemAction(fragment, list2.get(index), comp));
			}
		}
	}
}
