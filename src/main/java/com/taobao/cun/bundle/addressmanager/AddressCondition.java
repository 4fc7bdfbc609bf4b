/*
 * Router condition that passes only if the current user profile has a default address. When there
 * is none, it shows a dialog, marks the invocation finished, and keeps the callback behind a soft
 * reference. The dialog's confirm button routes to the address manager and, on return, completes
 * the callback with a fresh check; cancel or dismissal completes it with false. notifyFinish is
 * the one place the stored callback is completed and released.
 */
package com.taobao.cun.bundle.addressmanager;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.Keep;
import android.view.View;

import com.pnf.dex2jar2;
import com.taobao.cun.bundle.account.cunmin.AccountService;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.framework.invoke.InvokeCallback;
import com.taobao.cun.bundle.framework.router.RouteResultHandler;
import com.taobao.cun.bundle.framework.router.RouterMessage;
import com.taobao.cun.ui.UIHelper;

import java.lang.ref.SoftReference;

@Keep
public class AddressCondition {
	/**
	 * Soft reference, so a pending dialog does not keep the callback alive. If the callback is
	 * collected, the eventual result is dropped.
	 */
	private SoftReference<InvokeCallback> callbackRef;
	@Keep
	public void bindedStation(RouterMessage message,InvokeCallback callback){
		dex2jar2.b(dex2jar2.a() ? 1 : 0);
		if(!hasBinded()){
			Context ctx = message.context;
			showAddressBindingTip(ctx, ctx.getString(R.string.please_set_address), ctx.getString(R.string.confirm));	
			// Stored right after the dialog is shown; the dialog handlers only run after user
			// input, by which time the reference is set.
			callbackRef = new SoftReference<InvokeCallback>(callback);
			callback.markFinished();
		}else{
			// Already bound: the result is delivered immediately and nothing is stored.
			callback.setResult(true);
		}
	}
	
	private void showAddressBindingTip(final Context context, String message , String confirmText) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        UIHelper.showCustomerDialog(context, message, "", confirmText, new View.OnClickListener() {
            public void onClick(View v) {
                dex2jar2.b(dex2jar2.a() ? 1 : 0);
                BundlePlatform.routeWithHandler(context, "user/addressmanager", new RouteResultHandler() {
                    @Override
                    public void onResult(int resultCode, Object resultObj) {
                        dex2jar2.b(dex2jar2.a() ? 1 : 0);
                        // Rechecks the profile after the address manager returns, so true is
                        // reported only if an address was set there; resultCode is ignored.
                        notifyFinish(hasBinded());
                    }
                });
            }
        }, null, null, context.getString(R.string.cancel), new View.OnClickListener() {
            public void onClick(View v) {
                dex2jar2.b(dex2jar2.a() ? 1 : 0);
                notifyFinish(false);
            }
        }, new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialog) {
                dex2jar2.b(dex2jar2.a() ? 1 : 0);
                notifyFinish(false);
            }
        });
    }
	
	private void notifyFinish(boolean hasBinded){
		dex2jar2.b(dex2jar2.a() ? 1 : 0);
		// The callback may be null if the soft reference was cleared. The reference is cleared
		// either way, so a second notify finds null and completes nothing.
		InvokeCallback callback=callbackRef.get();
		if(callback!=null){
			callback.completeWithResult(hasBinded);
		}
		callbackRef.clear();
	}
	
	private boolean hasBinded(){
		// Reads the profile from the registered AccountService; a null defaultAddress means no
		// address is bound.
		return BundlePlatform.getService(AccountService.class).getUserProfile().defaultAddress!=null;
	}
}
