/*
 * Runs a callback once the user has a valid session, starting a login when there is none. One
 * shared instance is built lazily. checkLogin either calls the callback at once, or registers
 * loginReceiver for AccountMessage and starts login. The receiver calls back on status 1 and
 * unregisters itself on any of 0, 1 or 2.
 */
package com.taobao.cun.bundle.community.helper;

import com.taobao.cun.CunAppContext;
import com.taobao.cun.bundle.account.cunmin.AccountMessage;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.account.CommonAccountService;
import com.taobao.cun.bundle.framework.Message;
import com.taobao.cun.bundle.framework.MessageReceiver;
import com.taobao.cun.util.Logger;

/**
 * 
 * <p>Description: 操作点击帮助类（检测登录）</p>
 */
public class ActionHelper {

	/**
	 * Volatile, so the double-checked creation in getInstance publishes a fully built object.
	 */
	private static volatile ActionHelper instance = null;

	public IActionCallback callback;
	
	private ActionHelper(){
		
	}
	
	public static ActionHelper getInstance() {
		if (instance == null) {
			synchronized (ActionHelper.class) {
				if (instance == null) {
					instance = new ActionHelper();
				}
			}
		}
		return instance;
	}
	

	public void checkLogin(IActionCallback callback){
		// Stored on the shared instance, so a later checkLogin replaces the callback that a
		// pending login will call.
		this.callback = callback;
		CommonAccountService accountService = BundlePlatform
				.getService(CommonAccountService.class);
		if (accountService.isSessionValid()) {
			if(callback != null) {
				callback.onComplete();
			}
		} else {//需要登录帐号的情况下，尝试帐号自动登录
			Logger.logVerbose("CommonUtil", "register login receiver");
			BundlePlatform.registerReceiver(AccountMessage.class,
					loginReceiver);
			accountService.login(CunAppContext.getApplication(), true);
		}
		
	}
	
	

	MessageReceiver<AccountMessage> loginReceiver = new MessageReceiver() {

		@Override
		public void onMessage(Message message) {
			handleLoginMessage((AccountMessage) message);
		}

		public void handleLoginMessage(AccountMessage data) {
			// 状态 0/1/2 表示登录流程已结束，1 为登录成功
			if (data.getStatus() == 2
					|| data.getStatus() == 1
					|| data.getStatus() == 0) {
				// Statuses 0 and 2 end the wait without calling back.
				if(data.getStatus() == 1
						&& callback != null) {
					callback.onComplete();
				}
				Logger.logVerbose("CommonUtil", "unRegister login receiver");
				BundlePlatform.unregisterReceiver(AccountMessage.class,
						loginReceiver);
			}
		}
	};
	
	public interface IActionCallback {
        void onComplete();
    }
	
}
