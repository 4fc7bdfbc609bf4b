/*
 * Undo entry for a multi-select change: it writes back the saved quark and the saved selectedIds
 * array, which is null if no array was stored.
 */
package unnamed;

import com.alibaba.fastjson.JSONArray;

class SelectionUndo implements Callback3 {
	final MultiSelectComponent component;
	final String quark;
	final JSONArray selectedIds;

	SelectionUndo(MultiSelectComponent component, String quark,
			JSONArray selectedIds) {
		this.component = component;
		this.quark = quark;
		this.selectedIds = selectedIds;
	}

	@Override
	public void run() {
		component.setQuark(quark);
		component.fields.put("selectedIds", selectedIds);
	}
}
