package unnamed;

import android.content.Context;

/**
 * Args use query form "a=12&b=12" without a leading '?'.
 */
public interface BundleAction {

	/**
	 * 打开一个界面
	 * 
	 * @param activity
	 *            上下文对象
	 * @param key
	 *            界面的key
	 * @param args
	 *            参数，处理格式为a=12&b=12
	 */
	void open(Context activity, String key, String args);
}
