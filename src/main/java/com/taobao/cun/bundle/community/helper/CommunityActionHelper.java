/*
 * Checks login and then the user's community status, reporting one integer to an
 * ICheckResultCallback. checkWithResult wraps that callback in InnerActionCallback and runs it
 * through checkLogin, while runCheck skips the login step. InnerActionCallback answers 4 from
 * locally known region and community ids and 1 from a recent server check. Otherwise it asks the
 * server and maps the returned user status to a result. lastCheckTime is static, so all instances
 * share the ten-minute window.
 */
package com.taobao.cun.bundle.community.helper;

import com.taobao.cun.CunAppContext;
import com.taobao.cun.bundle.account.cunmin.AccountMessage;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.community.manager.CommunityInfoManager;
import com.taobao.cun.bundle.community.model.CommunityInfoModel;
import com.taobao.cun.bundle.community.mtop.proxy.CommunityMyProxy;
import com.taobao.cun.bundle.community.mtop.response.CommunityInfoResponse;
import com.taobao.cun.bundle.foundation.account.CommonAccountService;
import com.taobao.cun.bundle.foundation.network.ApiExecutor;
import com.taobao.cun.bundle.foundation.network.ResponseMessage;
import com.taobao.cun.bundle.foundation.network.WeakReferenceApiCallback;
import com.taobao.cun.bundle.framework.Message;
import com.taobao.cun.bundle.framework.MessageReceiver;
import com.taobao.cun.bundle.util.MessageHelper;
import com.taobao.cun.util.Logger;
import com.taobao.cun.util.StringUtil;

/**
 * 
 * <p>Description: 社区操作点击帮助类（检测增区等）</>
 */
public class CommunityActionHelper {

	public static String logTag = "CommunityActionHelper";
	/**
	 * Stays -1 until a server response carries data; after that it holds the time of that
	 * response.
	 */
	private static long lastCheckTime = -1;

	public IActionCallback callback;

	public void checkLogin(IActionCallback callback) {
		this.callback = callback;
		CommonAccountService accountService = BundlePlatform.getService(CommonAccountService.class);
		if (accountService.isSessionValid()) {
			if (callback != null) {
				callback.onComplete();
			}
		} else {// 需要登录帐号的情况下，尝试帐号自动登录
			Logger.logVerbose(logTag, "register login receiver");
			BundlePlatform.registerReceiver(AccountMessage.class, loginReceiver);
			accountService.login(null, true);
		}

	}
	
	public void checkWithResult(ICheckResultCallback callback){
		InnerActionCallback innerCallback = new InnerActionCallback(callback);
		checkLogin(innerCallback);
	}
	
