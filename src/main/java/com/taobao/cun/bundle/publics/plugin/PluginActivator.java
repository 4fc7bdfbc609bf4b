/*
 * Bundle activator. On start it sets the plugin API names and versions in PluginConstants, based
 * on the init argument "app-account-type". It then registers one PluginServiceImpl as the
 * PluginService, and stop unregisters it.
 */
package com.taobao.cun.bundle.publics.plugin;

import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.extension.activator.IniBundleActivator;

import java.util.Map;

/**
 * 插件服务激活类
 * 
 */
public class PluginActivator extends IniBundleActivator {
	/**
	 * Created once with the activator and registered again on every start.
	 */
	private PluginService pluginService = new PluginServiceImpl();


	@Override
	public void start(Map<String, Object> iniArgs) {
		// configure runs before registration, so the PluginConstants statics are set before the
		// service can be looked up through BundlePlatform.
		configure(iniArgs);
		BundlePlatform.registerService(PluginService.class,pluginService);
	}


	@Override
	public void stop() {
		BundlePlatform.unregisterService(PluginService.class);
	}

	
	private void configure(Map<String, Object> iniArgs) {
		// With null arguments nothing is assigned, and PluginConstants keep whatever values they
		// already hold.
		if(iniArgs != null) {
			Object obj = iniArgs.get("app-account-type");
			// A missing key, a non-String value, or a different case such as "buc" fails this
			// equals check and takes the else branch.
			if("BUC".equals(obj)) { //如果是BUC版本
				PluginConstants.FETCH_ALL_VERSION = "1.0";
				PluginConstants.INSTALL_VERSION = "1.0";
				PluginConstants.UNINSTALL_VERSION = "1.0";
				PluginConstants.FETCH_MINE_VERSION = "1.0";
				PluginConstants.REORDER_VERSION = "1.0";
				PluginConstants.FETCH_ALL_API = "mtop.cuntaomobileserver.PluginClientService.getAllPlugins.buc";
				PluginConstants.INSTALL_API = "mtop.cuntaomobileserver.PluginClientService.install.buc";
				PluginConstants.UNINSTALL_API = "mtop.cuntaomobileserver.PluginClientService.uninstall.buc";
				PluginConstants.FETCH_MINE_API = "mtop.cuntaomobileserver.PluginClientService.getMyPlugins.buc";
				PluginConstants.REORDER_API = "mtop.cuntaomobileserver.PluginClientService.updatePluginOrder.buc";
			} else { //其他账号类型
				PluginConstants.FETCH_ALL_VERSION = "2.0";
				PluginConstants.INSTALL_VERSION = "1.0";
				PluginConstants.UNINSTALL_VERSION = "1.0";
				PluginConstants.FETCH_MINE_VERSION = "2.0";
				PluginConstants.REORDER_VERSION = "1.0";
				PluginConstants.FETCH_ALL_API = "mtop.cuntaomobileserver.pluginclientservice.getallplugins";
				PluginConstants.INSTALL_API = "mtop.cuntaomobileserver.PluginClientService.install";
				PluginConstants.UNINSTALL_API = "mtop.cuntaomobileserver.PluginClientService.uninstall";
				PluginConstants.FETCH_MINE_API = "mtop.cuntaomobileserver.pluginclientservice.getuserplugins";
				PluginConstants.REORDER_API = "mtop.cuntaomobileserver.PluginClientService.updatePluginOrder";
			}
		}
	}

}
