package com.taobao.cun.bundle.publics.account.cunmin;

import android.content.Context;
import android.support.annotation.Keep;

import com.taobao.cun.bundle.foundation.network.ApiExecutor;
import com.taobao.cun.bundle.foundation.network.ResponseMessage;
import com.taobao.cun.bundle.foundation.network.callback.ApiCallback;

import java.util.List;

/**
 * 登录服务
 * 
 */
@Keep
public interface AccountService {

	/**
	 * 执行登录
	 * 
	 * @param refreshSession
	 *            是否刷新session
	 * @return 返回登录是否成功
	 */
	boolean login(boolean refreshSession);
	
	/**
	 * 执行登录
	 */
	boolean login();

	/**
	 * 执行登出
	 */
	void logout(Context context);

	/**
	 * 是否已登录
	 * 
	 * @return 是否已登录
	 */
	boolean isLogin();

	/**
	 * mtop session
	 * 
	 * @return session id
	 */
	String getSid();

	/**
	 * 获取ecode
	 * 
	 * @return ecode
	 */
	String getEcode();

	/**
	 * 登录用户名
	 * 
	 * @return 用户名
	 */
	String getUserName();
	
	/**
	 * 登录用户ID
	 * @return userId
	 */
	String getUserId();

	/**
	 * 用户类型，见AccountProfile.USER_TYPE_*常量
	 * @return 用户类型
	 */
	int getUserType();
	
	/**
	 * Shortcut checks on the user type. See the USER_TYPE_* constants in AccountProfile.
	 */
	boolean isAgent();
	
	boolean isVillager();
	
	/**
	 * 获取昵称
	 * @return 昵称
	 */
	String getNick();

	/**
	 * 获取sso登录token
	 * 
	 * @return sso token
	 */
	String getSsoToken();
	
	/**
	 * 获取登录token
	 * @return 登录token
	 */
	String getLoginToken();
	
	/**
	 * 更新PROFILE
	 */
	void updateProfile();

	/**
	 * 获取登录用户信息详情
	 * 
	 * @return AccountProfile
	 */
	AccountProfile getUserProfile();
	
	/**
	 * 设置默认地址
	 * @param address 地址
	 */
	void setCunAddress(CunAddress address);
	
	/**
	 * 获取组织信息
	 * @return 村点
	 */
	CunAddress.Station getStation();
	
	/**
	 * 修改密码
	 */
	void changePassword(Context context);

	/**
	 * The address list is delivered through AddressListCallback.
	 */
	ApiExecutor getAddressList(final AddressListCallback callback);

	/**
	 * Takes both the numeric address id and the UIC address id string. The result goes to
	 * apiCallback.
	 */
	ApiExecutor getAddressById(final int addressId, final ApiCallback apiCallback, String addressUicId);
	
	/**
	 * 请求信任登录SignToken
	 * @param callback 回调
	 */
	void requestTrustSign(TrustSignCallback callback);

	/**
	 * onError carries the numeric result code along with the response message.
	 */
	interface AddressListCallback{
		void onSuccess(List<CunAddress> data);

		void onError(int ret, ResponseMessage error);
	}
	
	/**
	 * 请求信任登录SignToken返回
	 */
	interface TrustSignCallback {
		/**
		 * Only signals completion. No token is passed back through this callback.
		 */
		void onSuccess();
		void onFailure(String errorMsg);
	}
	
	//************************支付宝绑定********************************//
	/**
	 * 绑定支付宝账户
	 */
	void bindAlipay(String loginId, String accountNo);
}
