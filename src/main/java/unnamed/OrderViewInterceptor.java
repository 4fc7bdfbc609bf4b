/*
 * Customises the purchase page with its own action bar, bottom bar and progress layouts, a cached
 * list adapter, a JSON parse rule for custom components, and a reordered component list.
 * reorderComponent copies the list and scans it once to hide or relabel components and to record
 * the delivery, address, agency-pay and villager entries. It then moves entries in a fixed order:
 * it drops agency-pay when the personal service says so, puts the villager first, places
 * second-delivery entries after their delivery method, and places agency-pay plus a divider line
 * after the address. The hidden tags live in a static set shared by all instances.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.tao.purchase.definition.ViewInterceptor;
import com.taobao.tao.purchase.inject.Implementation;
import com.taobao.tao.purchase.inject.InjectType;
import com.taobao.tao.purchase.model.LineComponent;
import com.taobao.tao.purchase.model.LineType;
import com.taobao.tao.purchase.ui.PurchaseViewInterceptor;
import com.taobao.tao.purchase.ui.PurchaseViewType;
import com.taobao.tao.purchase.ui.adapter.PurchaseAdapter;
import com.taobao.tao.purchase.ui.holder.PurchaseViewHolder;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentStatus;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentTag;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import com.taobao.cun.bundle.purchase.R;

@Implementation(target = PurchaseViewInterceptor.class, injectType = InjectType.STATIC)
public class OrderViewInterceptor implements ViewInterceptor {

	/**
	 * Tags whose components are hidden when no earlier branch of the scan claims them. The
	 * constructor fills it, and because it is a set, repeated construction adds no duplicates.
	 */
	private static HashSet<String> hiddenTags = new HashSet<String>();

	/**
	 * Created lazily by getAdapter and dropped by resetAdapter, so the next call builds a new one.
	 */
	private PurchaseAdapter adapter;
	private ComponentBuilder2 parseRule;

	public OrderViewInterceptor() {
		hiddenTags.add(ComponentTag.ORDER_INFO.F);
		hiddenTags.add(ComponentTag.INSTALLMENT.F);
		hiddenTags.add(ComponentTag.SERVICE_ADDRESS.F);
		parseRule = new ComponentParser();
	}

	@Override
	public View getActionBar(Context context, ViewGroup root) {
		return View.inflate(context, R.layout.cuntao_purchase_action_bar, root);
	}

	@Override
	public View getSubPageActionBar(Context context, ViewGroup root, String title) {
		return null;
	}

	@Override
	public View getBottomBar(Context context, ViewGroup root) {
		return View.inflate(context, R.layout.purchase_bottom_bar, root);
	}

	@Override
	public View getProgressView(Context context, ViewGroup root) {
		return View.inflate(context, R.layout.progress, root);
	}

	@Override
	public PurchaseViewHolder getCustomViewHolder(Context context, PurchaseViewType type) {
		return null;
	}

	@Override
	public List<ComponentBase> reorderComponent(List<ComponentBase> components) {
		// Removals and moves act on this copy, so the caller's list keeps its order. Status and
		// field changes still apply to the shared component objects.
		ArrayList<ComponentBase> list = new ArrayList<ComponentBase>(components);
		Iterator<ComponentBase> iterator = list.listIterator();
		// Keyed by parent component, so when several entries share a parent, only the last one
		// seen is kept.
		HashMap<ComponentBase, CainiaoDeliveryComponent> secDeliveryMapping = new HashMap<>();
		HashMap<ComponentBase, DeliveryComponent> deliveryMapping = new HashMap<>();
		ComponentBase personalComponent = null;
		AddressComponent2 addressComponent = null;
		VillagerComponent villager = null;

		while (iterator.hasNext()) {
			ComponentBase component = iterator.next();

			// The second-delivery entry is shown only when isSecPost is true. An entry without a
			// parent is still shown or hidden, but it is never moved.
			if ("cainiaoSecDelivery".equals(component.getTag())) {
				CainiaoDeliveryComponent cnComponent = (CainiaoDeliveryComponent) component;
				cnComponent.setStatus(cnComponent.isSecPost() ? ComponentStatus.NORMAL : ComponentStatus.HIDDEN);
				if (cnComponent.getParent() != null) {
					secDeliveryMapping.put(cnComponent.getParent(), cnComponent);
				}
			} else if (ComponentTag.DELIVERY_METHOD.F.equals(component.getTag())) {
				if (component.getParent() != null) {
					deliveryMapping.put(component.getParent(), (DeliveryComponent) component);
				}
			} else if (ComponentTag.AGENCY_PAY.F.equals(component.getTag())) {
				// Overwrites the agency-pay component's name field with the service_center_pay
				// string; AppInitializer.getContext must already be set.
				String name = AppInitializer.getContext().getResources().getString(R.string.service_center_pay);
				component.getFields().put("name", name);
				personalComponent = component;
			} else if (ComponentTag.ADDRESS.F.equals(component.getTag())) {
				addressComponent = (AddressComponent2) component;
			} else if ("villager".equals(component.getTag())) {
				villager = (VillagerComponent) component;
			} else if (hiddenTags.contains(component.getTag())) {
				component.setStatus(ComponentStatus.HIDDEN);
			}
		}
		// If PersonalProxy reports hidden, the agency-pay entry is removed and nulled, so the
		// address step below does not reinsert it.
		if (personalComponent != null) {
			PersonalProxy services = PurchaseServiceManager.getInstance().getService(PersonalProxy.class);
			if (services != null && services.isHidden()) {
				list.remove(personalComponent);
				personalComponent = null;
			}
		}

		// Only the last villager found is moved to index 0; any other villager entries stay where
		// they are.
		if(villager != null){
			list.remove(villager);
			list.add(0, villager);
		}

		// place each second-delivery component right after the delivery method of the same parent
		for (Map.Entry<ComponentBase, CainiaoDeliveryComponent> entry : secDeliveryMapping.entrySet()) {
			DeliveryComponent delivery = deliveryMapping.get(entry.getKey());
			if (delivery != null) {
				list.remove(entry.getValue());
				// The entry is removed before the index is looked up, so it lands right after the
				// delivery. For example, [delivery, a, sec] becomes [delivery, sec, a].
				list.add(list.indexOf(delivery) + 1, entry.getValue());
			}
		}
		// Runs last, so agency-pay and a new divider line end up directly after the address. For
		// example, [address, x, pay] becomes [address, pay, line, x].
		if (addressComponent != null && personalComponent != null) {
			list.remove(personalComponent);
			int index = list.indexOf(addressComponent) + 1;
			list.add(index, personalComponent);
			list.add(index + 1, new LineComponent(AppInitializer.getContext(), LineType.STYLE_1));
		}
		return list;

	}

	@Override
	public PurchaseAdapter getAdapter(Context context) {
		// Keeps one adapter per interceptor until resetAdapter clears it; the context from the
		// first call is the one kept.
		if (adapter == null) {
			adapter = new PurchaseListAdapter(context);
		}
		return adapter;
	}

	public void resetAdapter() {
		adapter = null;
	}

	@Override
	public ComponentBuilder2 getExpandParseRule() {
		return parseRule;
	}

}
