/*
 * Wraps a config-center service that is looked up lazily through Services.get on a single
 * background thread, and forwards config reads, group registration and initialization to it. While
 * the service is still null, each forwarding method starts another lookup through init() and
 * returns a default, null or nothing. A putIfAbsent lock allows only one lookup at a time and is
 * released when a lookup fails, so a later call can retry. Group names given to init before the
 * service exists wait in a bounded queue and are merged into the next init call that finds the
 * service. A receiver registered for an appKey-derived action turns config-update broadcasts into
 * Observable notifications on the same executor.
 */
package com.taobao.wswitch.api.business;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.taobao.android.service.Services;
import com.taobao.wswitch.api.model.Config;
import com.taobao.wswitch.api.service.IConfigCenterService;
import com.taobao.wswitch.api.util.LogUtil;
import com.taobao.wswitch.api.util.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;

public class ConfigContainerAdapter extends Observable {

	private static final String TAG = "ConfigContainerAdapter";
	private static IConfigCenterService configCenterService;
	private static Context context;
	/**
	 * Bounds the waiting queue: once it holds 1000 names, offer returns false and the extra name
	 * is dropped. It also caps how many names one drain pulls out.
	 */
	private static final int WAITE_INIT_GROUP_NAMES_CAPACITY = 1000;
	/**
	 * Static, so names queued by any call stay there until a later init or initialize finds the
	 * service and drains them.
	 */
	private static final BlockingQueue<String> WAITE_INIT_GROUP_NAMES = new LinkedBlockingQueue<String>(WAITE_INIT_GROUP_NAMES_CAPACITY);
	private static final String SERVICE_INIT_LOCK_KEY = "configCenterService";
	/**
	 * Holds at most one entry. Its presence means a lookup is pending or has succeeded, and a
	 * putIfAbsent that returns null is the claim to start one.
	 */
	private static final ConcurrentHashMap<String, Object> SERVICE_INIT_LOCK = new ConcurrentHashMap<String, Object>(1);
	/**
	 * Caches the action name for the first non-blank appKey; see getDefaultIActionName.
	 */
	private String defaultIActionName = null;
	/**
	 * Records the action names that already have a receiver, so repeated init calls with the same
	 * appKey do not register duplicates.
	 */
	private final ConcurrentHashMap<String, Object> registeredDefaultActionNames = new ConcurrentHashMap<String, Object>();

	/**
	 * One thread runs both service lookups and observer notifications, so they execute one at a
	 * time in submission order.
	 */
	ExecutorService initExecutor = Executors.newFixedThreadPool(1, new ThreadFactory() {
		@Override
		public Thread newThread(Runnable r) {
			return new Thread(r, "CONFIG_CONTAINER-ADAPTER-INIT-SERVICE-" + System.currentTimeMillis());
		}
	});

	/**
	 * The instance is created on the first getInstance call during holder class initialization,
	 * which the JVM serializes.
	 */
	static class ConfigContainerAdapterInstanceHolder {
		private static ConfigContainerAdapter instance = new ConfigContainerAdapter();

		private ConfigContainerAdapterInstanceHolder() {
		}
	}

	public static ConfigContainerAdapter getInstance() {
		return ConfigContainerAdapterInstanceHolder.instance;
	}

	private ConfigContainerAdapter() {
	}

	@SuppressWarnings("unchecked")
	private void initService(final Context context) {
		if (context == null) {
			LogUtil.Logw(TAG, "[initService]context is null.initService error");
			return;
		}
		// The null check skips all work once the service exists, and putIfAbsent stops a second
		// submission while a lookup is still pending.
		if (ConfigContainerAdapter.configCenterService == null && SERVICE_INIT_LOCK.putIfAbsent(SERVICE_INIT_LOCK_KEY, new Object()) == null) {
			initExecutor.submit(new Runnable() {
				@Override
				public void run() {
					try {
						// Services.get may also return null without throwing, and the finally
						// block then frees the lock as well.
						ConfigContainerAdapter.configCenterService = Services.get(ConfigContainerAdapter.context, IConfigCenterService.class);
					} catch (Throwable e) {
						LogUtil.Loge(TAG, "[initService]ConfigContainerAdapter init service failed" + e.getMessage());
						// The finally block still runs after this return.
						return;
					} finally {
						// On success the lock entry is kept, so even a caller racing past the null
						// check cannot submit another lookup.
						if (ConfigContainerAdapter.configCenterService == null) {
							//当前init失败,remove锁
							SERVICE_INIT_LOCK.remove(SERVICE_INIT_LOCK_KEY);
						}
					}
				}
			});
		}
	}

