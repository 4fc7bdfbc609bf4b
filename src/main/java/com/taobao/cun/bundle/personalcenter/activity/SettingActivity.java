/*
 * Shows account settings: the profile's mobile number and Alipay login id as item tips, plus
 * feedback, about and logout entries and, in debug mode only, a debug entry. Taps are dispatched
 * by view id in onClick, and feedback, about and debug navigate through BundlePlatform.route.
 * Logging out is confirmed in a dialog and then handed to CommonAccountService. A receiver
 * registered in onCreate and unregistered in onDestroy closes the screen when an AccountMessage
 * reports the logged-out status.
 */
package com.taobao.cun.bundle.personalcenter.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.taobao.cun.CunAppContext;
import com.taobao.cun.bundle.account.cunmin.AccountMessage;
import com.taobao.cun.bundle.account.cunmin.AccountProfile;
import com.taobao.cun.bundle.account.cunmin.AccountService;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.account.CommonAccountService;
import com.taobao.cun.bundle.foundation.trace.TraceService;
import com.taobao.cun.bundle.foundation.trace.TrackAnnotation;
import com.taobao.cun.bundle.framework.Message;
import com.taobao.cun.bundle.framework.MessageReceiver;
import com.taobao.cun.bundle.personalcenter.R;
import com.taobao.cun.bundle.personalcenter.view.MyInformationItem;
import com.taobao.cun.bundle.push.PushService;
import com.taobao.cun.util.Logger;

@TrackAnnotation(pageName = SettingActivity.PAGE_NAME, spm = SettingActivity.SPM)
public class SettingActivity extends FragmentActivity implements View.OnClickListener {

	public static final String PAGE_NAME = "Page_CunPersonSetting";
	public static final String SPM = "8216546";
	
	private static final String TAG = "SettingActivity";
	
	private TextView loginOutView;
	private MyInformationItem feedbackView;
	private MyInformationItem aboutView;
	private MyInformationItem debugView;
	private AccountService accountService;
	private ProgressDialog progress;
	
	/**
	 * Registered for AccountMessage in onCreate and removed in onDestroy; any change to one of
	 * these calls must be matched in the other.
	 */
	private MessageReceiver loginMsgReceiver;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_account_detail);
		
		accountService = BundlePlatform.getService(AccountService.class);
		
		AccountProfile p = accountService.getUserProfile();
		
		MyInformationItem phoneView = (MyInformationItem)findViewById(R.id.phone_zone);
		// Without a profile, the phone and Alipay items keep their layout defaults.
		if(p != null){
			phoneView.setTips(p.mobile);
		}
		
		MyInformationItem alipayView = (MyInformationItem)findViewById(R.id.alipay_zone);
		if(p != null){
			alipayView.setTips(p.alipayLoginId);
		}
		
		debugView = (MyInformationItem) findViewById(R.id.debug);
		
		feedbackView = (MyInformationItem)findViewById(R.id.feedback);
		feedbackView.setOnClickListener(this);
		
		aboutView = (MyInformationItem)findViewById(R.id.about);
		aboutView.setOnClickListener(this);
		
		loginOutView = (TextView)findViewById(R.id.login_out);
		loginOutView.setOnClickListener(this);
		
		loginMsgReceiver = new MessageReceiver() {
		
			@Override
			public void onMessage(Message message) {
				// The cast relies on this receiver being registered only for AccountMessage.
				handleLogout((AccountMessage)message);
			}
			
			public void handleLogout(AccountMessage msg){
				// status 3: logged out
				if(msg.getStatus() == 3){
					Logger.logVerbose(TAG, "logout");
					SettingActivity.this.finish();
				}
			}
		};
		
		BundlePlatform.registerReceiver(AccountMessage.class, loginMsgReceiver);
		
		// The debug item becomes visible and clickable only in debug mode.
		if ( CunAppContext.isDebugMode() ) { 
			debugView.setVisibility(View.VISIBLE);
			debugView.setOnClickListener(this);
		}
	}

	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.login_out){
			AlertDialog.Builder builder=new AlertDialog.Builder(this);
			builder.setMessage(getString(R.string.confirm_logout));
			builder.setTitle(getString(R.string.warn));
			// Confirming records a Quit page property, unbinds the push user and then logs out.
			// The screen is not finished here; loginMsgReceiver finishes it once the logout status
			// arrives.
			builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener()
	        {
	         @Override
	         public void onClick(DialogInterface dialog, int which)
	         {
	        	 BundlePlatform.getService(TraceService.class).setPageProperty(PAGE_NAME, "Quit");
	        	 BundlePlatform.getService(PushService.class).unbindUser(CunAppContext.getApplication(), null);
	        	 onUnregisterDevice();
	         }
	        });
			builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener()
	        {
	         @Override
	         public void onClick(DialogInterface dialog, int which)
	         {
	        	 dialog.dismiss();
	         }
	        });
			AlertDialog dialog = builder.create();
	        
	        dialog.show();
		} else if(v.getId() == R.id.feedback){
			BundlePlatform.route(this, "cuntao://user/feedback");
		}  else if(v.getId() == R.id.about){
			BundlePlatform.route(this, "cuntao://user/about");
		} else if(v.getId() == R.id.debug) {
			// Checks debug mode again on click, so the debug route is taken only in debug mode.
			if ( CunAppContext.isDebugMode() ) { 
				BundlePlatform.route(this, "debug/main");
			} else return;
			
		}
	}
	/**
	 * Hands the actual logout to CommonAccountService, passing this activity.
	 */
	private void onUnregisterDevice(){
		BundlePlatform.getService(CommonAccountService.class).logout(this);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		BundlePlatform.unregisterReceiver(AccountMessage.class, loginMsgReceiver);
	}
}
