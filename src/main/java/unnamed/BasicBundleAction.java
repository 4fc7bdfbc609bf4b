/*
 * Opens pages by key: the key is looked up in a fixed key-to-URL map, and the URL, with optional
 * query arguments, is passed to the ServiceContainer's initialize. A key missing from the map is
 * only logged.
 */
package unnamed;

import android.content.Context;

import java.util.Map;

public class BasicBundleAction implements BundleAction {
	/**
	 * 用于打开界面的服务容器
	 */
	private final ServiceContainer navigator;
	/**
	 * 描述需要打开的界面与URL地址的映射
	 */
	private final Map<String, String> urlMap;

	/**
	 * 构造对象
	 * 
	 * @param messenger
	 *            用于打开界面的服务容器
	 * @param urlMap
	 *            描述需要打开的界面与URL地址的映射
	 */
	public BasicBundleAction(ServiceContainer messenger, Map<String, String> urlMap) {
		this.navigator = messenger;
		this.urlMap = urlMap;
	}

	@Override
	public void open(Context context, String key, String args) {
		String page = urlMap.get(key);
		if (page != null) {
			// If "detail" is the mapped URL and args is "itemId=5", the result is
			// "detail?itemId=5". Null or empty args leave the URL unchanged, with no "?".
			if (!StringUtils2.isEmpty(args)) {
				page = page + "?" + args;
			}
			navigator.initialize(context, page);
		} else {
			LogUtils2.debug("BasicBundleAction", "Failed to get url for the action:" + key);
		}
	}
}