	/**
	 * Must run before the other methods, because initService and registerDefaultBoradcastReceiver
	 * both depend on the static context set here.
	 */
	public void init(Context context) {
		if (context == null) {
			LogUtil.Logw(TAG, "[init]context is null.init error");
			return;
		}
		ConfigContainerAdapter.context = context;
		initService(ConfigContainerAdapter.context);
	}

	/**
	 * Used by every forwarding method to retry the lookup. It does nothing useful until
	 * init(Context) has set the context.
	 */
	private void init() {
		initService(context);
	}

	/**
	 * Observable.notifyObservers does nothing unless the changed flag is set, and it clears that
	 * flag after notifying.
	 */
	private void notifyRegisteredObservers() {
		super.setChanged();
		super.notifyObservers();
	}

	@Deprecated
	public void init(String appKey, String deviceId, String appVersion, boolean isPrd, String[] groupNames) {
		if (groupNames == null || groupNames.length == 0) {
			return;
		}
		try {
			LogUtil.Logi(TAG, "[init]ConfigContainerAdapter init entry");
			// The receiver is registered before the service check, so it is registered even when
			// this call only queues names.
			registerDefaultBoradcastReceiver(appKey);
			// The lookup runs asynchronously, so this call never forwards its names itself. They
			// reach the service only through a later init or initialize that finds it non-null.
			if (configCenterService == null) {
				//缓存所有外部传递过来的且需要初始化的groupName
				for (String groupName : groupNames) {
					if (null != groupName) {
						//阻塞队列满了的情况,抛弃
						WAITE_INIT_GROUP_NAMES.offer(groupName);
					}
				}
				init();
				LogUtil.Logw(TAG, "[init]ConfigContainerAdapter init fail! service is null!");
				return;
			}
			LogUtil.Logw(TAG, "[init]ConfigContainerAdapter init start:" + System.currentTimeMillis());
			List<String> groupNameList = new ArrayList<String>(Arrays.asList(groupNames));
			//取出所有缓存的且需要初始化的groupName
			if (!WAITE_INIT_GROUP_NAMES.isEmpty()) {
				// Caller names come first, then up to the capacity of queued names, stopping at
				// the first null poll. For example, two caller names plus three queued names
				// produce an array of five.
				for (int i = 0; i < ConfigContainerAdapter.WAITE_INIT_GROUP_NAMES_CAPACITY; ++i) {
					String groupName = WAITE_INIT_GROUP_NAMES.poll();
					if (groupName == null) {
						break;
					}
					groupNameList.add(groupName);
				}
			}
			// Duplicates between caller names and queued names are passed on as they are.
			configCenterService.init(appKey, deviceId, appVersion, isPrd, groupNameList.toArray(new String[groupNameList.size()]));
		} catch (Throwable e) {
			LogUtil.Loge(TAG, "[init]configCenterService init exception,appKey:" + appKey + ",deviceId:" + deviceId + ",appVersion:" + appVersion + ",groupNames:" + groupNames
					+ ",isPrd" + isPrd + ",detail:" + e.getMessage());
		}
		LogUtil.Logw(TAG, "[init]ConfigContainerAdapter init stop:" + System.currentTimeMillis());
	}

	@SuppressWarnings("unused")
	public void initialize(String[] groupNames) {
		if (groupNames == null || groupNames.length == 0) {
			return;
		}
		try {
			LogUtil.Logi(TAG, "[initialize]ConfigContainerAdapter init entry");
			if (configCenterService == null) {
				//缓存所有外部传递过来的且需要初始化的groupName
				for (String groupName : groupNames) {
					if (null != groupName) {
						//阻塞队列满了的情况,抛弃
						WAITE_INIT_GROUP_NAMES.offer(groupName);
					}
				}
				init();
				LogUtil.Logw(TAG, "[initialize]ConfigContainerAdapter init fail! service is null!");
				return;
			}
			long startInitTime = System.currentTimeMillis();
			LogUtil.Logw(TAG, "[initialize]ConfigContainerAdapter init start:" + startInitTime);
			List<String> groupNameList = new ArrayList<String>(Arrays.asList(groupNames));
			//取出所有缓存的且需要初始化的groupName
			if (!WAITE_INIT_GROUP_NAMES.isEmpty()) {
				for (int i = 0; i < ConfigContainerAdapter.WAITE_INIT_GROUP_NAMES_CAPACITY; ++i) {
					String groupName = WAITE_INIT_GROUP_NAMES.poll();
					if (groupName == null) {
						break;
					}
					groupNameList.add(groupName);
				}
			}
			configCenterService.initialize(groupNameList.toArray(new String[groupNameList.size()]));
			long stopInitTime = System.currentTimeMillis();
			LogUtil.Logw(TAG, "[initialize]ConfigContainerAdapter init stop:" + stopInitTime + ", cost(ms)=" + (stopInitTime - startInitTime));
		} catch (Throwable e) {
			LogUtil.Loge(TAG, "[initialize]configCenterService init exception,groupNames:" + groupNames + ",detail:" + e.getMessage());
		}
	}

