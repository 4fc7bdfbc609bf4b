/*
 * Router action that opens StationConfirmActivity for a routed QR-code URI. The full URI string is
 * passed as the "qrcode" extra, started from the message's context.
 */
package com.taobao.cun.bundle.addressmanager;

import android.content.Intent;
import android.support.annotation.Keep;

import com.pnf.dex2jar2;
import com.taobao.cun.bundle.addressmanager.activity.StationConfirmActivity;
import com.taobao.cun.bundle.framework.invoke.InvokeCallback;
import com.taobao.cun.bundle.framework.router.RouterMessage;

@Keep
public class AddressActions {
	@Keep
	public void addressQrcode(RouterMessage message,InvokeCallback callback){
		dex2jar2.b(dex2jar2.a() ? 1 : 0);
		String str=message.uri.toString();
		Intent intent=new Intent(message.context,StationConfirmActivity.class);
		intent.putExtra("qrcode", str);
		message.context.startActivity(intent);
		
		
	}
}