	/**
	 * Calls onComplete directly, so the community check runs without any session check.
	 */
	public void runCheck(ICheckResultCallback callback){
		InnerActionCallback innerCallback = new InnerActionCallback(callback);
		innerCallback.onComplete();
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
				// Statuses 0 and 2 end the wait without a result reaching the caller.
				if (data.getStatus() == 1 && callback != null) {
					callback.onComplete();
				}
				Logger.logVerbose(logTag, "unRegister login receiver");
				BundlePlatform.unregisterReceiver(AccountMessage.class, loginReceiver);
			}
		}
	};

	public interface IActionCallback {
		void onComplete();
	}

	public interface ICheckResultCallback {
		void onResult(int result);
	}

	class InnerActionCallback implements IActionCallback {

		public ICheckResultCallback resultCallback;
		/**
		 * 600000 ms, ten minutes, compared against the static lastCheckTime.
		 */
		private final long cacheDuration = 10 * 60 * 1000L;
		/**
		 * Request code passed to getCommunityInfo; the response handlers act only on case 1.
		 */
		private final int checkType = 1;

		public InnerActionCallback(ICheckResultCallback callback) {
			this.resultCallback = callback;
		}

		@Override
		public void onComplete() {
			if (resultCallback != null) {
				String regionId = CommunityInfoManager.getInstance().getMatchedRegion();
				String myCommunityId = CommunityInfoManager.getInstance().getCommunityId();

				// Both ids must be non-blank. With a region but a blank community id, the check
				// goes on to the next branch.
				if (StringUtil.isNotBlank(regionId) && StringUtil.isNotBlank(myCommunityId)) {
					Logger.logVerbose(logTag, "regionId exists");
					resultCallback.onResult(4);
				} else {
					// Example: with an active local status and a check that returned data five
					// minutes ago, the answer is 1 at once. After eleven minutes, or before any
					// such check (lastCheckTime -1), the server is asked.
					if (CommunityInfoManager.getInstance().isLocalUserStatusActive()
							&& System.currentTimeMillis() - lastCheckTime < cacheDuration) {
						Logger.logVerbose(logTag, "not open,not need request");
						// 开通过社区后，10分钟内不再查接口
						resultCallback.onResult(1);
					} else {
						Logger.logVerbose(logTag, "load from net,regionId = " + regionId
								+ ",myCommunityId = " + myCommunityId);
						// A new response handler is made each time, targeting this
						// InnerActionCallback. If getTarget() returns null, the response is
						// dropped.
						CommunityMyProxy.getCommunityInfo(checkType, new CommunityInfoCallback(this));
					}
				}

			}
		}

		class CommunityInfoCallback extends WeakReferenceApiCallback<InnerActionCallback> {

			public CommunityInfoCallback(InnerActionCallback target) {
				super(target);
			}

			@Override
			public void onPrepare(int requestCode, ApiExecutor executor) {

			}

			@Override
			public void onSuccess(int requestCode, Object response, Object... args) {
				if (getTarget() == null) {
					return;
				}
				// resultCallback comes from the enclosing InnerActionCallback instance, not from
				// getTarget().
				if (resultCallback == null) {
					Logger.logVerbose(logTag, "check result callback null");
					return;
				}
				switch (requestCode) {
				case 1:
					CommunityInfoModel data = ((CommunityInfoResponse) response).getData().dataInfo;
					if (data == null) {
						// Missing dataInfo gives 5 and leaves lastCheckTime and the stored info
						// unchanged.
						resultCallback.onResult(5);
						return;
					} else {
						// The time and community info are stored before userInfo is checked, so
						// even a response without userInfo resets lastCheckTime.
						lastCheckTime = System.currentTimeMillis();
						CommunityInfoManager.getInstance().setCommunityInfo(data);
						CommunityInfoModel.UserInfo userInfo = data.userInfo;
						if (userInfo == null) {
							Logger.logVerbose(logTag, "user info null");
							resultCallback.onResult(5);
						} else {
							// Status 0 or 1 gives 5, 2 gives 2, 3 gives 1, 4 gives 3, and any
							// other value gives 5.
							switch (userInfo.userStatus) {
							case 0:
							case 1:
								resultCallback.onResult(5);
								break;
							case 2:
								resultCallback.onResult(2);
								break;
							case 3:
								resultCallback.onResult(1);
								break;
							case 4:
								resultCallback.onResult(3);
								break;
							default:
								resultCallback.onResult(5);
								break;

							}
						}
					}

					break;
				default:
					break;
				}

			}

			@Override
			public void onFailure(int requestCode, ResponseMessage message) {

				CommunityActionHelper.InnerActionCallback callback = getTarget();
				if (callback == null) {
					return;
				} else {
					// The server message is shown for every failure, before the request code is
					// checked.
					MessageHelper.getInstance().showResponse(CunAppContext.getApplication(), message);
					switch (requestCode) {
					case 1:
						if (resultCallback != null) {
							// A failed request reports 5, the same as missing data.
							resultCallback.onResult(5);
						}
						break;
					default:
						break;
					}
				}

			}

		}

	}

}