	/**
	 * With no service, the group is not queued, only the lookup is retried, so the caller must
	 * call again later.
	 */
	public void addExtraGroup(String appKey, String groupName, boolean registerBroadcastBool) {
		if (configCenterService == null) {
			init();
		} else {
			try {
				configCenterService.addExtraGroup(appKey, groupName, registerBroadcastBool);
			} catch (Exception e) {
				LogUtil.Loge(TAG, "[addExtraGroup]configCenterService addExtraGroup exception,appKey:" + appKey + ",groupName" + groupName + ",detail:" + e.getMessage());
			}
		}
	}

	/**
	 * Returns defaultContent when the service is missing or the call throws.
	 */
	public String getConfig(String appKey, String groupName, String key, String defaultContent) {
		if (configCenterService == null) {
			init();
		} else {
			try {
				return configCenterService.getConfigRecommend(appKey, groupName, key, defaultContent);
			} catch (Exception e) {
				LogUtil.Loge(TAG, "[getConfig]configCenterService getConfig exception,appKey:" + appKey + ",groupName" + groupName + ",key:" + key + ",detail:" + e.getMessage());
			}
		}
		return defaultContent;
	}

	public String getConfig(String groupName, String key, String defaultContent) {
		if (configCenterService == null) {
			init();
		} else {
			try {
				return configCenterService.getConfig(groupName, key, defaultContent);
			} catch (Exception e) {
				LogUtil.Loge(TAG, "[getConfig]configCenterService getConfig exception,groupName:" + groupName + ",key:" + key + ",detail:" + e.getMessage());
			}
		}
		return defaultContent;
	}

	/**
	 * Returns null, not a default, when the service is missing, the content is blank or the JSON
	 * fails to parse into Config.
	 */
	public Config getConfigContent(String groupName) {
		String content = null;
		if (configCenterService == null) {
			init();
		} else {
			try {
				content = configCenterService.getConfigContent(groupName);
			} catch (Exception e) {
				LogUtil.Loge(TAG, "[getConfigContent]configCenterService getConfig exception,groupName:" + groupName + ",detail:" + e.getMessage());
			}
			// Also covers content left null after the catch above.
			if (!StringUtils.isBlank(content)) {
				try {
					return JSON.parseObject(content, Config.class);
				} catch (Exception e) {
					LogUtil.Loge(TAG, "[getConfigContent]JSON.parseObject exception,contents:" + content + ",detail:" + e.getMessage());
				}
			}
		}
		return null;
	}
	
	/**
	 * Same as the one-argument form, but resolves content through getConfigContentRecommand with
	 * an appKey.
	 */
	public Config getConfigContent(String appKey, String groupName) {
		String content = null;
		if (configCenterService == null) {
			init();
		} else {
			try {
				content = configCenterService.getConfigContentRecommand(appKey, groupName);
			} catch (Exception e) {
				LogUtil.Loge(TAG, "[getConfigContent]configCenterService getConfig exception,appKey:" + appKey + ",groupName:" + groupName + ",detail:" + e.getMessage());
			}
			if (!StringUtils.isBlank(content)) {
				try {
					return JSON.parseObject(content, Config.class);
				} catch (Exception e) {
					LogUtil.Loge(TAG, "[getConfigContent]JSON.parseObject exception,contents:" + content + ",detail:" + e.getMessage());
				}
			}
		}
		return null;
	}

	/**
	 * Does nothing when init(Context) has not yet set the context. No code here unregisters the
	 * receiver.
	 */
	private void registerDefaultBoradcastReceiver(String appKey) {
		if (context != null) {
			String actionName = getDefaultIActionName(appKey);
			// The name is reserved before registering, so concurrent callers with the same name
			// register only one receiver.
			if (registeredDefaultActionNames.putIfAbsent(actionName, Boolean.TRUE) != null) {
				return;
			}
			IntentFilter filter = new IntentFilter();
			ConfigContainertDefaultReceiver dynamicReceiver = new ConfigContainertDefaultReceiver(actionName);
			filter.addAction(actionName);
			context.registerReceiver(dynamicReceiver, filter);
		}
	}

	/**
	 * A blank appKey gets the generic name without caching. Otherwise the first non-blank appKey
	 * wins: with "a" first, a later "b" still returns com.taobao.taobao.config.update.notify_a.
	 */
	private String getDefaultIActionName(String appKey) {
		if (StringUtils.isBlank(appKey)) {
			return getIActionNameByAppKey(appKey);
		} else {
			// the first non-blank appKey's action name is cached and reused
			if (StringUtils.isBlank(defaultIActionName)) {
				defaultIActionName = getIActionNameByAppKey(appKey);
			}
			return defaultIActionName;
		}
	}

