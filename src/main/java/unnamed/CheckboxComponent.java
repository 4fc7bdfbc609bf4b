/*
 * Models a checkbox whose JSON fields hold checked, value, name and url, and keeps its quark equal
 * to a price string: the value field when checked, otherwise "0.00". reload recomputes the quark
 * and passes the enabled and checked state to the engine according to the status. setChecked
 * validates the new price with isValidQuark before changing any field, records a CheckedUndo under
 * REQUEST linkage, then marks the component changed and notifies. Before submission, name and url
 * are stashed in the component store and removed from fields.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentStatus;
import com.taobao.wireless.trade.mbuy.sdk.engine.LinkageType;

/**
 * checkbox原件
 */
public class CheckboxComponent extends ComponentBase implements SelectionState {
	public CheckboxComponent(JSONObject fields, ComponentContext context) {
		super(fields, context);
	}
	
	/**
	 * After the base reload, the quark is recomputed from the current checked flag. A NORMAL
	 * status enables the key and forwards the checked flag. Any other status clears the checked
	 * state in the engine and disables the key.
	 */
	@Override
	public void reload(JSONObject jsonStructure) {
		super.reload(jsonStructure);
		String quark = priceFor(isChecked());
		setQuark(quark);
		if (getStatus() == ComponentStatus.NORMAL) {
			setSelected(true);
			engine.enableKey(getKey());
			engine.setChecked(isChecked(), getKey());
		}else{
			setSelected(false);
			engine.setChecked(false,getKey());
			engine.disableKey(getKey());
		}
	}	
	
	/**
	 * name and url are handed to the store and stripped before the base conversion runs, so they
	 * are absent from what it builds.
	 */
	@Override
	public JSONObject convertToFinalSubmitData() {
		ComponentStore store = engine.getComponentStore();
		store.stashField(fields, "name", getName());
		store.stashField(fields, "url", getUrl());
		fields.remove("name");
		fields.remove("url");
		return super.convertToFinalSubmitData();
	}

	@Override
	public boolean isSelected() {
		return getStatus() == ComponentStatus.NORMAL;
	}

	@Override
	public boolean isEnabled() {
		return isChecked();
	}
	
	@Override
	public void setSelected(boolean selected) {
		// A hidden component keeps its status, so selection changes apply only to components that
		// are not hidden.
		if (getStatus() == ComponentStatus.HIDDEN) {
			return;
		}
		if (selected) {
			setStatus(ComponentStatus.NORMAL);
		} else {
			// Deselecting also clears checked in the fields, so isChecked reads false afterwards.
			setStatus(ComponentStatus.DISABLE);
			fields.put("checked", false);
		}
	}
	
	public void setChecked(Boolean checked) {
		ComponentStore store = engine.getComponentStore();
		
		String oldQuark = getQuark();
		String quark = priceFor(checked);
		// If the new price is rejected, fields stay unchanged and the quark is reset to the value
		// read before the call.
		if (isValidQuark(this, quark)) {
			if (getLinkageType() == LinkageType.REQUEST) {
				// The undo receives the current quark, which is the price before the change,
				// together with the new checked flag.
				String oldChecked = getQuark();
				store.addUndo(new CheckedUndo(this, oldChecked, checked));
			}
			fields.put("checked", checked);
			setQuark(quark);
			engine.markChanged(this);
			// The engine is told the new flag under REFRESH linkage, or whenever the box is being
			// unchecked.
			if (getLinkageType() == LinkageType.REFRESH || !checked) {
				engine.setChecked(checked, getKey());
			}
			
			postSetNotification();
			notifyLinkageDelegate();
		} else {
			setQuark(oldQuark);
		}
	}

	/**
	 * Example: checked with value "12.50" yields "12.50". Checked with a null or empty value
	 * yields "0.00", and so does unchecked.
	 */
	private String priceFor(Boolean checked) {
		String price = "0.00";
		if (checked) {
			String value = fields.getString("value");
			if (value == null || value.isEmpty()) {
			} else {
				price = value;
			}
		}
		return price;
	}

	public String getName() {
		return fields.getString("name");
	}
	
	public String getUrl() {
		return fields.getString("url");
	}

	public boolean isChecked() {
		return fields.getBooleanValue("checked");
	}
}
