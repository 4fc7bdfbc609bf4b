/*
 * Runs the detail module's setup. init passes through to initInternal, which registers providers
 * and then asks LocationCache for a location using the global application, not the passed context.
 * Registration runs only while AdapterRegistry reports debug mode off. It installs the adapters,
 * registers the factories, sets up theming and the config listener, and then turns debug mode on,
 * so later init calls skip the block and only repeat the location lookup.
 */
package unnamed;

import android.content.Context;

import com.taobao.android.detail.provider.TBActionBarMsgProvider;
import com.taobao.android.detail.provider.TBActivityProvider;
import com.taobao.android.detail.provider.TBAppProvider;
import com.taobao.android.detail.provider.TBShareProvider;
import com.taobao.android.detail.provider.TBTrackProvider;
import com.taobao.cun.bundle.detail.sdk.adapter.CTNavAdapter;
import com.taobao.tao.Globals;
import com.tmall.stylekit.manager.StyleManager;

public class DetailInitializer {
	/**
	 * 初始化配置
	 * 
	 * @param context
	 */
	public static void init(Context context) {
		initInternal(context);
	}
	
	private static void initInternal(Context context){
		registerProviders();
		LocationCache.getLocation(Globals.getApplication());
	}

	private static void registerServices() {
		// Both factories are registered under the same key 6, one with the component manager and
		// one with the view-holder manager.
		ComponentFactory2 artistComponentFactory = new ComponentFactory2();
		ViewHolderFactory2 artistViewHolderFactory = new ViewHolderFactory2();

		ComponentFactoryManager.getInstance().register(
				artistComponentFactory, 6);
		ComponentManager.getInstance().registerFactory(
				artistViewHolderFactory, 6);
	}

	private static void initTheme() {
		DefaultTheme defaultTheme = new DefaultTheme();
		defaultTheme.name = "theme1";
		ThemeRenderer.setDefaultTheme(defaultTheme);

		// The default theme is set before StyleManager is initialized. The alias style file is
		// then loaded on a background task, so it may still be loading when init returns.
		StyleManager.init(Globals.getApplication());
		new ThemeLoadTask().execute();
	}

	private static void registerProviders() {
		if (!AdapterRegistry.getDebugMode()) {
			AdapterRegistry.setAppAdapter(new TBAppProvider());
			AdapterRegistry.setActivityAdapter(new TBActivityProvider());
			AdapterRegistry.setNavAdapter(new CTNavAdapter());
			AdapterRegistry.setShareAdapter(new TBShareProvider());
			AdapterRegistry.setTrackAdapter(new TBTrackProvider());
			AdapterRegistry.setStringResolver(new ResourceTextProvider());
			AdapterRegistry.setReceiverProvider(new TBActionBarMsgProvider());

			AdapterRegistry.setUtAdapter(new UserTrackAdapter());
			AdapterRegistry.setConfigAdapter(new DetailConfigAdapter());

			AdapterRegistry.setLoginAdapter(new UserInfoProvider());
			
			registerServices();
			initTheme();
			registerConfigListener();
			
			// This is set last, after every registration. If an earlier step throws, the flag
			// stays off and the next init repeats the whole sequence.
			AdapterRegistry.setDebugMode(true);
		}
	}
	
	private static void registerConfigListener() {		
		String []names = new String[]{"android_detail"};
		
		ConfigManager.getInstance().registerListener(names, new ConfigUpdateListener());
	}

}
