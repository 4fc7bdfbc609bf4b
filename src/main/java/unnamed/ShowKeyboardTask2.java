/*
 * Task posted by DialogHelper.showKeyboard with a 300 ms delay: it gets the InputMethodManager
 * from the stored context and asks it to show the soft keyboard for the stored EditText with
 * SHOW_FORCED.
 */
package unnamed;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

final class ShowKeyboardTask2 implements Runnable {
	final Context context;
	final EditText editText;

	ShowKeyboardTask2(Context context, EditText editText) {
		this.context = context;
		this.editText = editText;
	}

	@Override
	public void run() {
		InputMethodManager inputMethodManager = (InputMethodManager) context
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		inputMethodManager.showSoftInput(editText,
				InputMethodManager.SHOW_FORCED);
	}
}
