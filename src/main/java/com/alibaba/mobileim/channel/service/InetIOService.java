/*
 * Runs an Android bound service that exposes the InetIO network singleton to client processes
 * through a Binder stub. Almost every stub method first checks the calling uid against an allow
 * list, which introduceMe fills when the caller shares this process's uid or passes a certificate
 * check; a rejected call throws WXRuntimeException naming the listed uids and the caller. Before
 * returning the stub, onBind takes the app id, debug flag and IM version from the intent and may
 * load the native library. onCreate wires up the network manager and a default image packer.
 * Account contexts live in a static map keyed by user id, which getEgoAccount fills and searchEgo
 * scans.
 */
package com.alibaba.mobileim.channel.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Process;
import android.os.RemoteException;

import com.alibaba.mobileim.channel.IMChannel;
import com.alibaba.mobileim.channel.LoginParam;
import com.alibaba.mobileim.channel.WxSecurity;
import com.alibaba.mobileim.channel.constant.WXType;
import com.alibaba.mobileim.channel.exception.WXRuntimeException;
import com.alibaba.mobileim.channel.util.AlarmReceiver;
import com.alibaba.util.SOManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.BackgroundExecutor2;
import unnamed.ImageSizePacker;
import unnamed.StringUtil;
import com.alibaba.mobileim.channel.util.WxLog;

public class InetIOService extends Service {
	
    public static final String EXTRA_APPID = "extra_appid";
	public static final String EXTRA_DEBUG = "extra_debug";
	public static final String EXTRA_IMVERSION = "extra_imversion";
	
	private static final String TAG = "InetIOService";
	/**
	 * Static, so every service instance and the static searchEgo see the same contexts; entries
	 * are only added, lazily, by getEgoAccount.
	 */
	private static Map<String, IEgoAccount> sCTXMap = new ConcurrentHashMap<String, IEgoAccount>(
			1);
	/**
	 * Goes up on onBind and onRebind and down on onUnbind; it is only logged, and nothing else
	 * decides on it.
	 */
	private int mBoundCount;
	private IImageMsgPacker mPacker;
	/**
	 * Static and rewritten on every onBind from the intent action, so the most recent bind decides
	 * its value.
	 */
	private static boolean sIsWxService = false;
	/**
	 * Set by setWxInBound and cleared only by quit(2).
	 */
	private boolean mWxInBound = false;
	DataNetworkManager mDataNetworkManager;
	/**
	 * Keyed by target app id, so a second listener registered for the same id replaces the first.
	 */
	Map<Integer, IWXSysListener> mListeners = new ConcurrentHashMap<Integer, IWXSysListener>();
	/**
	 * Guarded by synchronizing on the list itself; introduceMe adds without a contains check, so a
	 * uid may appear more than once.
	 */
	private List<Integer> mAllowUids = new ArrayList<Integer>(5);
	private IInetIOImpl impl = new IInetIOImpl();

	/**
	 * 是否宿主就是旺信
	 */
	static boolean isWxService() {
		return sIsWxService;
	}

	/**
	 * 设置是否宿主就是旺信
	 */
	private static void setWxService(boolean isWxService) {
		sIsWxService = isWxService;
	}

	/**
	 * On a miss it re-runs introduceMe on this thread, so Binder.getCallingUid still gives the
	 * same caller and it gets one more certificate check before the final lookup. The lock is
	 * reentrant, so introduceMe can take it again.
	 */
	private boolean isAllowUid(int uid) {
		boolean isAllow;
		synchronized (mAllowUids) {
			if (!mAllowUids.contains(uid) && impl != null) {
				try {
					((IInetIO) impl).introduceMe("");
					WxLog.v(TAG, "retry introduceMe");
				} catch (RemoteException e) {
					WxLog.e("WxException", e.getMessage(), e);
				}
			}
			isAllow = mAllowUids.contains(uid);
		}
		WxLog.d(TAG, uid + "is allow? " + isAllow);
		return isAllow;
	}

	/**
	 * Gives a comma list with a trailing comma, e.g. uids 10050 and 10061 give "10050,10061,".
	 */
	private String printAllowUids() {
		StringBuilder builder = new StringBuilder();
		synchronized (mAllowUids) {
			for (Integer uid : mAllowUids) {
				builder.append(uid).append(",");
			}
		}
		return builder.toString();
	}

