/*
 * Keeps one keyboard per int window type in a static concurrent map shared by all callers.
 * register ignores a null keyboard and replaces any keyboard already stored for that type. get
 * returns null for a type with no entry.
 */
package unnamed;

import com.alipay.android.app.alikeyboard.AlipayKeyboard;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class KeyboardRegistry {
	private static Map<Integer, AlipayKeyboard> keyboards = new ConcurrentHashMap<Integer, AlipayKeyboard>();

	public static void register(int windowType,
			AlipayKeyboard alipayKeyboard) {
		if (alipayKeyboard == null) {
			return;
		}

		keyboards.put(windowType, alipayKeyboard);
	}

	public static void unregister(int windowType) {
		if (keyboards.containsKey(windowType)) {
			keyboards.remove(windowType);
		}
	}

	public static AlipayKeyboard get(int windowType) {
		if (keyboards.containsKey(windowType)) {
			return keyboards.get(windowType);
		}
		return null;
	}
}
