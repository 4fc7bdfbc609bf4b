/*
 * Bridges web-page calls to native Android actions: execute maps an action name to a handler, and
 * each handler reads a JSON params string and answers exactly once through the callback's success
 * or error. The handlers launch a fixed app package with an intent built from an action and typed
 * extras, report an installed package's version code, start a package's launcher activity, or
 * queue an APK download with the system DownloadManager. Every handler except getVersion first
 * rejects blank params via valid. A JSON parse failure leaves the affected fields at their
 * defaults, so missing keys show up as empty values rather than as exceptions. The class has no
 * fields, so no state carries over between calls.
 */
package com.taobao.browser.cun.plugin;

import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.jsbridge.WindVaneInterface;
import android.text.TextUtils;

import com.pnf.dex2jar0;
import com.taobao.cun.util.StringUtil;
import com.taobao.tao.Globals;

import java.net.URLDecoder;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 跟手机淘宝通讯的JS插件
 */
public class TaoappJS extends WVApiPlugin {

	@Override
	public boolean execute(String action, String params, WVCallBackContext callback) {
		// Returns true for the five known action names once their handler has run, since the
		// outcome goes through the callback; any other name returns false without touching the
		// callback.
		if("getVersion".equals(action)){
			getVersion(callback, params);
		}else if("startTaoapp".equals(action)){ // 拉起淘宝
			startTaoapp(callback, params);
		}else if("check".equals(action)){
			check(callback, params);
		}else if("startApp".equals(action)){ // 拉起app
			startApp(callback, params);
		}else if("download".equals(action)){ // 下载app
			download(callback, params);
		}else{
			return false;
		}
		return true;
	}
	
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	@WindVaneInterface
	public void getVersion(WVCallBackContext callback, String params){
		// Constant reply, independent of params.
		callback.success("{version:2}");
	}
	
	/**
	 * 拉起手机淘宝app。
	 * 
	 * @param callback
	 * @param params，包括 action、extra
	 * 		例如：{"action":"android.intent.action.VIEW","extra":"int=id=1&string=url=http://www.taobao.com"}
	 * 		其中，action为intent的action字符串；extra为要在intent的extras里面加上的参数(可以为空)，有三种类型:
	 * 		“int”、“boolean”和“string”
	 */
	@WindVaneInterface
	public void startTaoapp(WVCallBackContext callback, String params){
		dex2jar0.b(dex2jar0.a() ? 1 : 0);
		if(!valid(params)){
			callback.error();
			return ;
		}
		
		// getString throws on a missing key only after action has been read, so params without
		// "extra" still launch, with no extras.
		String action = "";
		String extra = "";
		try {
	        JSONObject jsonObj = new JSONObject(params);
	        action = jsonObj.getString("action");
	        extra = jsonObj.getString("extra");
        } catch (JSONException e) {
	        e.printStackTrace();
        }
		if(StringUtil.isEmpty(action)){
			callback.error();
			return ;
		}
		
		Bundle extras = new Bundle();
		
		// Each &-separated entry is split on "=": two parts mean key=value stored as a URL-decoded
		// string, three parts mean type=key=value, and any other count is dropped, so a literal
		// "=" in a value must be sent as %3D. For example, "int=id=1&name=a%20b" yields int id=1
		// and string name="a b".
		if(!StringUtil.isEmpty(extra)){
			String[] extraStrs = extra.split("&");
			if(extraStrs != null && extraStrs.length > 0){
				for(int i=0;i<extraStrs.length;i++){
					String extraStr = extraStrs[i];
					
					if(StringUtil.isEmpty(extraStr)){
						continue;
					}
					
					String[] extraDetail = extraStr.split("=");
					
					// If decoding fails the key is still stored, with an empty string.
					// String.split drops trailing empty parts, so an entry such as "int=id="
					// arrives here as two parts and is stored as string key "int" with value "id".
					if(extraDetail != null && extraDetail.length == 2 && !StringUtil.isEmpty(extraDetail[0]) && !StringUtil.isEmpty(extraDetail[1])){
						   String valueStr = "";
						try {
							valueStr = URLDecoder.decode(extraDetail[1], "utf-8");
						} catch (Exception e) {
						}
						extras.putString(extraDetail[0], valueStr);
						continue;
					}
					
					if(extraDetail == null || extraDetail.length != 3 || StringUtil.isEmpty(extraDetail[0]) || StringUtil.isEmpty(extraDetail[1]) || StringUtil.isEmpty(extraDetail[2])){
						continue;
					}
					
					// Typed entries need a non-empty type, key and decoded value; a decoding
					// failure leaves null, so the entry is skipped.
					String valueStr = null;
					try {
						valueStr = URLDecoder.decode(extraDetail[2], "utf-8");
					} catch (Exception e) {
					}
					if(StringUtil.isEmpty(valueStr)){
						continue;
					}
					
					// Type names are matched case-sensitively, and any type other than int,
					// boolean or string is ignored.
					if(extraDetail[0].equals("int")){
						int value = StringUtil.toIntOrZero(valueStr);
						extras.putInt(extraDetail[1], value);
					}else if(extraDetail[0].equals("boolean")){
						boolean value = false;
						try {
							// parseBoolean yields true only for "true" in any letter case, so "1"
							// or "yes" become false.
							value = Boolean.parseBoolean(valueStr);
						} catch (Exception e) {
						}
						extras.putBoolean(extraDetail[1], value);
					}else if(extraDetail[0].equals("string")){
						extras.putString(extraDetail[1], valueStr);
					}
				}
			}
		}

		// The intent is limited to a fixed package, and NEW_TASK lets the launch work even when
		// mContext is not an Activity. If nothing in that package handles the action,
		// startActivity throws and error is reported.
		Intent intent = new Intent(action);
		intent.setPackage("com.taobao.taobao");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtras(extras);
		try {
			mContext.startActivity(intent);
			callback.success();
		} catch (Exception e) {
			callback.error();
		}
	}