	/**
	 * 使用ID或Account明文在容器中查找符合的宿主Contextid
	 */
	static WXContextDefault searchEgo(String att) {
		// Returns the first context whose id matches att, or else whose account matches. When the
		// id or att is null, only the account is compared. ConcurrentHashMap has no fixed order,
		// so with several matches any one may be returned; null if none match.
		for(IEgoAccount value : sCTXMap.values()){
			WXContextDefault ctx = (WXContextDefault)value;
			String id = ctx.getId(0);
			if ((id == null || att == null || !StringUtil.match(id, att))
					&& !StringUtil.match(ctx.getAccount(0), att))
				continue;
			return ctx;
		}
		
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// START_STICKY makes the system recreate the service after it is killed, without
		// redelivering the intent.
		return START_STICKY;
	}

	// Commands whose callbacks are wrapped so that image messages go through the packer
	private IIChannelCallback getStubCallback(WXContextDefault ctx, int writeIFlag,
			int appId, int appSubId, IIChannelCallback callBack) {
		// Only these five flag values get the wrapper; for any other value the callback is
		// returned unchanged. The wrapper captures the current mPacker, so a later
		// setImageMsgPacker only affects calls made after it.
		if ((writeIFlag == 16777245) || (writeIFlag == 16777745) || (writeIFlag == 67108865)
				|| (writeIFlag == 16777332)|| (writeIFlag == 16777345)) {
			WXIMAsycCallbackWrapper tmpcb = new WXIMAsycCallbackWrapper(
					callBack, ctx, InetIO.getInstance(), appId, appSubId);
			tmpcb.setImageMsgPacker(mPacker);
			callBack = tmpcb;
		}
		
		return callBack;
	}

	class IInetIOImpl extends IInetIO.Stub {
		/**
		 * Stays empty unless IMChannel.DEBUG is set, so release error messages carry only the uid
		 * list and the caller's uid.
		 */
		private String errInfo = "";

		private IInetIOImpl() {
			if (IMChannel.DEBUG)
				errInfo = "你hack旺信了吗? 签名证书不对吧？";
		}

		/**
		 * The synchronized methods lock the stub, so asyncCall, login, logout, setImageMsgPacker
		 * and logoutCurrentAccount run one at a time across Binder threads; the other methods do
		 * not take this lock.
		 */
		public synchronized void asyncCall(IEgoAccount ctx, int appId,
				byte[] inflate, int writeIFlag, int requestiFlag,
				int appSubId, int length, IIChannelCallback callBack) {
			if (!isAllowUid(Binder.getCallingUid()))
				throw new WXRuntimeException((new StringBuilder()).append(errInfo)
						.append(printAllowUids()).append(" uid:")
						.append(Binder.getCallingUid()).toString());
			InetIO.getInstance()
					.asyncCall(
							appId,
							inflate,
							writeIFlag,
							requestiFlag,
							appSubId,
							length,
							getStubCallback((WXContextDefault) ctx, appId,
									requestiFlag, appSubId, callBack));
		}

		public synchronized void login(IEgoAccount ctx, LoginParam param) {
			if (!isAllowUid(Binder.getCallingUid())) {
				WxLog.i("WxLogin", "introduceMe failed");
				throw new WXRuntimeException(new StringBuilder().append(errInfo)
						.append(printAllowUids()).append(" uid:")
						.append(Binder.getCallingUid()).toString());
			} else {
				InetIO.getInstance().login(ctx, param);
				return;
			}
		}

		public synchronized void logout(IEgoAccount account, int logoutFlag) {
			if (!isAllowUid(Binder.getCallingUid()))
				throw new WXRuntimeException(new StringBuilder().append(errInfo)
						.append(printAllowUids()).append(" uid:")
						.append(Binder.getCallingUid()).toString());
			else
				InetIO.getInstance().logout(account, logoutFlag, false);
		}

		public void quit(int code) {
			if (!isAllowUid(Binder.getCallingUid()))
				throw new WXRuntimeException(new StringBuilder().append(errInfo)
						.append(printAllowUids()).append(" uid:")
						.append(Binder.getCallingUid()).toString());
			if (code == 2)
				mWxInBound = false;
			// InetIO.quit returning 0 stops the service; any other result leaves it running.
			if (InetIO.getInstance().quit(code) == 0)
				stopSelf();
		}

		public IEgoAccount getEgoAccount(String UserId) {
			if (!isAllowUid(Binder.getCallingUid()))
				throw new WXRuntimeException(new StringBuilder().append(errInfo)
						.append(printAllowUids()).append(" uid:")
						.append(Binder.getCallingUid()).toString());
			IEgoAccount wContext = null;
			// Holding the map's lock makes get-then-put atomic, so concurrent callers with the
			// same id receive one shared context. A null UserId makes ConcurrentHashMap.get throw
			// NullPointerException.
			synchronized (sCTXMap) {
				wContext = sCTXMap.get(UserId);
				if (wContext == null) {
					wContext = new WXContextDefault(UserId);
					sCTXMap.put(UserId, wContext); 
				}
			}
			return wContext;
		}

