/*
 * Implements both account service interfaces on top of the login SDK and turns login broadcasts
 * into CommonAcountMessage events. init creates one instance, registers its broadcast receiver and
 * publishes it as a service, and destroy reverses this. An SDK login success does not announce
 * success directly. It starts the configured login task, and the task's onSuccess or onFailure
 * callback then sends type 1 or type 0. Object storage is handed to AccountTBHelper.
 */
package com.taobao.cun.bundle.foundation.account.tb;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pnf.dex2jar2;
import com.taobao.cun.CunAppContext;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.account.AccountTBService;
import com.taobao.cun.bundle.foundation.account.CommonAccountService;
import com.taobao.cun.bundle.foundation.account.CommonAcountMessage;
import com.taobao.cun.bundle.foundation.account.CommonLoginTask;
import com.taobao.login4android.Login;
import com.taobao.login4android.broadcast.LoginAction;
import com.taobao.login4android.broadcast.LoginBroadcastHelper;

import java.io.Serializable;

class AccountTBServiceImpl implements AccountTBService , CommonLoginTask.Listener{
	private static AccountTBServiceImpl instance;
	/**
	 * This is the step run after the SDK reports success; its result decides whether a success or
	 * a failure message goes out.
	 */
	CommonLoginTask loginTask;
    
    private AccountTBServiceImpl(CommonLoginTask loginTask){
        this.loginTask=loginTask;
        this.loginTask.setListener(this);
    }
    
    /**
     * Only the first call has an effect; later calls keep the existing instance and ignore their
     * argument.
     */
    public static void init(CommonLoginTask loginTask){
        if(instance==null){
            instance=new AccountTBServiceImpl(loginTask);
            LoginBroadcastHelper.registerLoginReceiver(CunAppContext.getApplication(), instance.receiver);
            BundlePlatform.registerService(CommonAccountService.class, instance);
            BundlePlatform.registerService(AccountTBService.class, instance);
        }
    }
    
    /**
     * After destroy, a later init builds a fresh instance and registers it again.
     */
    public static void destroy(){
        if(instance!=null){
            BundlePlatform.unregisterService(CommonAccountService.class);
            LoginBroadcastHelper.unregisterLoginReceiver(CunAppContext.getApplication(), instance.receiver);
            instance=null;
        }
    }
	

	/**
	 * Created together with the instance, so init can register it right after construction.
	 */
	private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            dex2jar2.mark(dex2jar2.isEnabled() ? 1 : 0);
            // Enum valueOf throws IllegalArgumentException for an action string that matches no
            // LoginAction constant.
            LoginAction action = LoginAction.valueOf(intent.getAction());
            if (action != null) {
                switch (action) {
                    // The success message is held back until the login task finishes and calls
                    // back through onSuccess or onFailure.
                    case NOTIFY_LOGIN_SUCCESS:
                    	loginTask.start();
                        break;
                    case NOTIFY_LOGIN_CANCEL:
                    	BundlePlatform.sendMessage(new CommonAcountMessage(2));
                    	break;
                    case NOTIFY_LOGIN_FAILED:
                    	BundlePlatform.sendMessage(new CommonAcountMessage(0));
                    	break;
                    case NOTIFY_LOGOUT:
                    	BundlePlatform.sendMessage(new CommonAcountMessage(3));
                        break;
                }
            }
        }

    };

	@Override
	public void login(Context context, boolean toastLoginSuccess) {
	    Login.login(toastLoginSuccess);
	}

	@Override
	public void logout(Context context) {
		dex2jar2.mark(dex2jar2.isEnabled() ? 1 : 0);
		Login.logout(context);
		// Type 3 is sent here and also from the receiver's NOTIFY_LOGOUT branch, so listeners may
		// see it twice for one logout.
		BundlePlatform.sendMessage(new CommonAcountMessage(3));
	}

	@Override
	public boolean isSessionValid() {
	    return Login.checkSessionValid();
	}

	@Override
	public String getSid() {
	    return Login.getSid();
	}

	@Override
	public String getUserId() {
	    return Login.getUserId();
	}

	@Override
	public String getNick() {
	    return Login.getNick();
	}


	/**
	 * Reads and writes go through the shared helper, so every caller uses the same TB_ACCOUNT
	 * storage.
	 */
	@Override
	public <T extends Serializable> T getObject(String id, Class<T> clazz) {
		return AccountTBHelper.getInstance().getObject(id, clazz);
	}

	@Override
	public <T extends Serializable> boolean putObject(String id, T obj) {
		return AccountTBHelper.getInstance().putObject(id, obj);
	}

	/**
	 * Called by the login task; this completes the success path that the receiver started.
	 */
	@Override
	public void onSuccess() {
		dex2jar2.mark(dex2jar2.isEnabled() ? 1 : 0);
		BundlePlatform.sendMessage(new CommonAcountMessage(1));
	}

	@Override
	public void onFailure() {
		dex2jar2.mark(dex2jar2.isEnabled() ? 1 : 0);
		BundlePlatform.sendMessage(new CommonAcountMessage(0));
	}

	@Override
	public String getDisplayName() {
		return Login.getNick();
	}

	@Override
	public String getEcode() {
		return Login.getEcode();
	}

	
}
