/*
 * Base screen that sends remote requests through a RequestImp helper and closes itself when login
 * is cancelled or the user logs out. onCreate builds the helper with this activity as its context,
 * dispatcher and back handler, then registers a login broadcast receiver. onPause and onDestroy
 * forward to the helper, and onDestroy also unregisters the receiver. The receiver sets
 * mIsLoginCancel, and onResume finishes the screen while that flag is set.
 */
package com.taobao.custom;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.taobao.util.TaoLog;

import com.taobao.android.nav.Nav;
import com.taobao.login4android.broadcast.LoginAction;
import com.taobao.login4android.broadcast.LoginBroadcastHelper;
import com.taobao.tao.BaseActivity;
import com.taobao.tao.Globals;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;

import java.lang.ref.WeakReference;
import java.util.Map;

public abstract class CustomActivity extends BaseActivity implements IBack, IDispatchRequest {

	private static final String TAG = "CustomActivity";
	private RequestImp mRequest;
	private CustomLoginBroadcastReceiver receiver;

	/**
	 * Set to true by the receiver on logout or login cancel and back to false on login success.
	 */
	protected boolean mIsLoginCancel = false;

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		// The helper's dispatch calls come back into this subclass's dispatch, and its back()
		// finishes this screen.
		mRequest = new RequestImp(this, this, this);
		observerLoginStatus();
	}
	
	

	@Override
	protected void onResume() {
		super.onResume();
		// A screen that comes back to the front after a logout or cancel closes at once.
		if (mIsLoginCancel) {
			finish();
		}
	   
	}



	@Override
	protected void onDestroy() {
		super.onDestroy();
		// mRequest is only assigned in onCreate, so onPause and onDestroy rely on onCreate having
		// run first.
		mRequest.destroy();
		unObserverLoginStatus();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mRequest.pause();
	}

	public void request(int apiId, IRemoteBaseListener listener, Map<String, Object> params, UIParam uiParam) {
		mRequest.request(apiId, listener, params, uiParam);
	}

	@Override
	public void back() {
		finish();
	}

	/**
	 * 监听登陆状态
	 */
	private void observerLoginStatus() {
		 receiver = new CustomLoginBroadcastReceiver(this);
		 LoginBroadcastHelper.registerLoginReceiver(this, receiver);
	}

	/**
	 * 取消监听登陆状态
	 */
	private void unObserverLoginStatus() {
		 LoginBroadcastHelper.unregisterLoginReceiver(this, receiver);
	}

     /**
      * Compares the class name of the top activity in the first running task with this object's
      * runtime class name. A NullPointerException while reading it is logged and gives false.
      */
     private boolean isTopActivity() {
    	
    	ActivityManager activityManager = (ActivityManager) Globals.getApplication().getSystemService(ACTIVITY_SERVICE);
    	String toActivityname = "";
    	boolean isTop = false;
    	try {
    		 toActivityname= activityManager.getRunningTasks(1).get(0).topActivity.getClassName();
    		 isTop = getClass().getName().equals(toActivityname);
		} catch (NullPointerException e) {
			e.printStackTrace();
			TaoLog.Loge(TAG,"isTopActivity;" + e.getMessage());
		}
   	
        
         TaoLog.Logd(TAG,"isTopActivity;result=" + isTop +" :activityname:" + getClass().getName() + ";toActivityname=" + toActivityname);
         return isTop;
    }
     
	/**
	 * 返回到主页
	 */
	public void gotoHomePage() {
		// Opens the home page URL with FLAG_ACTIVITY_CLEAR_TOP set on the navigation.
		Nav.from(this).withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).toUri("http://m.shop.example/index.htm");
	}

	public static class CustomLoginBroadcastReceiver extends BroadcastReceiver {

		/**
		 * The activity is held weakly, so the registered receiver does not keep it reachable, and
		 * onReceive does nothing once it has been collected.
		 */
		private WeakReference<CustomActivity> currentActivity;

		public CustomLoginBroadcastReceiver(CustomActivity activity) {
			currentActivity = new WeakReference<CustomActivity>(activity);

		}

		@Override
		public void onReceive(Context context, Intent intent) {
			final CustomActivity activity = currentActivity.get();
			if (intent == null || activity == null) {
				return;
			}

			String actionStr = intent.getAction();
			// The intent's action string must be exactly the name of a LoginAction constant.
			LoginAction action = LoginAction.valueOf(actionStr);
			if (action != null) {
				switch (action) {
				case NOTIFY_LOGIN_SUCCESS: {

					activity.mIsLoginCancel = false;
					break;
				}
				case NOTIFY_LOGOUT: {
					// Logout and login cancel are handled the same way. The flag is set, then a
					// screen on top goes to the home page and a screen underneath just finishes.
					activity.mIsLoginCancel = true;
					if (activity.isTopActivity()) {
						activity.gotoHomePage();
					} else {
						activity.finish();
					}
					break;
				}
				case NOTIFY_LOGIN_CANCEL:{
					activity.mIsLoginCancel = true;
					if (activity.isTopActivity()) {
						activity.gotoHomePage();
					}else{
						activity.finish();
					}
					break;
				}
				default: {

				}
				}
			}
		}

	}

	
		
}
