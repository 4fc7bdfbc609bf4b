/*
 * A Runnable that checks the value AlipayKeyboard.a returns for the stored keyboard. If it equals
 * Show, it calls the three-argument a with the stored type and EditText. If it equals Hide, it
 * calls b. Any other value does nothing.
 */
package unnamed;

import android.widget.EditText;

import com.alipay.android.app.alikeyboard.AliKeyboardType;
import com.alipay.android.app.alikeyboard.AlipayKeyboard;

/**
 * 根据键盘当前的动作显示或隐藏键盘
 *
 */
public class KeyboardShowHideTask implements Runnable {
	final AlipayKeyboard keyboard;
	final AliKeyboardType keyboardType;
	final EditText editText;

	public KeyboardShowHideTask(AlipayKeyboard keyboard,
			AliKeyboardType keyboardType, EditText editText) {
		this.keyboard = keyboard;
		this.keyboardType = keyboardType;
		this.editText = editText;
	}

	@Override
	public void run() {
		if (AlipayKeyboard.a(keyboard) == AlipayKeyboard.AliKeyboardAction.Show) {
			AlipayKeyboard.a(keyboard, keyboardType, editText);
		} else if (AlipayKeyboard.a(keyboard) == AlipayKeyboard.AliKeyboardAction.Hide) {
			keyboard.b();
		}
	}
}