	/**
	 * 检查是否安装了该应用，如果已安装则返回版本信息，未安装则返回-1
	 * 
	 * @param callback
	 * @param params，参数如下：{"packageName":"com.example.app"}
	 */
	@WindVaneInterface
	public void check(WVCallBackContext callback, String params){
		dex2jar0.b(dex2jar0.a() ? 1 : 0);
		if(!valid(params)){
			callback.error();
			return ;
		}
		
		// Unlike the other handlers, an empty packageName is not rejected here. Any failed parse
		// or lookup is reported the same way as an uninstalled package, as version -1.
		String packageName = "";
		try {
	        JSONObject jsonObj = new JSONObject(params);
	        packageName = jsonObj.getString("packageName");
        } catch (JSONException e) {
	        e.printStackTrace();
        }
		PackageManager pm = mContext.getPackageManager();
		PackageInfo packageInfo = null;
		try {
	        packageInfo = pm.getPackageInfo(packageName, 0);
        } catch (Exception e) {
        }
		
		if(packageInfo == null){
			callback.success("{version:-1}");
		}else{
			callback.success("{version:" + packageInfo.versionCode + "}");
		}
	}
	
	/**
	 * 启动该应用
	 * 
	 * @param callback
	 * @param params，参数如下：{"packageName":"com.example.app"}
	 */
	@WindVaneInterface
	public void startApp(WVCallBackContext callback, String params){
		dex2jar0.b(dex2jar0.a() ? 1 : 0);
		if(!valid(params)){
			callback.error();
			return ;
		}
		
		String packageName = "";
		try {
	        JSONObject jsonObj = new JSONObject(params);
	        packageName = jsonObj.getString("packageName");
        } catch (JSONException e) {
	        e.printStackTrace();
        }
		
		if(StringUtil.isEmpty(packageName)){
			callback.error();
			return ;
		}
		
	    // Asks for the package's MAIN/LAUNCHER activities. If there are none, because the package
	    // is not installed or has no launcher entry, the call ends in error.
	    Intent launcherQuery = new Intent();
	    launcherQuery.setAction(Intent.ACTION_MAIN);
	    launcherQuery.addCategory(Intent.CATEGORY_LAUNCHER);
	    launcherQuery.setPackage(packageName);
        PackageManager packageManager = mContext.getPackageManager();
        List<ResolveInfo> launchers = packageManager.queryIntentActivities(launcherQuery, 0);
        if ((launchers == null) || (launchers.size() < 1)) {
            callback.error();
            return ;
        }
        
        // Only the first match is used when a package declares several launcher activities.
        ResolveInfo launcher = launchers.get(0);
       
        Intent launchIntent = new Intent();
        launchIntent.setAction(Intent.ACTION_MAIN);
        launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        ComponentName component = new ComponentName(launcher.activityInfo.packageName, launcher.activityInfo.name);
        launchIntent.setComponent(component);
        // An explicit component with NEW_TASK and RESET_TASK_IF_NEEDED uses the same flags as a
        // home-screen launch.
        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        try {
			mContext.startActivity(launchIntent);
			callback.success();
		} catch (Exception e) {
			callback.error();
		}
	}
	
	/**
	 * 下载应用
	 * 
	 * @param callback
	 * @param params，参数如下：{"url":"http://aaa/bbb","name":"手机淘宝"}
	 */
	@WindVaneInterface
	public void download(WVCallBackContext callback, String params){
		dex2jar0.b(dex2jar0.a() ? 1 : 0);
		if(!valid(params)){
			callback.error();
			return ;
		}
		
		// As in startTaoapp, a missing "name" key throws after url is read, so name stays null and
		// falls back to the default title.
		String url = "";
		String name = null;
		Uri downloadUri = null;
		try {
	        JSONObject jsonObj = new JSONObject(params);
	        url = jsonObj.getString("url");
	        name = jsonObj.getString("name");
        } catch (JSONException e) {
	        e.printStackTrace();
        }
		
		if(StringUtil.isEmpty(url)){
			callback.error();
			return ;
		}
		
		if(TextUtils.isEmpty(name)){
			name = "未知应用";
		}
		
		DownloadManager dm = (DownloadManager) Globals.getApplication().getSystemService(android.content.Context.DOWNLOAD_SERVICE);
		
        try {
        	downloadUri = Uri.parse(url);
        	
        } catch (Exception ex) {
        } catch (Throwable e) {
		}
        
        // Any throw from Uri.parse leaves downloadUri null, which is reported as error.
        if(downloadUri == null){
        	callback.error();
        	return ;
        }
		
        try {
        	DownloadManager.Request request = new DownloadManager.Request(downloadUri);
            request.setTitle(name);
            request.setVisibleInDownloadsUi(true);
            // Completion-notification visibility is set only from API 11 upward.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            }
            // The file is saved in the public Downloads folder under the display name with '/'
            // turned into '_' plus ".apk"; for example, name "A/B" saves as A_B.apk.
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,name.replace('/', '_') + ".apk");
            dm.enqueue(request);
        } catch (Exception e){
        	callback.error();
        	return ;
        } catch (Throwable e) {
        	callback.error();
        	return ;
		}
        
        // Success means only that the request was queued, not that the download finished.
        callback.success();
	}

	/**
	 * True only when params is non-empty and not made of whitespace alone.
	 */
	private boolean valid(String params){
		dex2jar0.b(dex2jar0.a() ? 1 : 0);
		return !StringUtil.isEmpty(params) && !StringUtil.isEmpty(params.trim());
	}
}
