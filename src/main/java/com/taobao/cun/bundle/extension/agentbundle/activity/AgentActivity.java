/*
 * Runs a chain of prerequisite checks (account login, commission request, default address,
 * prepare-order request, Wangwang login), chosen from intent extras, before routing to a callback
 * or returning RESULT_OK to the caller. A check that cannot pass at once starts an asynchronous
 * step and returns false. The step's receiver or callback, or the next onResume, calls doJob,
 * which re-evaluates the whole chain from the start. hasCheckFlags records which checks were
 * already attempted, so a second failure finishes the activity instead of retrying. Asynchronous
 * successes clear their bit in needCheckFlags. logining and bindingAddress keep onResume from
 * re-running the chain while an external flow is pending.
 */
package com.taobao.cun.bundle.extension.agentbundle.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.View.OnClickListener;

import com.pnf.dex2jar0;
import com.pnf.dex2jar2;
import com.taobao.cun.CunAppActivitiesManager;
import com.taobao.cun.bundle.account.cunmin.AccountMessage;
import com.taobao.cun.bundle.account.cunmin.AccountProfile;
import com.taobao.cun.bundle.account.cunmin.AccountService;
import com.taobao.cun.bundle.agent.AgentMessage;
import com.taobao.cun.bundle.atm.AtmMessage;
import com.taobao.cun.bundle.atm.AtmProxy;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.extension.agentbundle.R;
import com.taobao.cun.bundle.foundation.account.CommonAccountService;
import com.taobao.cun.bundle.foundation.trace.TraceService;
import com.taobao.cun.bundle.framework.Message;
import com.taobao.cun.bundle.framework.MessageReceiver;
import com.taobao.cun.bundle.productdetail.ProductDetailProxy;
import com.taobao.cun.network.BaseProxy;
import com.taobao.cun.ui.UIHelper;
import com.taobao.cun.util.StringUtil;
import com.taobao.cun.util.UrlHelper;
import com.taobao.cun.util.WeakReferenceHandler;

public class AgentActivity extends FragmentActivity {

  /**
   * Intent extra keys; NO_PROGRESS is parsed as a boolean string, and ITEM_ID and CUN_ADDRESS_ID
   * as long strings.
   */
  public static final String ITEM_ID = "itemId";

  public static final String NO_PROGRESS = "noProgress";

  public static final String CUN_ADDRESS_ID = "cunAddressId";

  public static final String CHECK_LIST = "checkList";

  public static final String CALLBACK = "callback";

  /**
   * Bit flags combined in needCheckFlags and hasCheckFlags; the values are 1, 4, 8, 16 and 32.
   */
  public static final int FLAG_LOGIN = 1;

  public static final int FLAG_PROFILE_COMPLETE = 1 << 2;

  public static final int FLAG_WX = 1 << 3;

  public static final int FLAG_PREPARE_ORDER = 1 << 4;

  public static final int FLAG_COMMISSION = 1 << 5;

  /**
   * True while an account or Wangwang login started by this activity is pending; onResume does not
   * run the chain while it is set.
   */
  private boolean logining;

  private static final int GET_USER_INFO = 0;

  private ProgressDialog progress;

  private String callback;

  /**
   * Holds whether openProductDetail opened a screen after a failed prepare-order request; while
   * true, onResume does not re-run the chain.
   */
  private boolean bindingAddress;

  private MyHandler handler;

  private boolean noProgress;

  /**
   * Checks still required; asynchronous checks clear their bit once they succeed.
   */
  private int needCheckFlags;

  /**
   * Checks already attempted once; hitting such a check again while it still fails finishes the
   * activity.
   */
  private int hasCheckFlags;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    dex2jar0.b(dex2jar0.a() ? 1 : 0);
    super.onCreate(savedInstanceState);
    Intent intent = getIntent();
    // Without an intent there is nothing to check or route, so the activity closes immediately.
    if (intent == null) {
      finish();
      return;
    }

