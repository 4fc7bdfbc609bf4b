/*
 * Application entry that, on ARM devices only, applies the build configuration, initialises the
 * app context, monitoring, theme colours and the bundle platform, then registers a receiver for
 * exit messages and styles the status bar. The steps in onCreate run in a fixed order: the context
 * comes first, because initBundles reads debug mode and the app id from CunAppContext, and status
 * bar styling comes last, only after everything else succeeded. The outcome is kept in
 * initSuccess, which SplashActivity reads through the static getApplication to choose between
 * starting the app and showing an exit dialog. Startup timing is opened in attachBaseContext and
 * onCreate and closed by SplashActivity's page response report.
 */
package com.taobao.cun;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.os.Process;
import android.support.multidex.MultiDexApplication;
import android.widget.Toast;

import com.alipay.android.app.ui.quickpay.window.MiniPayActivity;
import com.taobao.browser.activity.VideoPlayerActivity;
import com.taobao.cun.bootscreen.activity.BootScreenActivity;
import com.taobao.cun.bundle.AppBundleFactory;
import com.taobao.cun.bundle.BundleUiBridge;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.common.ExitMessage;
import com.taobao.cun.bundle.extension.agentbundle.activity.AgentActivity;
import com.taobao.cun.bundle.foundation.trace.AppMonitorHelper;
import com.taobao.cun.bundle.framework.BundleOption;
import com.taobao.cun.bundle.framework.Message;
import com.taobao.cun.bundle.framework.MessageReceiver;
import com.taobao.cun.bundle.home.HomeActivity;
import com.taobao.cun.bundle.messagecenter.MessageService;
import com.taobao.cun.bundle.purchase.activity.CTPurchaseCoreActivity;
import com.taobao.cun.config.AppConfig;
import com.taobao.cun.network.ThreadPool;
import com.taobao.cun.service.qrcode.activity.QRCodeActivity;
import com.taobao.cun.ui.manager.UIKitGlobalManager;
import com.taobao.cun.ui.materialtheme.bean.MaterialThemeColorBean;
import com.taobao.cun.ui.materialtheme.manager.ImmerseGlobalConfig;
import com.taobao.cun.ui.statusbar.StatusBarUtil;
import com.taobao.cun.util.DeviceInfo;
import com.taobao.cun.util.Logger;
import com.taobao.onlinemonitor.OnLineMonitorApp;

import java.util.ArrayList;
import java.util.List;

import unnamed.BuildInfo;

public class MyApplication extends MultiDexApplication {

		/**
		 * Set at the start of onCreate, before any early return, so getApplication is non-null
		 * even when initialisation is abandoned.
		 */
		private static MyApplication sInstance;
		
		/**
		 * Becomes true only when onCreate reaches its end without an early return; a non-ARM
		 * device or a failing bundle platform leaves it false.
		 */
		private boolean initSuccess = false;

		@Override
		public void onCreate() {
				// Taken before super.onCreate so the START_APP page time covers the whole
				// application start; SplashActivity closes it with
				// reportPageResponse("START_APP").
				long startTime = System.currentTimeMillis();
				super.onCreate();
				sInstance = this;
				// Non-ARM devices stop here with initSuccess still false, so SplashActivity shows
				// its exit dialog.
				if (!DeviceInfo.isArmDevice()) {
					return;
				}
				BuildInfo buildInfo = new BuildInfo();
				buildInfo.channel = "online";
				AppConfig.applyConfig(buildInfo);
				// Must run before initBundles, which reads debug mode and the app id from
				// CunAppContext.
				CunAppContext.init(this, initAppConfiguration());
				OnLineMonitorApp.init(this, SplashActivity.class.getName(), HomeActivity.class.getName());
				ImmerseGlobalConfig.init(this);
				initMaterialThemeColorBean();
				// On failure the rest of startup is skipped, including setting initSuccess and
				// styling the status bar.
				if(!initBundles()){
					return;
				}
				// The debug toast appears only in the main process and names the current stage.
				if(CunAppContext.isMainProcess(this) && CunAppContext.isDebugMode()){
					Toast.makeText(this, "当前为debug模式，环境为：" + CunAppContext.getStage().toString(), Toast.LENGTH_SHORT).show();
				}
				AppMonitorHelper.recordStartUpStep("BUNDLES");
				AppMonitorHelper.reportStartUp(this);
				AppMonitorHelper.setPageStartTime("START_APP", startTime);
				
				AndFixStub.init();
				initSuccess = true;
				
				// Applied through the application, with the activities listed by
				// initStatusBarFilterPage excluded; alpha 0x38 is 56 on a 0 to 255 scale.
				new StatusBarUtil.Builder()
				.setStatusBarColor2(Color.parseColor("#f9f9f9")).setUseAlpha(true)
				.setAlpha(0x38)
				.setExcludedActivities(initStatusBarFilterPage())
				.build()
				.apply(this);
		}
		
		@Override
		protected void attachBaseContext(Context base) {
			// markStartUp runs before super.attachBaseContext, where MultiDexApplication installs
			// the secondary dex files, so the MULTI_DEX step measures that installation.
			AppMonitorHelper.markStartUp();
			super.attachBaseContext(base);
			AppMonitorHelper.recordStartUpStep("MULTI_DEX");
		}