		public void addWXSysListener(final IWXSysListener listener, final int targetAppID) throws RemoteException {
			if (!isAllowUid(Binder.getCallingUid()))
				throw new WXRuntimeException(new StringBuilder().append(errInfo)
						.append(printAllowUids()).append(" uid:")
						.append(Binder.getCallingUid()).toString());
			WxLog.i(TAG, "addWXSysListener" + listener.hashCode());
			// linkToDeath throws RemoteException if the listener's process is already dead, before
			// anything is registered. On a later death, every registration made below under this
			// app id is undone.
			listener.asBinder().linkToDeath(new DeathRecipient() {
				public void binderDied() {
					mListeners.remove(targetAppID);
					InetIO.getInstance().removeAccountChangeListener(targetAppID);
					mDataNetworkManager.removeDataNetworkListener(targetAppID);
				}
			}, 0);
			mListeners.put(targetAppID, listener);
			// Only app id 2 is registered for account changes, while the death handler removes the
			// account listener for any id.
			if(targetAppID == 2){
				InetIO.getInstance().addAccountChangeListener(listener, targetAppID);
			}
			mDataNetworkManager.addDataNetworkListener(listener, targetAppID);

		}

		public synchronized void setImageMsgPacker(IImageMsgPacker packer) {
			if (!isAllowUid(Binder.getCallingUid()))
				throw new WXRuntimeException(new StringBuilder().append(errInfo)
						.append(printAllowUids()).append(" uid:")
						.append(Binder.getCallingUid()).toString());
			InetIO.getInstance().setImageMsgPacker(packer);
			// Stored both in InetIO and here, so callbacks wrapped by getStubCallback from now on
			// use the same packer.
			mPacker = packer;

		}
		
		public IEgoAccount getLoginEgoAccount(){
			if (!isAllowUid(Binder.getCallingUid()))
				throw new WXRuntimeException(new StringBuilder().append(errInfo)
						.append(printAllowUids()).append(" uid:")
						.append(Binder.getCallingUid()).toString());
			return InetIO.getInstance().getLoginAccount();
		}

		/**
		 * It takes no allow-list check itself, since callers use it to get onto the list. A failed
		 * check only logs a warning and throws nothing, so the caller finds out on its next call.
		 */
		public void introduceMe(String packageName) {
			int uid = Binder.getCallingUid();
			// A caller in this same process, including the retry from isAllowUid, is admitted
			// without the certificate check.
			if (Process.myUid() == uid) {
				synchronized (mAllowUids) {
					mAllowUids.add(uid);
				}
				WxLog.d(TAG, "uid:" + uid + " is same as service, introduceMe ok");
			} else if (WxSecurity.getInstance().checkCertificateByUID(
					IMChannel.getAppId(), uid)) {
				synchronized (mAllowUids) {
					mAllowUids.add(uid);
				}
				WxLog.d(TAG, "uid:" + uid + " has introduceMe ok");
			} else {
				WxLog.w(TAG, "uid:" + uid + " has introduceMe fail");
			}
		}

		public List<String> getBoundAppIds() {
			if (!isAllowUid(Binder.getCallingUid()))
				throw new WXRuntimeException(new StringBuilder().append(errInfo)
						.append(printAllowUids()).append(" uid:")
						.append(Binder.getCallingUid()).toString());
			return InetIO.getInstance().getBoundAppIds();
		}
		public void destryoInetIO() {
			if (!isAllowUid(Binder.getCallingUid()))
				throw new WXRuntimeException(new StringBuilder().append(errInfo)
						.append(printAllowUids()).append(" uid:")
						.append(Binder.getCallingUid()).toString());
			InetIO.getInstance().destroyInetIO();
		}
		
		public void setWxInBound() {
			WxLog.i(TAG, "setWxInBound true");
			mWxInBound = true;

		}
		
		public boolean isWxInBound() {
			WxLog.i(TAG, "isWxInBound" + mWxInBound);
			return mWxInBound;
		}
		
		public synchronized void logoutCurrentAccount(int logoutType) {
			if (!isAllowUid(Binder.getCallingUid()))
				throw new WXRuntimeException(new StringBuilder().append(errInfo)
						.append(printAllowUids()).append(" uid:")
						.append(Binder.getCallingUid()).toString());
			InetIO.getInstance().logoutCurrentAccount(logoutType);
		}
		
		public void setCurrentConversationId(String conversationId){
			if (!isAllowUid(Binder.getCallingUid()))
				throw new WXRuntimeException(new StringBuilder().append(errInfo)
						.append(printAllowUids()).append(" uid:")
						.append(Binder.getCallingUid()).toString());
			
			InetIO.getInstance().setCurrentConversationId(conversationId);
		}

	}

