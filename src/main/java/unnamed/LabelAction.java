/*
 * Handles a click on a label component. If the label triggers an event, it posts the label's tag
 * as a named event with the presenter ActionFactory2 picks for that tag. Otherwise it opens the
 * label's URL as an H5 page, with a title parameter.
 */
package unnamed;

import com.taobao.order.sdk.component.basic.LabelComponent;
import com.taobao.order.sdk.component.biz.StorageComponent;
import com.taobao.order.ui.common.AbsFragment;

import java.util.HashMap;
import java.util.Map;

public class LabelAction extends ClickAction {
	
	@Override
	protected void onClick(AbsFragment fragment, StorageComponent component, Object target) {
		// Non-label targets are ignored before any event name is set.
		if(!(target instanceof LabelComponent)) return;
		LabelComponent labelComp = (LabelComponent)target;
		eventNames = new String[]{labelComp.getTag()};
		if (labelComp.isTriggerEvent()) {
			OrderEventFacade.getInstance().postNamedEvent(fragment.getActivity(), labelComp.getTag(), null, component, ActionFactory2.createAction(fragment,labelComp.getTag()));
		} else {
			Map<String,String> params = new HashMap<String, String>();
			String title = labelComp.getTitle();
			// An empty label title falls back to the order-detail title string resource.
			params.put("title",StringUtils2.isEmpty(title) ?
					fragment.getString(AppResources5.StringIds.order_detail_title) :
					title);
			OrderNavigator.openH5WithParams(fragment.getActivity(),((LabelComponent)target).getUrl(), params);
		}
	}

}