	private static String getIActionNameByAppKey(String appKey) {
		// A blank appKey gives the base action; otherwise "_" plus the appKey is appended.
		return StringUtils.isBlank(appKey) ? "com.taobao.taobao.config.update.notify" : "com.taobao.taobao.config.update.notify_" + appKey;
	}

	/**
	 * An inner class, so onReceive can submit to the adapter's initExecutor.
	 */
	class ConfigContainertDefaultReceiver extends BroadcastReceiver {
		private String iActionName = null;

		public ConfigContainertDefaultReceiver(String iActionName) {
			this.iActionName = iActionName;
		}

		public void onReceive(Context context, Intent intent) {
			LogUtil.Logi(TAG, "ConfigContainerAdapter ConfigContainertDefaultReceiver onReceive");
			if (intent != null) {
				String action = intent.getAction();
				LogUtil.Logi(TAG, "action : " + action);
				// Matching is case-insensitive, and any other action is ignored.
				if (!StringUtils.isBlank(action) && action.equalsIgnoreCase(this.iActionName)) {
					// Observers run on the executor, not the broadcast thread, queued behind any
					// pending service lookup.
					initExecutor.submit(new Runnable() {
						@Override
						public void run() {
							try {
								ConfigContainerAdapter.getInstance().notifyRegisteredObservers();
							} catch (Throwable e) {
								LogUtil.Logw(TAG, "[ConfigContainertDefaultReceiver] notifyRegisteredObservers error.---" + e.getMessage());
							}
						}
					});
				}
			}
		}
	}

	/*
	 * 将配置值按JSON格式的List<String>解析；为空或解析失败时返回空List。
	 */
	public List<String> getConfigListByKey(String appKey, String groupName, String key, String defaultContent) {
		// Because this goes through getConfig, defaultContent is the text parsed when the service
		// is missing. For example, ["x","y"] yields two entries, while non-array text yields an
		// empty list.
		String stringValue = getConfig(appKey, groupName, key, defaultContent);
		List<String> list;
		if (StringUtils.isBlank(stringValue)) {
			list = new ArrayList<String>();
		} else {
			try {
				list = JSON.parseObject(stringValue, new TypeReference<List<String>>() {
				});
			} catch (Exception e) {
				LogUtil.Loge(TAG, "[getConfigListByKey]string value to list action fail! content:" + stringValue + ",detail:" + e.getMessage());
				list = new ArrayList<String>();
			}
		}
		return list;
	}

	/*
	 * 将配置值按JSON格式的Map<String, String>解析；为空或解析失败时返回空Map。
	 */
	public Map<String, String> getConfigMapByKey(String appKey, String groupName, String key, String defaultContent) {
		// For example, {"k":"v"} yields a one-entry map. Unparseable text, or a missing service
		// with a blank default, yields an empty map.
		String stringValue = getConfig(appKey, groupName, key, defaultContent);
		Map<String, String> map;
		if (StringUtils.isBlank(stringValue)) {
			map = new HashMap<String, String>();
		} else {
			try {
				map = JSON.parseObject(stringValue, new TypeReference<Map<String, String>>() {
				});
			} catch (Exception e) {
				LogUtil.Loge(TAG, "[getConfigMapByKey]string value to map action fail! content:" + stringValue + ",detail:" + e.getMessage());
				map = new HashMap<String, String>();
			}
		}
		return map;
	}

	public void addIntentActionGroupNames(String[] groupNames) {
		if (groupNames == null || groupNames.length <= 0) {
			return;
		}
		// The names are not queued here; only the lookup is retried.
		if (configCenterService == null) {
			init();
		} else {
			try {
				configCenterService.addIntentActionGroupNames(groupNames);
			} catch (Exception e) {
				LogUtil.Loge(TAG, "[addIntentActionGroupNames]configCenterService addIntentActionGroupNames exception,groupNames:" + groupNames + ",detail:" + e.getMessage());
			}
		}
	}

	/**
	 * 根据groupName获取 该groupNmae对应的广播的actionName
	 * 如果没有，则返回null
	 * @param groupName
	 * @return
	 */
	public String getIntentActionNameByGroupName(String groupName) {
		// A blank group returns null without starting a lookup.
		if (StringUtils.isBlank(groupName)) {
			return null;
		} else {
			if (configCenterService == null) {
				init();
			} else {
				try {
					return configCenterService.getIntentActionNameByGroupName(groupName);
				} catch (Exception e) {
					LogUtil.Loge(TAG, "[getIntentActionNameByGroupName]configCenterService getIntentActionNameByGroupName exception,groupName:" + groupName + ",detail:" + e.getMessage());
				}
			}
		}
		return null;
	}
}
