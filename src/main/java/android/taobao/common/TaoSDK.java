/*
 * Sets up the SDK's shared configuration and request components and lets other threads block until
 * setup is done. init(Context, String, String) and initWithoutSecurity go through _init, which
 * fills SDKConfig, starts common components and cookies, then sets isInit and wakes threads parked
 * in waitInit on initLock. The other init overloads fill more SDKConfig fields but never set
 * isInit, so they do not release waitInit callers.
 */
package android.taobao.common;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Looper;
import android.taobao.apirequest.ApiRequestMgr;
import android.taobao.apirequest.IEcodeProvider;
import android.taobao.apirequest.TaoApiRequest;
import android.taobao.apirequest.cookie.CookieMgr;
import android.taobao.util.TaoLog;

import com.taobao.tao.imagepool.ImageFlowRecorder;
import com.taobao.tao.imagepool.ImagePool;

import unnamed.ImageLibrary;

public class TaoSDK {
  private TaoSDK() {}
  /**
   * Written under initLock by _init; destroy leaves it true, so later _init calls do nothing.
   */
  static boolean isInit = false;
  static Object initLock = new Object();
  
  public static boolean inited() {
	  return isInit;
  }
  
  public static boolean waitInit(){
	  if(!isInit){
		  // Only logs when the caller is the main thread; the wait still happens.
		  if(Thread.currentThread().getId() == Looper.getMainLooper().getThread().getId()){
			  TaoLog.Loge("TaoSdk.ApiRequest", "cause main loop to wait for sdk init");
		  }
		  try{
			  TaoLog.Loge("TaoSdk.ApiRequest", "waiting sdk to init!");
			  synchronized(initLock){
				  // Rechecked under the lock so a thread arriving after notifyAll does not wait
				  // forever.
				  if(!isInit){
					  initLock.wait();
				  }
				  TaoLog.Loge("TaoSdk.ApiRequest", "waiting sdk wakeup!");
			  }
		  }catch(Exception e){
			  // On interruption the method falls through and returns the flag, which may still be
			  // false.
			  e.printStackTrace();
		  }
	  }
	  return isInit;
  }

  private static void _init(Context mContext, String baseUrl, String appKey, boolean enableSecurityFromOld){
	if(!isInit){
		SDKConfig.getInstance().setGlobalContext(mContext)
		.setGlobalBaseUrl(baseUrl)
		.setGlobalAppkey(appKey);
		initCommonComponent(mContext, enableSecurityFromOld);
		// cookie
		CookieMgr.onCreate(mContext);
		try{
			// The flag is published only after config, components and cookies are set up, so woken
			// threads find them in place.
			synchronized(initLock){
				isInit = true;
				initLock.notifyAll();
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		TaoLog.Loge("TaoSdk.ApiRequest", "sdk init Lock end-------");
	}
  }

  public static void init(Context mContext, String baseUrl, String appKey){
	  _init(mContext, baseUrl, appKey, true);
  }
    
  public static void initWithoutSecurity(Context mContext, String baseUrl, String appKey){
	  _init(mContext, baseUrl, appKey, false);
  }

  /**
   * 
   * @param mContext          上下文信息
   * @param baseUrl           基本Url
   * @param appKey            appkey
   * @param pictrueCachePath  图片缓存的路径
   * @param cookieCachePath   cookie缓存的路径
   */
   public static void init(Application mContext, String baseUrl, String appKey, String pictrueCachePath, String cookieCachePath){   
      SDKConfig.getInstance().setGlobalContext(mContext)
      						 .setGlobalBaseUrl(baseUrl)
      						 .setGlobalAppkey(appKey);
      initCommonComponent(mContext, true);
		// Also prepares the image pool with the given picture and cookie cache paths.
		ImagePool.instance().Init(mContext, pictrueCachePath, cookieCachePath);
   }
   
   public static void init(Context mContext, String appKey, String appSecret, String baseUrl, String ttid, IEcodeProvider iEcodeProvider){
	    SDKConfig.getInstance().setGlobalContext(mContext)
	    .setGlobalAppkey(appKey)
	    .setGlobalBaseUrl(baseUrl)
	    .setGlobalIEcodeProvider(iEcodeProvider)
	    .setGlobalTTID(ttid)
	    .setGlobalAppSecret(appSecret);
	    initCommonComponent(mContext, true);
}
   
   public static void init(Context mContext, String appKey, String appSecret, String baseUrl, String ttid, IEcodeProvider iEcodeProvider, String saveFileRootDir){
	    SDKConfig.getInstance().setGlobalContext(mContext)
	    .setGlobalAppkey(appKey)
	    .setGlobalBaseUrl(baseUrl)
	    .setGlobalIEcodeProvider(iEcodeProvider)
	    .setGlobalTTID(ttid)
	    .setGlobalAppSecret(appSecret)
	    .setGlobalSaveFileRootDir(saveFileRootDir);
	    initCommonComponent(mContext, true);
	}
   
    private static void initCommonComponent(Context mContext, boolean enableSecurityFromOld){
        TaoApiRequest.init(mContext);
        ApiRequestMgr.getInstance().init(mContext);
        if(enableSecurityFromOld) {
        	// The context is cast to ContextWrapper, so a Context that is not one throws
        	// ClassCastException here.
        	android.taobao.apirequest.SecurityManager.getInstance().init((ContextWrapper)mContext);
        }
        //ImagePool默认监控流量
        ImageLibrary.getInstance().setImageFlowRecorder(new ImageFlowRecorder("ImageLib"));
    }
    
    public static void destroy(){
        ApiRequestMgr.getInstance().destroy();
    }
    
}
