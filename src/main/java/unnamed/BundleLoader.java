/*
 * Reads bundle declarations from an INI file in assets and hands them to a new BundleManager,
 * which start then runs. loadConfig must complete first: until then bundleManager is null, start
 * throws NullPointerException and getBundleManager returns null.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import org.ini4j.Config;
import org.ini4j.Ini;

/**
 * 描述加载界面与方法的实体<br/>
 * 执行初始化后，调用{@link #start}启动加载过程
 * 
 * @see BundleManager
 * @see BundleFactory
 */
public class BundleLoader {
	private BundleManager bundleManager;

	/**
	 * 加载指定路径的配置文件
	 * 
	 * @param context
	 *            上下文对象
	 * @param configFileName
	 *            assets中的配置文件地址
	 * @param service
	 *            加载bundle使用的线程池
	 * @param factory
	 *            bundle工厂
	 * @throws IOException
	 */
	public void loadConfig(Context context, String configFileName, ExecutorService service, BundleFactory factory) throws IOException {
		long now = SystemClock.elapsedRealtime();
		Ini ini = new Ini();
		// Config.getGlobal returns the shared ini4j configuration, so enabling multi-section here
		// also affects other Ini users in the process.
		Config config = Config.getGlobal();
		// Multi-section mode keeps repeated [bundle] sections apart, so getAll("bundle") yields
		// one map per section.
		config.setMultiSection(true);
		ini.setConfig(config);
		InputStream is = context.getAssets().open(configFileName);
		try {
			ini.load(is);
		} finally {
			// The stream is closed even when parsing fails, and the IOException from open or load
			// propagates to the caller.
			is.close();
		}
		List<Map<String, String>> items = new ArrayList<Map<String, String>>();
		items.addAll(ini.getAll("bundle"));
		// Logs the milliseconds spent opening and parsing, measured on the monotonic
		// elapsedRealtime clock.
		Log.d("BundlePlatform", "read init time:" + (SystemClock.elapsedRealtime() - now));
		bundleManager = new BundleManager(service, factory);
		bundleManager.submitBundles(items);
	}

	/**
	 * 启动加载过程
	 * 
	 * @see BundleManager#run()
	 */
	public void start() {
		bundleManager.run();
	}

	public BundleManager getBundleManager() {
		return bundleManager;
	}
}
