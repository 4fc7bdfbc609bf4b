/*
 * Sets up a bundle when its service container registers it. It stores the container, reads an INI
 * asset named by getConfigFileName, and builds handlers from that file's "router" and "action"
 * sections. It then calls onStart, which creates one BundleProxy shared by all activators. On
 * unregister, onStop runs first, then removeRouter detaches the listener and removes the
 * RouterActions this instance gave to BundlePlatform. The default null file name skips loading, so
 * subclasses override getConfigFileName to enable config.
 */
package com.taobao.cun.bundle.basic;

import android.content.Context;

import com.taobao.cun.bundle.framework.BundleFrameworkException;
import com.taobao.cun.bundle.framework.router.RouterAction;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.ini4j.Ini;
import org.ini4j.Profile;

import unnamed.AppInitializer;
import unnamed.BasicBundleAction;
import unnamed.BundleAction;
import unnamed.BundleProxy;
import unnamed.ContainerListener;
import unnamed.RouteAction;
import unnamed.ServiceContainer;
import unnamed.UrlHandler;

/**
 * BundleActivator扮演容器启动器的角色，一般用来注册Service。<br>
 * 注册时读取配置文件中的router和action，注销时移除router。
 */
public abstract class BasicBundleActivator implements ContainerListener {
	
    /**
     * Static, so one proxy is shared by every activator; the first onStart creates it, and this
     * code never resets it.
     */
    private static BundleProxy bundleFramework;
	public ServiceContainer bundleContext;

	/**
	 * Set only by registerRouter; it stays null when no router section was loaded, and
	 * removeRouter checks for that.
	 */
	public UrlHandler routerService;

	protected BundleAction actionRouter;

	/** The same routes as actions of the running platform, which BundlePlatform.route reaches. */
	private final List<RouterAction> platformRoutes = new ArrayList<RouterAction>();

	@Override
	public void onRegister(ServiceContainer container) {
		this.bundleContext = container;
		// Config is loaded before onStart, so a subclass's onStart can already use actionRouter
		// and routerService.
		loadConfig(container,getConfigFileName());
		onStart();
	}

	@Override
	public void onUnregister(ServiceContainer container) {
		// onStop runs while the routes are still registered; they are removed only afterwards.
		onStop();
		removeRouter(container);
	}
	
	@Override
	public void onReady(ServiceContainer container) {
		
	}

	protected String getConfigFileName(){
		return null;
	}

	protected void onStart() {
		//获取bundle framework代理
		if(bundleFramework == null){
			bundleFramework = new BundleProxy(this);
		}
	}
	
	protected void onStop() {
		
	}
	
	public static BundleProxy getBundleFramework(){
		return bundleFramework;
	}

	protected void loadConfig(ServiceContainer bundleContext,String configFileName){
		// With a null name, nothing is read and both actionRouter and routerService stay null.
		if(configFileName != null){
	        Context context = AppInitializer.getContext();
	        try {
	        	Ini configs = new Ini();
	        	InputStream inputStream = context.getAssets().open(configFileName);
	            try {
	                configs.load(inputStream);
	            } finally {
	                inputStream.close();
	            }
	            loadRouterConfig(bundleContext,configs);
	            loadActionConfig(bundleContext,configs);
	        } catch (IOException e) {
				// Only IOException is wrapped; a non-numeric router priority surfaces as
				// NumberFormatException from loadRouterConfig.
				throw new BundleFrameworkException("Failed to read config:" + configFileName, e);
			} 
		}
	}

	
	private void loadActionConfig(ServiceContainer bundleContext,Ini configs) {
		Profile.Section section = configs.get("action");
		if(section != null){
			actionRouter = new BasicBundleAction(bundleContext,section);
		}
	}

	private void loadRouterConfig(ServiceContainer bundleContext,Ini configs) {
		Profile.Section section = configs.get("router");
		if(section != null){
			// Taking "priority" out of the section keeps it from becoming a route; for example,
			// priority=3 gives 3, and no entry gives 6.
			String priorityText = section.remove("priority");
			Integer priority = priorityText == null? 6:Integer.valueOf(priorityText);
			registerRouter(bundleContext,section,priority);
		}
	}
	
	protected void removeRouter(ServiceContainer bundleContext){
		if(routerService != null){
			bundleContext.removeListener(routerService);
		}
		for (RouterAction action : platformRoutes) {
			BundlePlatform.removeRouterAction(action);
		}
		// Clearing means a repeated removeRouter removes nothing twice, and a later registerRouter
		// starts from an empty list.
		platformRoutes.clear();
	}

	public void registerRouter(ServiceContainer bundleContext,Map<String,String> configs,int priority) {
		// The older router starts activities only: a "class.method" action of the section is
		// served by BundlePlatform's router alone, so it does not hide a lower-priority handler.
		Map<String, String> activities = new LinkedHashMap<String, String>();
		for (Map.Entry<String, String> route : configs.entrySet()) {
			try {
				// Passing false checks that the class exists without running static initializers,
				// and the activator's own class loader is used to find it; "home" mapped to a
				// loadable class is kept, and a value that fails to load is skipped.
				Class.forName(route.getValue(), false, getClass().getClassLoader());
				activities.put(route.getKey(), route.getValue());
			} catch (ClassNotFoundException e) {
				// not a class: an action
			}
		}
		// The LinkedHashMap keeps the entries in the same order as the config file.
		routerService = new RouteAction(activities,priority);
		bundleContext.addListener(routerService);
		for (Map.Entry<String, String> route : configs.entrySet()) {
			// Every entry, whether a class or not, is added to BundlePlatform and recorded so
			// removeRouter can undo it.
			RouterAction action = new RouterAction(route.getKey(), null, route.getValue(), 0, null, null);
			platformRoutes.add(action);
			BundlePlatform.addRouterAction(action);
		}
	}
	
	public BundleAction getActionRouter() {
		return actionRouter;
	}
	
	public ServiceContainer getBundleContext(){
		return bundleContext;
	}
}