		/**
		 * Builds the fixed configuration passed to CunAppContext.init; only runMode depends on the
		 * installed package, through isDebuggable.
		 */
		private CunAppConfiguration initAppConfiguration() {
				CunAppConfiguration config = new CunAppConfiguration();

				config.runMode = isDebuggable() ? "debug" : "release";
				config.appKey = "YOUR_APP_KEY";
				config.channel = "10005884";
				config.appId = "cuntao";
				config.ttid = "cuntao";
				config.debugEnabled = Boolean.TRUE.equals("false");
				config.configEnabled = true;

				return config;
		}

		/**
		 * 是否为可调试包
		 */
		private boolean isDebuggable() {
				try {
						PackageInfo pkginfo = getPackageManager().getPackageInfo(getPackageName(), 0);
						if (pkginfo != null) {
								// Reads FLAG_DEBUGGABLE from this package's own ApplicationInfo;
								// any exception while querying, or a null PackageInfo, yields
								// false.
								return (pkginfo.applicationInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
						}
				}
				catch (Exception e) {
						return false;
				}

				return false;
		}

		/**
		 * Starts the bundle platform, and returns false after logging if BundlePlatform.init
		 * throws. Only on success does it configure the message service and register the exit
		 * receiver, both of which go through the started platform.
		 */
		private boolean initBundles(){
				BundleOption option = new BundleOption();
				option.enableDebug = CunAppContext.isDebugMode();
				// Bundles named http, https or the app id are passed as excluded.
				option.excludedBundles = new String[]{"http","https",CunAppContext.getAppId()};
				option.application = this;
				try {
					BundlePlatform.init(this, "bundles_config.ini", ThreadPool.getInstance().getExecutor(), 
				            new AppBundleFactory(), null, new BundleUiBridge(), option);
				} catch (Exception e) {
					Logger.logErrorWithThrowable("initBundles", "application init error", e);
					return false;
				} 
				// Gives MessageService the app name and the small launcher icon.
				BundlePlatform.getService(MessageService.class).setTitleAndIcon(getString(com.taobao.cun.ui.R.string.app_name),
						R.drawable.small_cun_launcher);

				initReceiver();
				
				return true;
		}
		
	    @Override
	    public void onTerminate() {
	        super.onTerminate();
	        // Stops the platform started in initBundles, after the superclass has handled
	        // termination.
	        BundlePlatform.shutdown();
	    }
	    
	    public static MyApplication getApplication(){
	    	return sInstance;
	    }

		/**
		 * Read by SplashActivity on each onStart.
		 */
		public boolean isInitSuccess() {
			return initSuccess;
		}
		
	    private void initReceiver(){
	        // Registered for ExitMessage; the receiver casts every incoming message to that type.
	        BundlePlatform.registerReceiver(ExitMessage.class, new MessageReceiver() {
	            @Override
	            public void onMessage(final Message message) {
	            	handleExit((ExitMessage)message);
	            }
	            
	            public void handleExit(final ExitMessage message){
	            	// The message text selects the action: exit_process kills this process;
	            	// finish_all_activity moves the top activity's task to the back and then
	            	// finishes all tracked activities; any other text is ignored.
	            	if("exit_process".equals(message.getText())){
	            		 try {
								Process.killProcess(Process.myPid());
						} catch (Exception e) {
							e.printStackTrace();
						}
	            	}else if("finish_all_activity".equals(message.getText())){
	            		 CunAppActivitiesManager.getTopActivity().moveTaskToBack(true);
	                	 CunAppActivitiesManager.finishAllActivities();
	            	}
	            }
	        });
	    }
	    

		/**
		 * 状态栏过滤页面列表
		 */
		public List<Class<? extends Activity>> initStatusBarFilterPage() {
			// Activities left out of the status bar styling applied in onCreate; a new list is
			// built on each call.
			List<Class<? extends Activity>> blackList = new ArrayList<>();
			blackList.add(SplashActivity.class);
			blackList.add(AppIntroductionActivity.class);
			blackList.add(BootScreenActivity.class);
			blackList.add(HomeActivity.class);
			blackList.add(QRCodeActivity.class);
			blackList.add(AgentActivity.class);
			blackList.add(CTPurchaseCoreActivity.class);
			blackList.add(MiniPayActivity.class);
			blackList.add(VideoPlayerActivity.class);
			return blackList;
		}
		
		/**
		 * Registers app-wide theme colours with UIKitGlobalManager; it runs before initBundles, so
		 * the colours are set even if bundle startup fails.
		 */
		private void initMaterialThemeColorBean() {
			MaterialThemeColorBean.Builder builder = new MaterialThemeColorBean.Builder();
			builder
			.setPrimaryColor("#F8F8F8").setPrimaryDarkColor("#B5B5B5").setPrimaryLightColor("#AA1996E6")
			.setAccentColor("#00BA39").setLightTextColor("#222222").setToolbarTextColor("#00BA39")
			.setDarkTextColor("#000000").setSecondaryTextColor("#666666").setDisabledTextColor("#E2E2E2");
			
			builder.setDividerColor("#B5B5B5").setBackgroundColor("#F8F8F8").setHintColor("#F8F8F8");
			
			builder.setBodyTextColor("#00BA39").setHeadlineTextColor("#222222").setTitleTextColor("#222222")
			.setSubtitleTextColor("#00BA39").setCaptionTextColor("#555555");
			
			UIKitGlobalManager.getInstance().setCustomColorBean(builder.build());
		}
}
