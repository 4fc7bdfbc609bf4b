/*
 * Reacts to session events from the IM layer: login and relogin success, login failure, forced
 * disconnect, logout, other-device status and the server address. The success paths record the
 * user, mark the account logged in and start contact, profile and notification refresh through
 * refreshLoginState, then publish the unread count and events on AppChannel. Logout reverses that
 * state through resetLoginState. Login success, relogin and logout change state under one shared
 * lock. An optional LoginCallback5 receives success and failure. Without one, a failure triggers a
 * reconnect and a toast.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;

import com.alibaba.icbu.openatm.AppChannel;
import com.alibaba.icbu.openatm.AppEvents;
import com.alibaba.icbu.openatm.AppRuntime;
import com.alibaba.icbu.openatm.AtmContext;
import com.alibaba.icbu.openatm.AtmModel;
import com.alibaba.icbu.openatm.Logger;
import com.alibaba.icbu.openatm.activity.AtmBaseActivity;
import com.alibaba.icbu.openatm.provider.data.AccountStatus;
import com.alibaba.icbu.openatm.provider.datamanager.AtmConversationDataManager;
import com.alibaba.icbu.openatm.timer.AtmOnlineStatusTimer;
import com.alibaba.icbu.openatm.util.AtmConfigUtil;
import com.alibaba.icbu.openatm.util.AtmNotifyManager;
import com.alibaba.icbu.openatm.util.AtmUiHelper;
import com.alibaba.icbu.openatm.util.AtmUtil;
import com.alibaba.icbu.openatm.wxsdk.apis.AtmServiceManager;
import com.taobao.cun.bundle.atm.R;

// 登陆监听
public class LoginListener implements ImEventListener {
  private static final String TAG = LoginListener.class.getSimpleName();
  /**
   * These are set only in onStringPair. onDone reuses them, so a relogin before any first login
   * passes nulls to the callback.
   */
  private String userId;                // ATM运行时用户
  private String nickName;             // 用户昵称
  private LoginCallback5 callback;    // 外部登陆回调

  /**
   * When true, onEnd skips the logout broadcast and the jump to the login page. Nothing in this
   * class resets it.
   */
  public boolean skipLogoutNotice = false; // 是否跳过退出提示
  /**
   * While true, the next logout leaves the persisted online state unchanged.
   */
  public boolean skipNextLoginState = false; // 是否跳过下次登陆状态

  /**
   * Built at construction from the application's main looper, so the application must already be
   * available. Runnables that touch the UI are posted here.
   */
  private Handler mainHandler = new Handler(AppRuntime.getApplication().getMainLooper()); // Android主线程
  /**
   * Guards the user fields and login-state changes across onStringPair, onDone and onEnd.
   */
  private final Object lock = new Object();

  public LoginCallback5 getCallback() {
    return callback;
  }

  public void setCallback(LoginCallback5 callback) {
    this.callback = callback;
  }

  // (UID, Nick)
  // 用户登录成功
  @Override
  public void onStringPair(String userId, String nickName){
    // Only the state changes are under the lock; the unread count and events below are sent after
    // it is released. Returning early on a null account leaves the method, so those events are
    // skipped as well.
    synchronized (lock){
      AccountContext user = AtmModel.getAccount();
      // 判断是否已退出登陆
      if (user == null){
        return;
      }

      // The normalized id is the one stored and passed to the callback. The raw id is not kept.
      String realId = AtmConfigUtil.normalizeUserId(userId);
      this.userId = realId;
      this.nickName = nickName;
      Logger.info(TAG, "LoginCallback-onLoginSuccess:userId=" + realId + ";nickName="
          + nickName);
      Logger.info(TAG, "loginSuccess:hasToken=" + (user.getLoginToken() != null));
      Logger.info(TAG, "loginSuccess:account=" + user.getAccountName());
      Logger.info(TAG, "loginSuccess:getId=" + user.getFormattedId());
      Logger.info(TAG, "loginSuccess");

      AccountStatus service = AtmModel.getAccountStatus();
      service.setUserId(user.getFormattedId());
      service.setServerTime(AtmModel.getAccount().getServerTime());

      // refreshLoginState runs before the outer callback, so the callback sees the account already
      // marked logged in.
      refreshLoginState();
      if (callback != null) {
        callback.onLoginSuccess(realId, nickName);
      }

      // 初始化会话信息
      AtmServiceManager session = AtmContext.getServiceManager();
      // Account info is updated before syncAll. The block is skipped when there is no service
      // manager.
      if (session != null) {
          session.updateAccountInfo();
          session.syncAll();
      }
      // 更新用户在线状态
      AtmOnlineStatusTimer.getInstance().start();
    }
    // 更新总的未读数
    AtmModel.setUnreadCount(AtmConversationDataManager
        .getTotalUnreadCount());
    // 发送登陆成功消息到会话更新
    AppChannel.getInstance().dispatchEvent(AppEvents.LOGIN_SUCCESS);
    // 发送未读数更新消息
    AppChannel.getInstance().dispatchEventWithData(AppEvents.UNREAD_COUNT,
        AtmModel.getUnreadCount());
  }

  // (CODE)
  @Override
  public void onInt(int errorCode){
    // With an outer callback, the failure is only handed up. Without one, the service reconnects
    // and a toast is posted. LOGIN_FAILED is dispatched in both cases.
    Logger.info(TAG, "LoginonFail:code=" + errorCode);
    // 回调到上层
    if (callback != null) {
      callback.onLoginFail(errorCode);
    } else {
      // 退出当前登陆
      AtmContext.getServiceManager().reconnect();
      // The toast runs on the main looper through mainHandler.
      mainHandler.post(new LoginFailToastRunnable(this));
    }
    // 发送登陆失败消息
    AppChannel.getInstance().dispatchEvent(AppEvents.LOGIN_FAILED);
  }

  // (Version,URL)
  @Override
  public void onBeginWith(String version, String url){
    Logger.info(TAG, "versionNotify:version=" + version + ";url=" + url);
  }

  // (opType,ip,remark)
  // 被强制下线
  @Override
  public void onByteStrings(byte type, String ip, String remark){
    // A toast needs both a foreground app and a top activity; otherwise a notification is shown
    // instead.
    Logger.info(TAG, "onForceDisconnect:type=" + type + ";ip=" + ip + ";remark="
          + remark);
    // 获取栈顶的Activity
    AtmBaseActivity activity = AtmContext.getInstance().getTopActivity();
    // 如果应用不在后台，则提示被踢下线，否则通知栏提示被踢下线
    if (!AppRuntime.isAppInBackground() && activity != null) {
      AtmUiHelper.showShortToastRes(activity, R.string.kick_off_by_sys);
    } else {
      AtmNotifyManager.showKickOffNotification();
    }
    // 退出登录
    AtmContext.getServiceManager().reconnect();
    // The disconnect type is stored after the reconnect request and before FORCE_DISCONNECT is
    // dispatched.
    AtmModel.getAccountStatus().setDisconnectType(type);
    // 发送强制下线的消息
    AppChannel.getInstance().dispatchEvent(AppEvents.FORCE_DISCONNECT);
  }

  @Override
  public void onBegin(){
    AtmModel.getAccount();
  }

  // 登出
  @Override
  public void onEnd(){
    // LOGOUT is dispatched before resetLoginState clears the logged-in flag.
    synchronized (lock){
      Logger.info(TAG, "logout");
      // 发送退出消息
      AppChannel.getInstance().dispatchEvent(AppEvents.LOGOUT);

      resetLoginState();
      // 需要显示登出提示
      if (!skipLogoutNotice) {
        // 发送退出登陆的消息(本地接收)
        AtmContext.getInstance().broadcast(new Intent("logout"));

        // The login page is opened only when the app is in the foreground and has a top activity,
        // and it is opened through the main thread.
        AtmBaseActivity current = AtmContext.getInstance().getTopActivity();
        if ((current != null) && (!AppRuntime.isAppInBackground())) {
          // 跳转登陆页
          mainHandler.post(new ActivityFinishRunnable(this, current));
        }
      }
    }
  }

  @Override
  public void onByte(byte opType){
  }

  // (appId,deviceType,status)
  @Override
  public void onIntTriple(int protocol, int device, int status){
    // 其他登录端
    Logger.info(TAG, "onOtherPlatformLoginStateChange,appId=" + protocol + ",devType=" + device
          + ",status=" + status);
    // Only appId 6 with device type 0 updates the other-platform flag. Status 0 sets it offline,
    // and any other value sets it online.
    if (protocol == 6 && device == 0) {
      AccountStatus chatService = AtmModel.getAccountStatus();
      if (status == 0) {
        chatService.setOtherPlatformOnline(false);
      } else {
        chatService.setOtherPlatformOnline(true);
      }
    }
  }

  // 用户重登陆成功
  @Override
  public void onDone(){
    // Unlike onStringPair, this path expects an account to exist and skips session setup and the
    // online-status timer. Events follow outside the lock, as in onStringPair.
    synchronized (lock){
      Logger.info(TAG, "reLoginSuccess");
      AccountContext user = AtmModel.getAccount();

      AccountStatus s = AtmModel.getAccountStatus();
      s.setUserId(user.getFormattedId());
      refreshLoginState();
      if (callback != null) {
        callback.onLoginSuccess(userId, nickName);
      }
    }
    // 更新总的未读数
    AtmModel.setUnreadCount(AtmConversationDataManager
        .getTotalUnreadCount());
    // 发送登陆成功消息到会话更新
    AppChannel.getInstance().dispatchEvent(AppEvents.LOGIN_SUCCESS);
    // 发送未读数更新消息
    AppChannel.getInstance().dispatchEventWithData(AppEvents.UNREAD_COUNT,
        AtmModel.getUnreadCount());
  }

  @Override
  public void onString(String server){
    Logger.info(TAG, "onServerAddressNotify,svrs=" + server);
    // The server string is saved as the last login IP exactly as received.
    AtmUtil.getInstance().saveLastLoginIp(server);
  }

  // 初始化登陆信息
  private void refreshLoginState() {
    // 1. 标记已经登陆
    AtmModel.getAccountStatus().setLoggedIn(true);
    // 2. 存储ATM在线状态到全局变量
    AtmUtil.getInstance().saveAtmOnlineState(true);
    // 3. 刷新联系人数据
    AtmContext.getServiceManager().syncContacts(false, null);
    // 4. 刷新通知栏
    AtmNotifyManager.getInstance().refreshNotification();
    // 5. 拉取自己的主页信息
    AtmContext.getServiceManager().refreshAccountProfile();

    // 6. 清空正在同步中的联系人
    AtmContext.getServiceManager().clearSyncedKeys();
  }

  // 重置登陆信息
  private void resetLoginState() {
    // 1. 标记已经不再登陆
    AtmModel.getAccountStatus().setLoggedIn(false);
    // 2. 取消通知栏展示
    AtmNotifyManager.cancelNotification();
    // 3. 持久化ATM登陆状态
    if (!skipNextLoginState) {
      // By default the offline state is persisted. With skipNextLoginState set, the stored state
      // is kept for this logout.
      AtmUtil.getInstance().saveAtmOnlineState(false);
    } else {
      // Clearing the flag here limits the skip to a single logout.
      skipNextLoginState = false;
    }
  }
}