    init(intent);
    // Registered before the first onResume runs the chain, so the result of a login started by
    // checkLogin is received.
    BundlePlatform.registerReceiver(AccountMessage.class, loginReceiver);
    passSpm();
  }

  private void passSpm(){
    dex2jar0.b(dex2jar0.a() ? 1 : 0);
    // Appends the current page name as spm to the callback only when both are non-blank and the
    // callback has no non-blank spm parameter yet; this must run after init has read the callback.
    String spm = BundlePlatform.getService(TraceService.class).getPageName(this);
    if (StringUtil.containsNonWhitespace(spm)
        && StringUtil.containsNonWhitespace(callback)
        && StringUtil.isEmptyOrWhitespace(Uri.parse(callback).getQueryParameter("spm"))) {
      callback = UrlHelper.appendQueryParam(callback, "spm", spm);
    }
  }

  private void init(Intent intent) {
    handler = new MyHandler(this);
    noProgress = Boolean.parseBoolean(intent
        .getStringExtra(NO_PROGRESS));
    callback = intent.getStringExtra(CALLBACK);

    needCheckFlags = 0;
    // An http or https data URI with a host checks only login, and any CHECK_LIST extra is
    // ignored.
    if(isFromH5Page(intent)){
      needCheckFlags = FLAG_LOGIN;
    }else{
      String checkList = intent.getStringExtra(CHECK_LIST);
      // Uses substring matching, so "login,commission" sets 1 | 32 = 33.
      if (StringUtil.containsNonWhitespace(checkList)) {
        if (checkList.contains("login")) {
          needCheckFlags |= FLAG_LOGIN;
        }

        if (checkList.contains("complete")) {
          needCheckFlags |= FLAG_PROFILE_COMPLETE;
        }

        if (checkList.contains("wangwang")) {
          needCheckFlags |= FLAG_WX;
        }

        if (checkList.contains("prepareOrder")) {
          needCheckFlags |= FLAG_PREPARE_ORDER;
        }

        if (checkList.contains("commission")) {
          needCheckFlags |= FLAG_COMMISSION;
        }
      }
      // Login is always required, whether or not the list names it.
      needCheckFlags |= FLAG_LOGIN;
    }
  }

  private boolean isFromH5Page(Intent intent){
    dex2jar0.b(dex2jar0.a() ? 1 : 0);
    Uri uri = intent.getData();
    if(uri != null){
      String scheme = uri.getScheme();
      if("http".equals(scheme) || "https".equals(scheme)){
        return StringUtil.containsNonWhitespace(uri.getHost());
      }
    }
    return false;
  }

  /**
   * Registered only by checkWxService. A login-success status re-runs the chain; any other status
   * finishes. Both paths clear logining first.
   */
  private MessageReceiver<AtmMessage> atmReceiver = new MessageReceiver() {

    @Override
    public void onMessage(Message message) {
      onAtmMessage((AtmMessage) message);
    }

    public void onAtmMessage(AtmMessage atmMessage) {
      dex2jar2.b(dex2jar2.a() ? 1 : 0);
      logining = false;
      if (atmMessage.status == AtmMessage.STATUS_LOGIN_SUCCESS) {
        doJob();
        return;
      }

      finish();
    }
  };
  private void checkAndLaunchPage() {
    if (passCheckChain()) {
      launchPage();
    }
  }
  private MessageReceiver<AccountMessage> loginReceiver = new MessageReceiver() {

    @Override
    public void onMessage(Message message) {
      onAccountMessage((AccountMessage) message);
    }

    public void onAccountMessage(AccountMessage accountMessage) {
      dex2jar2.b(dex2jar2.a() ? 1 : 0);

      // Account messages that arrive after finishing are ignored.
      if (isFinishing()) {
        return;
      }

      // Statuses 0 and 2 close the activity, status 1 re-runs the chain, status 4 shows a spinner
      // whose cancel finishes, and other statuses are ignored.
      if (accountMessage.getStatus() == 2
              || accountMessage.getStatus() == 0) {
        closeProgress();
        finish();
        return;
      }

      if (accountMessage.getStatus() == 1) {
        doJob();
        return;
      }

      if (accountMessage.getStatus() == 4) {
        showProgress("获取用户信息...", new OnCancelListener() {
          @Override
          public void onCancel(DialogInterface dialog) {
            finish();
          }
        });
      }
    }
  };

  @Override
  protected void onResume() {
    super.onResume();
    // Runs the chain on the first resume and on every later return from another screen, unless a
    // login or address-binding flow is still pending.
    if (!logining && !bindingAddress) {
      doJob();
    }
  }

  private void doJob() {
    // Closes the spinner of the asynchronous step that just completed before the chain is
    // re-evaluated.
    closeProgress();
    checkAndLaunchPage();
  }

  private void closeProgress() {
    if (progress != null) {
      UIHelper.closeProgressDialog(progress);
      progress = null;
    }
  }

  private void showProgress(String message, OnCancelListener cancelListener) {
    // With noProgress set, no spinner is shown, so its cancel listener, which would cancel the
    // request and finish, is never attached.
    if (noProgress) {
      return;
    }
    closeProgress();
    progress = UIHelper.showProgressDialog(this, "", message, cancelListener);
  }

  private void launchPage() {
    dex2jar0.b(dex2jar0.a() ? 1 : 0);
    // A non-blank callback that does not start with "__onActivityResult" is routed from the
    // previous activity, or from this one if there is none, and then closed through finish(),
    // which reports RESULT_CANCELED.
    if (StringUtil.isEmptyOrWhitespace(callback) == false
            && callback.startsWith("__onActivityResult") == false) {
      Activity activity = CunAppActivitiesManager.getPreviousActivity();
      if (activity == null) {
        activity = this;
      }
      BundlePlatform.route(activity, callback);
      finish();
    } else {
      BundlePlatform.sendMessage(AgentMessage.checkOverMessage);
      setResult(Activity.RESULT_OK);
      // Calls super.finish directly because the overridden finish would replace RESULT_OK with
      // RESULT_CANCELED.
      super.finish();
    }
  }

  @Override
  public void finish() {
    // Every exit except the result branch of launchPage goes through here, so listeners always
    // receive checkOverMessage.
    BundlePlatform.sendMessage(AgentMessage.checkOverMessage);
    setResult(Activity.RESULT_CANCELED);
    super.finish();
  }

  private boolean passCheckChain() {
    dex2jar0.b(dex2jar0.a() ? 1 : 0);
    // Checks run in this fixed order and stop at the first false, so later checks start only after
    // earlier ones pass. A flag that is not needed counts as passed; with flags 33, for example,
    // only login and commission run.
    return checkLogin()
        && (!isNeedCheck(FLAG_COMMISSION) || checkCommission())
        && (!isNeedCheck(FLAG_PROFILE_COMPLETE) || checkProfileIsComplete())
        && (!isNeedCheck(FLAG_PREPARE_ORDER) || checkPrepareOrder())
        && (!isNeedCheck(FLAG_WX) || checkWxService());
  }

  private boolean checkLogin() {
    dex2jar0.b(dex2jar0.a() ? 1 : 0);
    // The login was already attempted and the session is still invalid, so the user did not log in
    // and the activity gives up.
    if (hasChecked(FLAG_LOGIN) && !BundlePlatform
        .getService(CommonAccountService.class).isSessionValid()) {
      finish();
      return false;
    }

    CommonAccountService service = BundlePlatform
        .getService(CommonAccountService.class);
    if (service.isSessionValid()) {
      return true;
    }

    if (hasChecked(FLAG_LOGIN)) {
      finish();
    } else {
      // Marks the check before starting the login, so the next pass after the login finishes
      // instead of prompting again.
      setCheckedFlag(FLAG_LOGIN);
      logining = true;
      service.login(null, true);
    }

    return false;
  }

  private boolean checkCommission() {
    dex2jar0.b(dex2jar0.a() ? 1 : 0);
    // Always returns false. Progress comes from the callback, which clears FLAG_COMMISSION so the
    // next pass skips this check.
    if (hasChecked(FLAG_COMMISSION)) {
      finish();
    } else {
      setCheckedFlag(FLAG_COMMISSION);
      final ProductDetailProxy proxy = BundlePlatform
          .getService(ProductDetailProxy.class);
      // A missing or unparseable item id becomes 0, which ends the activity without a request.
      long itemId = StringUtil.parseLongOrDefault(getIntent()
          .getStringExtra(ITEM_ID), 0);

      if (itemId == 0) {
        finish();
        return false;
      }

      final BaseProxy.Param request = (BaseProxy.Param) proxy
          .fetchProductDetailById(itemId,
              new ProductDetailProxy.Callback() {
                @Override
                public void onResult(Object res) {
                  dex2jar2.b(dex2jar2.a() ? 1 : 0);
                  BaseProxy.Param result = (BaseProxy.Param) res;
                  if (result.isSuccess()) {
                    needCheckFlags = needCheckFlags & ~FLAG_COMMISSION;
                    doJob();
                    return;
                  }

                  // Shows the server's retValue when it is non-blank, and the generic network
                  // error string otherwise.
                  UIHelper.showImageTextToast(
                      AgentActivity.this, R.drawable.toast_error,
                      StringUtil
                          .containsNonWhitespace(result
                              .getRetValue()) ? result
                          .getRetValue() : getString(R.string.exception_network));

                  finish();
                }
              });
      // Shown after the request is started; cancelling it cancels that request and finishes.
      showProgress(getString(R.string.send_commission_request),
          new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
              request.cancel();
              finish();
            }
          });
    }

    return false;
  }

  private boolean checkPrepareOrder() {
    dex2jar0.b(dex2jar0.a() ? 1 : 0);
    if (hasChecked(FLAG_PREPARE_ORDER)) {
      finish();
    } else {
      setCheckedFlag(FLAG_PREPARE_ORDER);
      final ProductDetailProxy proxy = BundlePlatform
          .getService(ProductDetailProxy.class);
      String itemId = getIntent().getStringExtra(ITEM_ID);
      String addressId = getIntent().getStringExtra(CUN_ADDRESS_ID);

      // Falls back to the id of the profile's default address; if that is also absent, parsing
      // below yields -1.
      if (addressId == null || addressId.trim().length() == 0) {
        AccountService accountService = BundlePlatform.getService(
            AccountService.class);
        AccountProfile profile = accountService.getUserProfile();
        if (profile != null && profile.defaultAddress != null) {
          addressId = profile.defaultAddress.id;
        }
      }

      if (!StringUtil.containsNonWhitespace(itemId)) {
        finish();
        return false;
      }

      final BaseProxy.Param request = (BaseProxy.Param) proxy
          .fetchProductDetail(StringUtil.parseLongOrDefault(itemId, -1),
              StringUtil.parseLongOrDefault(addressId, -1),
              new ProductDetailProxy.Callback() {
                @Override
                public void onResult(Object res) {
                  dex2jar2.b(dex2jar2.a() ? 1 : 0);
                  BaseProxy.Param result = (BaseProxy.Param) res;
                  // Cleared whatever the result, so the next pass never repeats this request.
                  needCheckFlags = needCheckFlags & ~FLAG_PREPARE_ORDER;
                  if (result.isSuccess()) {
                    doJob();
                    return;
                  }

                  // On failure the proxy may open the product detail screen; its return value
                  // keeps onResume from re-running the chain.
                  bindingAddress = proxy.openProductDetail(AgentActivity.this,
                      result, true);
                }
              });
      showProgress(getString(R.string.send_commission_request),
          new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
              request.cancel();
              finish();
            }
          });
    }

    return false;
  }

  private void showAddressBindingTip(String message, String positive) {
    dex2jar0.b(dex2jar0.a() ? 1 : 0);
    UIHelper.showCustomerDialog(this, message, "", positive,
        new OnClickListener() {
          @Override
          public void onClick(View v) {
            dex2jar2.b(dex2jar2.a() ? 1 : 0);
            // Confirming sends the user to address management and closes this activity. The cancel
            // button and dialog cancellation also close it.
            BundlePlatform.route(
                AgentActivity.this, "user/addressmanager");
            finish();
          }
        }, null, null, getString(R.string.cancel),
        new OnClickListener() {

          @Override
          public void onClick(View v) {
            finish();
          }
        }, new OnCancelListener() {
          @Override
          public void onCancel(DialogInterface dialog) {
            finish();
          }
        });
  }

  private boolean checkProfileIsComplete() {
    dex2jar0.b(dex2jar0.a() ? 1 : 0);
    AccountService accountService = BundlePlatform.getService(
        AccountService.class);
    AccountProfile profile = accountService.getUserProfile();
    // A null profile stalls the chain without marking the check or finishing, until something
    // calls doJob again.
    if (profile == null)
      return false;
    if (profile.defaultAddress == null) {
      // The first time no default address is found, the binding dialog is shown; if the address is
      // still missing on a later pass, the activity closes.
      if (hasChecked(FLAG_PROFILE_COMPLETE)) {
        finish();
      } else {
        setCheckedFlag(FLAG_PROFILE_COMPLETE);
        showAddressBindingTip(getString(R.string.please_set_address), getString(R.string.confirm));
      }
      return false;
    }
    return true;
  }

  private boolean checkWxService() {
    dex2jar0.b(dex2jar0.a() ? 1 : 0);
    AtmProxy wxProxy = BundlePlatform.getService(
        AtmProxy.class);
    if (!wxProxy.isLoggedIn()) {
      if (hasChecked(FLAG_WX)) {
        finish();
      } else {
        setCheckedFlag(FLAG_WX);
        // Registered only here, so atmReceiver hears only logins that this check started.
        BundlePlatform.registerReceiver(AtmMessage.class,
            atmReceiver);
        logining = true;
        showProgress("登陆旺旺聊天...", new OnCancelListener() {
          @Override
          public void onCancel(DialogInterface dialog) {
            finish();
          }
        });
        wxProxy.login();
      }

      return false;
    }

    return true;
  }

  @Override
  protected void onDestroy() {
    dex2jar0.b(dex2jar0.a() ? 1 : 0);
    super.onDestroy();
    // Drops the handler's reference so queued messages no longer reach this activity.
    handler.clearReference();
    BundlePlatform.unregisterReceiver(AtmMessage.class,
        atmReceiver);
    BundlePlatform.unregisterReceiver(AccountMessage.class,
        loginReceiver);

  }

  private boolean isNeedCheck(int flag) {
    // Bit test; for example, with needCheckFlags 33, isNeedCheck(FLAG_COMMISSION) is true and
    // isNeedCheck(FLAG_WX) is false.
    return (needCheckFlags & flag) != 0;
  }

  private boolean hasChecked(int flag) {
    return (hasCheckFlags & flag) != 0;
  }

  private void setCheckedFlag(int flag) {
    hasCheckFlags |= flag;
  }

  /**
   * Handler holding the activity weakly; a GET_USER_INFO message re-runs the chain when the
   * activity is still referenced.
   */
  static class MyHandler extends WeakReferenceHandler<AgentActivity> {

    public MyHandler(AgentActivity reference) {
      super(reference);
    }

    @Override
    protected void onMessage2(android.os.Message msg, AgentActivity reference) {
      if (reference == null) {
        return;
      }

      switch (msg.what) {

        case GET_USER_INFO:
          reference.doJob();
          break;
        default:
          break;
      }
    }
  }
}
