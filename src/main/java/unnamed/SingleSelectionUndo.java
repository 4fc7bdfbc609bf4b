/*
 * Undo entry for a single-select change: it restores the saved quark and writes the saved
 * selectedId back, which may be null.
 */
package unnamed;

class SingleSelectionUndo implements Callback3 {
	final SingleSelectComponent component;
	final String quark;
	final String selectedId;

	SingleSelectionUndo(SingleSelectComponent component, String quark,
			String selectedId) {
		this.component = component;
		this.quark = quark;
		this.selectedId = selectedId;
	}

	@Override
	public void run() {
		component.setQuark(quark);
		component.fields.put("selectedId", selectedId);
	}
}
