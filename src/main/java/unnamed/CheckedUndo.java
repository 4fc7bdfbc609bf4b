/*
 * Undo entry for a checkbox change: it restores the saved quark and sets checked to the inverse of
 * the flag that was applied, so applying true restores false.
 */
package unnamed;

class CheckedUndo implements Callback3 {
	final CheckboxComponent component;
	final String quark;
	final Boolean checked;

	CheckedUndo(CheckboxComponent component, String quark,
			Boolean checked) {
		this.component = component;
		this.quark = quark;
		this.checked = checked;
	}

	@Override
	public void run() {
		component.setQuark(quark);
		component.fields.put("checked", !checked);
	}
}