	@Override
	public void onRebind(Intent intent) {
		// Runs because onUnbind returns true, so the system calls onRebind instead of onBind when
		// clients bind again.
		mBoundCount++;
		WxLog.d(TAG, "onRebind, mBoundCount:" + mBoundCount);
	}
	
	@Override
	public IBinder onBind(Intent intent) {
		String action = intent.getAction();
		// Binding with this action marks the host as the wx service; any other or missing action
		// clears the mark.
		if (action != null
				&& action.equals("com.alibaba.mobileim.ACTION_WXSERVICE"))
			setWxService(true);
		else
			setWxService(false);
		mBoundCount++;
		
	    // The app id is taken from the intent only while still 0; a missing extra also gives 0.
	    if(IMChannel.getAppId() == 0){
	        InetIO.setAppId(intent.getIntExtra(EXTRA_APPID, 0));
	    }
	    boolean isDebug = IMChannel.DEBUG;
	    // Debug from the intent can only turn debugging on; it is not consulted when
	    // IMChannel.DEBUG is already true.
	    if(isDebug == false){
	        isDebug = intent.getBooleanExtra(EXTRA_DEBUG, false);
	        InetIO.setDebug(isDebug);
	    }
		// Without an application the service sets itself as context and loads the native library
		// here. A first UnsatisfiedLinkError gets one retry after 1000 ms, and a second failure
		// propagates. An interrupt and a NoClassDefFoundError are both rethrown as
		// UnsatisfiedLinkError, so the caller sees a single error type.
		if (IMChannel.getApplication() == null) {
			
		    InetIO.setContext(this);
	        SOManager soManager = SOManager.getInstance(this);
	        try {
	            soManager.loadInetSo();
	        } catch (UnsatisfiedLinkError e) {
	            WxLog.w(TAG, "load inet so err.");
	            try {
	                Thread.sleep(1000);
	                soManager.loadInetSo();
	            } catch (InterruptedException ee) {
                    WxLog.e(TAG, ee);
                    throw new UnsatisfiedLinkError("InterruptedException");
	            }
	        }catch(NoClassDefFoundError ncdf){
	            WxLog.e(TAG, ncdf);
                throw new UnsatisfiedLinkError("cert check error.");
	        }
	        InetIO.nsetDebugFlag(isDebug);
		}
		// The IM version is only set from the intent while none is configured, so the first bind's
		// value is kept.
		if(IMChannel.getIMVersion() == null){
            InetIO.setImVersion(intent.getStringExtra(EXTRA_IMVERSION));
		}
		WxLog.d(TAG, "onBind, It's wx service?" + isWxService());
		
		return this.impl;
	}

	@Override
	public boolean onUnbind(Intent intent) {
		mBoundCount--;
		WxLog.d(TAG, "onUnbind, mBoundCount" + mBoundCount);
		return true;
	}

	@Override
	public void onCreate() {
		super.onCreate();

		WxLog.d(TAG, "Service_oncreate");
		// The state dump runs on a background executor, and only in debug builds for app id 2.
		if(IMChannel.DEBUG&&IMChannel.getAppId()==2){
			BackgroundExecutor2.getInstance().getExecutor().execute(new Runnable() {
				
				@Override
				public void run() {
					WxLog.dumpState(InetIOService.this);
					
				}
			});
		}
		InetIO inetIO = InetIO.getInstance();
		mDataNetworkManager = DataNetworkManager.getInstance();
		//注册网络连接变化广播接受者
		mDataNetworkManager.registerNetBroadCastReceiver(this);
		// A default packer is in place from creation, so wrapped callbacks have one before any
		// client calls setImageMsgPacker.
		mPacker=new ImageSizePacker(InetIOService.this);
		inetIO.setImageMsgPacker(mPacker);
		// The static listener must be registered before the service is created to hear this
		// service_state event, sent with 0.
		if(sListener!=null){
			try {
				sListener.onWXSysListener(WXType.WXSysEventType.service_state.getValue(),0);
			} catch (RemoteException e) {
				WxLog.e("WxException", e.getMessage(), e);
			}
		}
	}
	
	@Override
	public void onDestroy() {
		WxLog.d(TAG, "onDestroy");
		// Stops the wake alarm and unregisters the network receiver registered in onCreate.
		AlarmReceiver.stopAwake(getApplicationContext());
		mDataNetworkManager.unRegisterNetBroadCastReceiver(this);
		
		super.onDestroy();
	}
	/**
	 * Only one static listener is held; registerListener replaces any earlier one and
	 * unRegisterListener clears it.
	 */
	private static IWXSysListener sListener;
	public static void unRegisterListener(){
		sListener=null;
	}
	public static void registerListener(IWXSysListener mlistener){
		sListener=mlistener;
	}


}
