/*
 * Base for single-choice components whose options come from the options field and whose chosen id
 * is stored in selectedId. Subclasses supply option parsing, id extraction and a price for an id,
 * and reload and selectValue set the quark to getPriceOf of the selected id. selectValue checks
 * the new price with isValidQuark, records a SingleSelectionUndo under REQUEST linkage, then
 * stores the id and notifies.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.engine.LinkageType;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * 可携带价格的单选组件
 */
public abstract class SingleSelectComponent<T> extends ComponentBase {
	protected List<T> options;

	public SingleSelectComponent(JSONObject jsonStructure, ComponentContext context) {
		super(jsonStructure, context);
		options = parseOptions(fields.getJSONArray("options"));
	}

	@Override
	public void reload(JSONObject jsonStructure) {
		super.reload(jsonStructure);
		try {
			// Parse errors are swallowed so the previous options stay when options is missing on
			// reload; the quark is still recomputed.
			options = parseOptions(fields.getJSONArray("options"));
		} catch (Throwable t) {
		}
		String id = getSelectedId();
		setQuark(getPriceOf(id));
	}
	
	@Override
	protected String getValidateContent() {
		// Validation sees the selected id, or an empty string when nothing is selected.
		String id = getSelectedId();
		return id == null ? "" : id;
	}
	
	protected abstract T parseOption(JSONObject json) throws ParseException;
	protected abstract String getOptionId(T option);
	protected abstract String getPriceOf(String id);

	private List<T> parseOptions(JSONArray optionArray) {
		if (optionArray == null) {
			throw new IllegalStateException();
		}
		List<T> options = new ArrayList<T>(optionArray.size());
		// Elements that fail to parse, including ones that are not JSON objects, are dropped, as
		// are those that parse to null, so the list may be shorter than the array.
		for (Object object : optionArray) {
			T option = null;
			try {
				option = parseOption((JSONObject) object);
			} catch (Throwable t) {
			}
			if (option != null) {
				options.add(option);
			}
		}
		return options;
	}

	public void selectValue(String id) {
		// Null ids and the already selected id are ignored, so they produce no undo entry and no
		// notification.
		if (id == null || id.equals(getSelectedId())) {
			return;
		}
		ComponentStore store = engine.getComponentStore();
		
		String quark = getPriceOf(id);
		if (isValidQuark(this, quark)) {
			if (getLinkageType() == LinkageType.REQUEST) {
				// The previous quark and id are read before the fields are overwritten so the undo
				// can restore both.
				String oldQuark = getQuark();
				String selectedId = getSelectedId();
				
				store.addUndo(new SingleSelectionUndo(this, oldQuark, selectedId));
			}
			fields.put("selectedId", id);
			setQuark(quark);
			engine.markChanged(this);
			
			postSetNotification();
			notifyLinkageDelegate();
		}
	}

	public T findOptionById(String optionId) {
		T found = null;
		// Null or empty ids return null; otherwise the first option with an equal id is returned.
		if (!TextUtils.isEmpty(optionId)) {
			for (T option : options) {
				if (optionId.equals(getOptionId(option))) {
					found = option;
					break;
				}
			}
		}
		return found;
	}
	
	public T getSelected() {
		return findOptionById(getSelectedId());
	}
	
	public String getSelectedId() {
		return fields.getString("selectedId");
	}

	public String getTitle() {
		return fields.getString("title");
	}

	public List<T> getOptions() {
		return options;
	}
}
