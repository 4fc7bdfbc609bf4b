/*
 * Holds everything a login needs (credentials, session data, device and client identity, and the
 * callback listener) and carries a subset of it across processes as an Android Parcelable. The
 * private Parcel constructor and writeToParcel must handle the same fields in the same order and
 * with the same types, because a Parcel has no field names. Adding a parcelled field therefore
 * means changing both together. The listener travels as a binder and is rebuilt on the reading
 * side as an IIChannelListener. The remaining members are plain setter and getter pairs with no
 * validation.
 */
package com.alibaba.mobileim.channel;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.mobileim.channel.constant.WXType;
import com.alibaba.mobileim.channel.service.IIChannelListener;

import unnamed.CrashReporter;
import unnamed.LoginParamCreator;
import unnamed.MessageDispatcher;

/**
 * 登录的参数类
 *
 */
public class LoginParam implements Parcelable {

	private static final String TAG = LoginParam.class.getSimpleName();

	/**
	 * Android finds this static field by name when unparcelling. The public two-argument
	 * constructor below is the one a creator outside this class can call.
	 */
	public static final Parcelable.Creator<LoginParam> CREATOR = new LoginParamCreator();

	/**
	 * 登录回调接口
	 */
	private IIChannelListener listener;

	private String appKey = "";
	private String userId = "";

	/**用户昵称*/
	private String nickname = "";
	/**
	 * 账号
	 */
	private String account = "";
	/**
	 * 密码 根据 WXPwdType的值来确定
	 */
	private String password = "";
	/**
	 * Defaults to the plain password type. It is parcelled as its int value and restored with
	 * fromValue, so both ends must share the same WXPwdType numbering.
	 */
	private WXType.WXPwdType pwdType = WXType.WXPwdType.password;

	private String ssoParam = "";

	private String clientVersion = "";
	private String sessionKey = "";
	private String sessionId = "";
	private String token = "";
	private String cookie = "";

	/**
	 * 手机标识符
	 */
	private String deviceId = "";
	/**
	 * Starts at zero, like loginType and flag, whereas the parcelled String fields start as empty
	 * strings.
	 */
	private int appId;

	/**
	 * Set by the channel and the app before a login and read by the transport in this process;
	 * not parcelled.
	 */
	private String serverHost;
	private byte envCode;
	private String osType;
	private String osVersion;
	private byte devType;
	private String reqData;
	private String secret;
	private String authCode;
	private String authUrl;
	private String uuid;
	private int clientType;
	private int accountType;
	private int TCPChannelType;

	/**
	 * 具体平台
	 */
	private String platform = "";
	/**
	 * LoginParam的额外参数
	 */
	private String extra ="";
	
	private byte loginType;

	private byte flag;

	/**
	 * Reads fields in exactly the order writeToParcel writes them. A null String written on the
	 * other side comes back as null, not as the empty-string default.
	 */
	private LoginParam(Parcel parcel) {
		// asInterface wraps the received binder in a proxy, or returns the local object when the
		// binder lives in this process.
		listener = IIChannelListener.Stub.asInterface(parcel.readStrongBinder());
		account = parcel.readString();
		nickname = parcel.readString();
		pwdType = WXType.WXPwdType.fromValue(parcel.readInt());
		password = parcel.readString();
		ssoParam = parcel.readString();
		userId = parcel.readString();
		appKey = parcel.readString();
		clientVersion = parcel.readString();
		platform = parcel.readString();
		sessionKey = parcel.readString();
		loginType = parcel.readByte();
		sessionId = parcel.readString();
		token = parcel.readString();
		cookie = parcel.readString();
		flag = parcel.readByte();
		deviceId = parcel.readString();
		appId = parcel.readInt();
		extra =parcel.readString();
	}
	
	/**
	 * Leaves every field at its declared default, so all parcelled String fields start empty and
	 * the listener starts unset.
	 */
	public LoginParam(){
		
	}
	
