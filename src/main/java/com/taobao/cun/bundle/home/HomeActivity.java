/*
 * Main screen hosting up to four tabbed fragments defined by the tab service in
 * HomeRuntimeContext. onCreate builds the tab host, selects a tab and optional route from the
 * launch intent, subscribes to account, home and badge messages, then schedules an update check, a
 * red-packet action and a scheme route; onNewIntent repeats the intent handling. A configured
 * app-switch notice replaces the update check. onDestroy clears tabs, drops subscriptions and the
 * pending update task, and resets the ApiService flag.
 */
package com.taobao.cun.bundle.home;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.cun.CunAppContext;
import com.taobao.cun.ICunAppFragmentBaseTab;
import com.taobao.cun.bundle.account.cunmin.AccountMessage;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.common.ExitMessage;
import com.taobao.cun.bundle.foundation.configcenter.ConfigCenterService;
import com.taobao.cun.bundle.foundation.network.ApiService;
import com.taobao.cun.bundle.foundation.trace.AppMonitorHelper;
import com.taobao.cun.bundle.framework.Message;
import com.taobao.cun.bundle.framework.MessageReceiver;
import com.taobao.cun.bundle.profile.PersonalProxy;
import com.taobao.cun.bundle.push.PushService;
import com.taobao.cun.bundle.update.CheckUpdateService;
import com.taobao.cun.ui.GuideController;
import com.taobao.cun.ui.TabButton;
import com.taobao.cun.ui.TabHost;
import com.taobao.cun.ui.UIHelper;
import com.taobao.cun.util.IntentUtil;
import com.taobao.cun.util.Logger;
import com.taobao.cun.util.StringUtil;

import java.util.List;

public class HomeActivity extends FragmentActivity implements ICunAppFragmentBaseTab {

  private final Handler handler = new Handler();
  private Runnable checkUpdateRunnable;

  private static final String EXTRA_TAB_INDEX = "tabIndex";

  private static final String EXTRA_ROUTE_URL = "routeURL";

  private TabHost tabHost;

  private ViewGroup radioGroup;

  private MessageReceiver<AccountMessage> loginMsgReceiver;
  private MessageReceiver<HomeTabMessage> tabMsgReceiver;
  private MessageReceiver<HomeMessage> homeMsgReceiver;

  /**
   * The tab index is stored as an int extra; the route URL is added only when it has
   * non-whitespace text.
   */
  static Intent getIntent(Context context, int tabIndex, String routeURL) {
    Intent intent = new Intent(context, HomeActivity.class);
    intent.putExtra(EXTRA_TAB_INDEX, tabIndex);
    if (StringUtil.containsNonWhitespace(routeURL)) {
      intent.putExtra(EXTRA_ROUTE_URL, routeURL);
    }
    return intent;
  }

  static Intent getIntent(Context context) {
    return new Intent(context, HomeActivity.class);
  }

  @Override
  protected void onPause() {
    super.onPause();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getWindow().setBackgroundDrawable(null);

    // Enabled here and disabled in onDestroy, so the flag spans this activity's lifetime.
    BundlePlatform.getService(ApiService.class).setAntiAttackEnabled(true);

    AppMonitorHelper.markPageStart("HOME_PAGE");
    setContentView(R.layout.home_activity_main);

    // Child i of radioGroup is the TabButton for tab i; initTabs, switchTabToIndex and
    // showTabBadge rely on this.
    radioGroup = (ViewGroup) this.findViewById(R.id.main_radio);

    tabHost = new TabHost();
    tabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
    // Tabs must exist before directTabIndexAndRouteIfNecessary switches to one.
    initTabs();
    directTabIndexAndRouteIfNecessary(getIntent());
    registerMsgReceiver();
    checkUpdate();
    doAction();
    doSchemeRoute();
    initGuideController();
  }

  private void initGuideController() {
    // Casts children 1 and 3, so the layout must hold at least four TabButtons.
    GuideController.getInstance().addGuide(((TabButton) radioGroup.getChildAt(1)).getImageView(),
        "guide_home_services", R.string.guide_service_center,
        R.drawable.guide_icon_service_center);
    GuideController.getInstance().addGuide(((TabButton) radioGroup.getChildAt(3)).getImageView(),
        "guide_home_profile", R.string.guide_person_center,
        R.drawable.guide_icon_profile);
  }

