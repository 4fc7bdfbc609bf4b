/*
 * Takes the package name from a package broadcast and, for install or removal actions only, starts
 * a PackageInfoUploader with it.
 */
package com.alipay.mobilesecuritysdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import pnf.this_.object.does.not.Exist;

import unnamed.PackageInfoUploader;

/**
 * 监听app的安装和卸载请求.
 */
public class PackageChangeReceiver extends BroadcastReceiver {
    
    @Override
    public void onReceive(Context context, Intent intent) {
    	Exist.b(Exist.a() ? 1 : 0);
    	// The data string reads package:name, so substring(8) drops that eight-character prefix.
    	Log.d("onReceive", intent.getDataString().substring(8) + intent.getPackage()); 
    	if(Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction()) || Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction())) {
    		try {
				// Any Throwable from creating or starting the uploader is logged, not rethrown.
				new PackageInfoUploader(context, intent.getDataString().substring(8)).start();
			} catch (Throwable e) {
				Log.d("onReceive : thread", e.getLocalizedMessage());
				e.printStackTrace();
			}
        }
    }
}