	@Override
	public int describeContents() {
		// No file descriptors are written, so no content flags are reported.
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// listener is dereferenced here, so setListener must be called before this object is
		// parcelled.
		dest.writeStrongBinder(listener.asBinder());
		dest.writeString(account);
		dest.writeString(nickname);
		// The enum is written as its int value to match the fromValue read in the Parcel
		// constructor.
		dest.writeInt(pwdType.getValue());
		dest.writeString(password);
		dest.writeString(ssoParam);
		dest.writeString(userId);
		dest.writeString(appKey);
		dest.writeString(clientVersion);
		dest.writeString(platform);
		dest.writeString(sessionKey);
		dest.writeByte(loginType);
		dest.writeString(sessionId);
		dest.writeString(token);
		dest.writeString(cookie);
		dest.writeByte(flag);
		dest.writeString(deviceId);
		dest.writeInt(appId);
		dest.writeString(extra);
	}
	
	/**
	 * Delegates to the private Parcel constructor so that a creator class outside LoginParam can
	 * build instances. The creator argument itself is ignored.
	 */
	public LoginParam(Parcel parcel,LoginParamCreator loginParamCreator) {
		this(parcel);
	}

	public IIChannelListener getListener() {
		return listener;
	}

	/**
	 * Takes a MessageDispatcher and stores it as the IIChannelListener that writeToParcel sends as
	 * a binder.
	 */
	public void setListener(MessageDispatcher listener) {
		this.listener = listener;
	}
	
	public WXType.WXPwdType getPwdType() {
		return pwdType;
	}

	public void setPwdType(WXType.WXPwdType pwdType) {
		this.pwdType = pwdType;
	}
	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}



	public byte getLoginType() {
		return loginType;
	}

	public void setLoginType(byte loginType) {
		this.loginType = loginType;
	}

	public String getSessionId() {
		return sessionId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getCookie() {
		return cookie;
	}

	public void setCookie(String cookie) {
		this.cookie = cookie;
	}

	public byte getFlag() {
		return flag;
	}

	public void setFlag(byte flag) {
		this.flag = flag;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public int getAppId() {
		return appId;
	}

	public void setAppId(int appId) {
		this.appId = appId;
	}

	public String getClientVersion() {
		return clientVersion;
	}

	public void setClientVersion(String clientVersion) {
		this.clientVersion = clientVersion;
	}

	public String getSessionKey() {
		return sessionKey;
	}

	public void setSessionKey(String sessionKey) {
		this.sessionKey = sessionKey;
	}

	public String getSsoParam() {
		return ssoParam;
	}

	public void setSsoParam(String ssoParam) {
		this.ssoParam = ssoParam;
		// the SSO parameter carries login credentials, so its value is not logged
		CrashReporter.logDebug(TAG, "setSsoParam");
	}

	public String getPlatform() {
		return platform;
	}

	public void setPlatform(String platform) {
		this.platform = platform;
	}
	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
	public String getAppKey() {
		return appKey;
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}
	/**
	 * extra has no setter here; within this class it is filled only from a Parcel.
	 */
	public String getExtra() {
		return extra;
	}

	public String getServerHost() {
		return serverHost;
	}

	public void setServerHost(String serverHost) {
		this.serverHost = serverHost;
	}

	public byte getEnvCode() {
		return envCode;
	}

	public void setEnvCode(byte envCode) {
		this.envCode = envCode;
	}

	public String getOsType() {
		return osType;
	}

	public void setOsType(String osType) {
		this.osType = osType;
	}

	public String getOsVersion() {
		return osVersion;
	}

	public void setOsVersion(String osVersion) {
		this.osVersion = osVersion;
	}

	public byte getDevType() {
		return devType;
	}

	public void setDevType(byte devType) {
		this.devType = devType;
	}

	public String getReqData() {
		return reqData;
	}

	public void setReqData(String reqData) {
		this.reqData = reqData;
	}

	public String getSecret() {
		return secret;
	}

	public void setSecret(String secret) {
		this.secret = secret;
	}

	public String getAuthCode() {
		return authCode;
	}

	public void setAuthCode(String authCode) {
		this.authCode = authCode;
	}

	public String getAuthUrl() {
		return authUrl;
	}

	public void setAuthUrl(String authUrl) {
		this.authUrl = authUrl;
	}

	public String getUuid() {
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public int getClientType() {
		return clientType;
	}

	public void setClientType(int clientType) {
		this.clientType = clientType;
	}

	public int getAccountType() {
		return accountType;
	}

	public void setAccountType(int accountType) {
		this.accountType = accountType;
	}

	public int getTCPChannelType() {
		return TCPChannelType;
	}

	public void setTCPChannelType(int TCPChannelType) {
		this.TCPChannelType = TCPChannelType;
	}
}