  private void checkUpdate() {
    // True means a switch notice was handled, and the update check is then skipped.
    boolean ret = checkAppSwitchInfo();
    //更新检查
    if (!ret) {
      checkUpdateRunnable = new Runnable() {
        @Override
        public void run() {
          BundlePlatform.getService(CheckUpdateService.class).checkUpdate(HomeActivity.this, false,
              null);
        }
      };
      // Delayed one second; the runnable is kept so onDestroy can remove it if the activity ends
      // first.
      handler.postDelayed(checkUpdateRunnable, 1000);
    }
  }

  private boolean checkAppSwitchInfo() {
    final String appSwitchToTaobao = BundlePlatform.getService(ConfigCenterService.class)
        .getConfig("app_switch_to_taobao", "");
    // An empty or whitespace-only config means no notice, and the method returns false.
    boolean ret = StringUtil.containsNonWhitespace(appSwitchToTaobao);

    try {
      if (ret) {
        // A parse or field error lands in the catch and the method returns false, so the normal
        // update check runs.
        JSONObject obj = JSON.parseObject(appSwitchToTaobao);
        String title = obj.getString("title");
        String info = obj.getString("info");
        final String detailUrl = obj.getString("detailUrl");
        final String downloadUrl = obj.getString("downloadUrl");
        final boolean switchTaobao = Boolean.valueOf(obj.getString("switch_taobao_autologin"));
        final boolean force = Boolean.parseBoolean(obj.getString("force"));

        // With a title or info a dialog is shown; with neither, the detail URL is routed to
        // directly.
        if (StringUtil.containsNonWhitespace(info) || StringUtil.containsNonWhitespace(title)) {
          String buttonTitle = null;
          View.OnClickListener negativeListener = null;
          // The second button launches the other app when allowed and possible, else offers the
          // download URL if set, else stays absent with a null title and listener.
          if (switchTaobao && TaobaoLauncher.canLaunchTaobao()) {
            buttonTitle = "打开手机淘宝";
            negativeListener = new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                TaobaoLauncher.launch();
                finish();
              }
            };
          } else if (StringUtil.containsNonWhitespace(downloadUrl)) {
            buttonTitle = "下载手机淘宝";
            negativeListener = new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                BundlePlatform.route(HomeActivity.this, downloadUrl);
              }
            };
          }

