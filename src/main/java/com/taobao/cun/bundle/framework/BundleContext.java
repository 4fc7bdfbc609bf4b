/*
 * Holds the shared services that one framework instance hands to every bundle: service registry,
 * router bus, message manager, executor and lifecycle callback registry, plus class loading per
 * bundle. The executor passed in is shared with the message manager, and the option object reaches
 * only the router bus.
 */
package com.taobao.cun.bundle.framework;

import com.pnf.dex2jar2;
import com.taobao.cun.bundle.framework.lifecycle.LifeCycleCallbackManager;
import com.taobao.cun.bundle.framework.message.MessageManager;
import com.taobao.cun.bundle.framework.router.RouterBus;
import com.taobao.cun.bundle.framework.service.ServiceManager;

import java.util.concurrent.ExecutorService;

public class BundleContext{

	private final ServiceManager serviceManager;
	private final RouterBus routerBus;
	private final MessageManager messageManager;
	private final ExecutorService executor;
	private final LifeCycleCallbackManager lifeCycleCallbackManager;
	/**
	 * May be null; loadClass2 then uses the loader of BundleContext itself.
	 */
	private final BundleClassloaderProvider classLoaderProvider;


	public BundleContext(ExecutorService executor,BundleClassloaderProvider classLoaderProvider,BundleOption option){
		this.classLoaderProvider = classLoaderProvider;
		serviceManager = new ServiceManager();
		routerBus = new RouterBus(option);
		messageManager = new MessageManager(executor);
		this.executor = executor;
		lifeCycleCallbackManager = new LifeCycleCallbackManager();
	}


	public ServiceManager getServiceManager(){
		return serviceManager;
	}
	public RouterBus getRouterBus(){
		return routerBus;
	}
	public MessageManager getMessageManager(){
		return messageManager;
	}
	public ExecutorService getExecutor(){
		return executor;
	}

	public LifeCycleCallbackManager getLifeCycleCallbackManager() {
		return lifeCycleCallbackManager;
	}
	/**
	 * Resolves className through the provider's loader for bundleName, falling back to this
	 * class's own loader when there is no provider or it returns null; a class that cannot be
	 * found raises ClassNotFoundException.
	 */
	public Class<?> loadClass2(String bundleName,String className) throws ClassNotFoundException {
		dex2jar2.b(dex2jar2.a() ? 1 : 0);
		ClassLoader loader = null;
		if(classLoaderProvider != null){
			loader = classLoaderProvider.getClassLoader(bundleName);
		}
		if(loader == null){
			loader = this.getClass().getClassLoader();
		}
		return loader.loadClass(className);
	}
}
