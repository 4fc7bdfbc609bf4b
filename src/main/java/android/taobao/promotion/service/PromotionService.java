/*
 * Builds the promotion service's managers and sensor module registry, then hands out API objects
 * gated by per-business authorization and per-action switches. Construction runs initModules,
 * which starts a configuration sync with this service as the callback, creates the authority,
 * switcher and API managers and a module container, and registers six sensor module classes in the
 * static ModuleTypeMapping. When the sync reports back through onSynced, the configuration is kept
 * and pushed into the authority and switcher managers. getApi consults those managers before
 * returning an API wired to the shared module container.
 */
package android.taobao.promotion.service;

import android.content.Context;
import android.taobao.promotion.api.ApiAction;
import android.taobao.promotion.api.ApiInterceptor;
import android.taobao.promotion.api.ApiManager;
import android.taobao.promotion.api.InvalidApi;
import android.taobao.promotion.api.PromotionApi;
import android.taobao.promotion.core.AuthorityManager;
import android.taobao.promotion.core.ConfigService;
import android.taobao.promotion.core.ConfigServiceSyncCallback;
import android.taobao.promotion.core.MockConfigService;
import android.taobao.promotion.core.Module.Type;
import android.taobao.promotion.core.ModuleContainer;
import android.taobao.promotion.core.ModuleTypeMapping;
import android.taobao.promotion.core.PromotionConfiguration;
import android.taobao.promotion.core.SwitcherManager;
import android.taobao.promotion.module.AccelerometerModule;
import android.taobao.promotion.module.GravityModule;
import android.taobao.promotion.module.GyroscopeModule;
import android.taobao.promotion.module.LinearAccelerationModule;
import android.taobao.promotion.module.MagneticFieldModule;
import android.taobao.promotion.module.ProximityModule;

import java.util.ArrayList;
import java.util.List;

/**
 * 趣网页服务类
 *
 */
public class PromotionService implements ConfigServiceSyncCallback {

	/*业务逻辑模块*/
	private ModuleContainer moduleContainer;
	
	/*API 相关模块*/
	private ApiManager apiManager;
	private List<ApiInterceptor> apiInterceptors;
	
	private AuthorityManager authorityManager;
	private SwitcherManager switcherManager;

	private ConfigService configService;
	private PromotionConfiguration configuration;
	
	private Context context;
	
	/**
	 * The context is stored before initModules runs because the module container is built from it.
	 */
	public PromotionService(Context context) {
		apiInterceptors = new ArrayList<ApiInterceptor>();
		this.context = context;
		initModules();
	}

	public void initModules() {
		/*Config Service 初始化同步*/
		configService = new MockConfigService();
		// Sync starts before the authority and switcher managers exist, which is why onSynced
		// null-checks them.
		configService.sync(configuration, ConfigService.DIRECTOR.MERGE, PromotionService.this);
		
		/*权限管理器初始化*/
		authorityManager = new AuthorityManager();
		
		/*开关管理器初始化*/
		switcherManager = new SwitcherManager();
		
		/*API管理器初始化*/
		apiManager = new ApiManager();

		/*模块容器初始化*/
		moduleContainer = new ModuleContainer(context);
		// Registration goes to a static mapping, so every PromotionService instance repeats the
		// same six registrations.
		ModuleTypeMapping.register(Type.ACCELEROMETER,	AccelerometerModule.class);
		ModuleTypeMapping.register(Type.GRAVITY, GravityModule.class);
		ModuleTypeMapping.register(Type.GYROSCOPE, GyroscopeModule.class);
		ModuleTypeMapping.register(Type.LINEAR_ACCELERATION, LinearAccelerationModule.class);
		ModuleTypeMapping.register(Type.MAGNETIC_FIELD, MagneticFieldModule.class);
		ModuleTypeMapping.register(Type.PROXIMITY, ProximityModule.class);
	}
	
	/**
	 * 获取API
	 * 
	 * @param bizCode 业务ID
	 * @param action API类型
	 * @return API
	 */
	public PromotionApi getApi(String bizCode, ApiAction action) {
		PromotionApi api = null;
		
		/*检查调用权限*/
		if (!authorityManager.isAuthorized(bizCode)) {
			// Authorization is checked before the switch, so an unauthorized business code gets -2
			// even when the action is also switched off.
			return new InvalidApi(action, -2);
		}
		
		/*开关控制*/
		if (!switcherManager.isEnabled(action)) {
			return new InvalidApi(action, -3);
		} 
		
		/*获取本地API*/
		api = apiManager.getApi(action);
		if (null != api) {
			api.setModuleContainer(moduleContainer);
		}
				
		return api;
	}

	@Override
	public void onSynced(PromotionConfiguration configuration) {
		this.configuration = configuration;
		
		// These null checks cover a callback that arrives before initModules has created the
		// managers.
		if (null != authorityManager) {
			authorityManager.setConfiguration(configuration);
		}
		
		if (null != switcherManager) {
			switcherManager.setConfiguration(configuration);
		}
	}

}