          Dialog dialog = UIHelper.showCustomerDialog(this, title, info, "查看详情",
              new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                  BundlePlatform.route(HomeActivity.this, detailUrl);
                  if (force) {
                    finish();
                  }
                }
              }, null, null, buttonTitle, negativeListener, new DialogInterface.OnCancelListener() {
            // For a forced notice, cancelling closes this screen and sends an exit message;
            // otherwise cancel only closes the dialog.
            @Override
            public void onCancel(DialogInterface dialog) {
              if (force) {
                finish();
                BundlePlatform.sendMessage(new ExitMessage("exit_process"));
              }
            }
          });
          // A forced notice cannot be dismissed by touching outside.
          dialog.setCanceledOnTouchOutside(!force);
        } else {
          BundlePlatform.route(this, detailUrl);
          if (force) {
            finish();
          }
        }
        // Reached from both branches, so any parseable non-empty config counts as handled.
        return true;
      }
    } catch (Exception e) {
      // 配置解析失败时按无切换信息处理
    }
    return false;
  }

  @Override
  protected void onNewIntent(Intent intent) {
    // The tab switch uses the new intent directly, while doAction and doSchemeRoute read
    // getIntent() and so need setIntent first.
    directTabIndexAndRouteIfNecessary(intent);
    super.onNewIntent(intent);
    setIntent(intent);
    doAction();
    doSchemeRoute();

    sendNotificationTrack(intent);
  }

  /**
   * 通知点击注册
   */
  private void sendNotificationTrack(Intent intent){
    // Only intents with from_push true report their message_id, which is null when absent.
    boolean fromNotification = IntentUtil.getBooleanExtra(intent,"from_push",false);
    if (fromNotification) {
      String messageId = IntentUtil.getStringExtra(intent,"message_id",null);
      BundlePlatform.getService(PushService.class).registerToken(messageId);
    }
  }

  private void doAction() {
    Intent intent = getIntent();
    if (intent != null) {
      // A missing _from is null and simply fails the equals check below.
      String fromSource = IntentUtil.getStringExtra(intent, "_from", null);
      if ("REDPACKET".equals(fromSource)) {
        BundlePlatform.getService(PersonalProxy.class).open(this);
      }
    }
  }

  @Override
  protected void onDestroy() {
    if (tabHost != null) {
      tabHost.clearAllTabs();
    }
    super.onDestroy();
    unregisterMsgReceiver();
    handler.removeCallbacks(checkUpdateRunnable);

    BundlePlatform.getService(ApiService.class).setAntiAttackEnabled(false);
  }

  private void initTabs() {
    if (HomeRuntimeContext.getTabService() == null) {
      return;
    }
    List<HomeTabServiceImpl.TabInfo> homeTabs = HomeRuntimeContext.getTabService().getTabs();
    // At most four tabs are added; a null entry stops setup, leaving later buttons unconfigured.
    for (int i = 0; i < 4 && i < homeTabs.size(); i++) {
      final HomeTabServiceImpl.TabInfo tabInfo = homeTabs.get(i);
      if (tabInfo == null) {
        return;
      }
      tabHost.addTab(tabInfo.tabId, tabInfo.fragmentClass, tabInfo.requireLogin, tabInfo.data);
      // A final copy per iteration lets each listener act on its own tab.
      final int index = i;
      final TabButton tabButton = (TabButton) radioGroup.getChildAt(i);
        tabButton.setImageResource(tabInfo.iconId);
        tabButton.setText(tabInfo.labelId);
        tabButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          switchTabToIndex(index, null);
          // The message carries the badge number and visibility as they are at click time.
          BundlePlatform.sendMessage(new HomeTabSingleClickMessage(index, tabButton.getNumber(), tabButton.isShowBadge()));
        }
      });
        tabButton.setOnLongClickListener(new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View view) {
          BundlePlatform.sendMessage(new HomeTabLongClickMessage(index, tabButton.getNumber(), tabButton.isShowBadge()));
          // Returning true consumes the long press so no click follows.
          return true;
        }
      });
    }
  }

  private void directTabIndexAndRouteIfNecessary(Intent intent) {
    // getTabIndex falls back to the current tab, so a plain intent re-selects it; tab selection
    // happens before any routeURL is opened.
    int tabIndex = getTabIndex(intent);
    if (tabIndex >= 0) {
      switchTabToIndex(tabIndex, intent);
    }
    String routeURL = IntentUtil.getStringExtra(intent, EXTRA_ROUTE_URL, null);
    if (StringUtil.containsNonWhitespace(routeURL)) {
      BundlePlatform.route(this, routeURL);
    }
  }

  private int getTabIndex(Intent intent) {
    String strTabIndex = IntentUtil.getStringExtra(intent, EXTRA_TAB_INDEX, null);
    int tabIndex = StringUtil.parseIntOrDefault(strTabIndex, -1);
    // A string extra "2" yields 2 directly; otherwise the int extra is read, defaulting to the
    // current tab, or 0 if tabHost is not yet built.
    if (tabIndex == -1) {// 字符串形式的下标无效时, 改用整型参数, 默认为当前tab
      int currentIndex = 0;
      if (null != tabHost) {
        currentIndex = tabHost.getCurrentIndex();
      }
      tabIndex = currentIndex;
      try {
        tabIndex = IntentUtil.getIntExtra(intent, EXTRA_TAB_INDEX, currentIndex);
      } catch (Exception ex) {
        Logger.logError("HomeActivity", "index abnormal");
      }
    }
    return tabIndex;
  }

  private void switchTabToIndex(int index, Intent intent) {
    int buttonCount = radioGroup.getChildCount();
    // Out-of-range indexes fall back to tab 0, e.g. 7 with four buttons selects 0.
    if (index < 0 || index >= buttonCount) {
      index = 0;
    }
    if (tabHost.getCurrentIndex() != index) {//切换tab时关闭弹层
      // Only an actual tab change dismisses the pop layer.
      BundlePlatform.route(this, "poplayer/dismiss");
    }
    tabHost.setCurrentTab(index, intent);
    // Every button is updated so exactly one is checked.
    for (int i = 0; i < buttonCount; i++) {
      TabButton tabButton = (TabButton) radioGroup.getChildAt(i);
      if (i == index) {
        tabButton.setChecked(true);
      } else {
        tabButton.setChecked(false);
      }
    }
  }

  private void registerMsgReceiver() {
    if (loginMsgReceiver == null) {
      // Receivers are created once and reused, so unregisterMsgReceiver removes the same objects
      // that were registered.
      loginMsgReceiver = new MessageReceiver() {
        @Override
        public void onMessage(Message message) {
          handleAccountMessage((AccountMessage) message);
        }

        public void handleAccountMessage(AccountMessage message) {
          switch (message.getStatus()) {
            // For status 2 or 0, a current tab with retainInstance set sends the user back to tab
            // 0.
            case 2:
            case 0:
              TabHost.TabInfo tabInfo = tabHost.getCurrentTabInfo();
              if (tabInfo != null) {//需要检测是否当前tab页需要登录
                if (tabInfo.retainInstance) {
                  switchTabToIndex(0, getIntent());
                }
              }
              break;
            default:
              break;
          }
        }
      };
    }
    BundlePlatform.registerReceiver(AccountMessage.class, loginMsgReceiver);

    if (homeMsgReceiver == null) {
      homeMsgReceiver = new MessageReceiver() {
        @Override
        public void onMessage(Message message) {
          handleHomeMessage((HomeMessage) message);
        }

        public void handleHomeMessage(HomeMessage message) {
          // Any HomeMessage closes this activity.
          finish();
        }
      };
    }
    BundlePlatform.registerReceiver(HomeMessage.class, homeMsgReceiver);

    if (tabMsgReceiver == null) {
      tabMsgReceiver = new MessageReceiver() {
        @Override
        public void onMessage(Message message) {
          handleTabMessage((HomeTabMessage) message);
        }

        public void handleTabMessage(HomeTabMessage message) {
          showTabBadge(message.getIndex(), message.isVisible(), message.getNumber());
        }
      };
    }
    BundlePlatform.registerReceiver(HomeTabMessage.class, tabMsgReceiver);
  }

  private void unregisterMsgReceiver() {
    BundlePlatform.unregisterReceiver(HomeTabMessage.class, tabMsgReceiver);
    BundlePlatform.unregisterReceiver(HomeMessage.class, homeMsgReceiver);
    BundlePlatform.unregisterReceiver(AccountMessage.class, loginMsgReceiver);
  }

  void showTabBadge(int index, boolean visible, int count) {
    int buttonCount = radioGroup.getChildCount();

    // Out-of-range indexes are ignored; when visible, a positive count shows a number, while zero
    // or less shows a plain badge.
    if (index < 0 || index >= buttonCount) {
      return;
    }
    TabButton tabButton = (TabButton) radioGroup.getChildAt(index);
    if (!visible) {
      tabButton.hideBadge();
    } else {
      if (count > 0) {
        tabButton.setNumber(count);
      } else {
        tabButton.showBadge();
      }
    }
  }

  private long mPressedTime = 0;

  @Override
  public void onBackPressed() {
    final long now = System.currentTimeMillis();
    // A first press, or one more than 1.5 s after the last, shows a hint and records the time; a
    // second press within 1.5 s moves the task to the back instead of finishing.
    if (now - mPressedTime > 1500) {
      Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
      mPressedTime = now;
    } else {
      moveTaskToBack(true);
    }
  }

  private void doSchemeRoute() {
    // Deferred 200 ms and reads getIntent() only when it runs.
    handler.postDelayed(new Runnable() {
      @Override
      public void run() {
        Uri data = null;
        try {
          data = getIntent().getData();
        } catch (Exception e) {
          Logger.logException(e);
        }
        if (data != null && StringUtil.equalsSafe(data.getScheme(), CunAppContext.getAppId())) {

          String routeURL = data.toString()
              .replaceFirst(CunAppContext.getAppId() + "://", "");
          BundlePlatform.route(HomeActivity.this, routeURL);
        }
      }
    }, 200);// 稍微延后执行
  }

  @Override
  public Fragment getCurrentTabFragment() {
    return tabHost.getCurrentTabInfo().fragment;
  }
}
