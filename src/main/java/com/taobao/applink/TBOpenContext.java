/*
 * Holds the app-link session as static state shared with TBOpenActivity and the rest of the flow:
 * the parsed link parameters, the activity to finish, the messenger used to answer the calling
 * side, and user and permission data. handleUri parses the link into openParam, tags analytics
 * with it and registers one application-wide lifecycle callback that tracks the top activity,
 * shows or hides the floating layer, and closes the flow when another screen resumes. replySuccess
 * and replyFailure answer the caller through replyMessenger with message what 11802; closeActivity
 * and release undo the setup.
 */
package com.taobao.applink;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.pnf.dex2jar2;
import com.taobao.applink.action.DealApplinkUTMarkAction;
import com.taobao.applink.auth.TBOpenAuth;
import com.taobao.applink.data.TBOpenAppPermissionInfo;
import com.taobao.applink.data.TBOpenParam;
import com.taobao.applink.data.TBOpenUserInfo;
import com.taobao.applink.trade.TBOpenTradeTrack;
import com.taobao.applink.ui.TBFloatingLayer;
import com.taobao.cun.SplashActivity;
import com.taobao.login4android.api.Login;
import com.taobao.marketing.utils.StringUtil;
import com.taobao.statistic.TBS;
import com.taobao.tao.Globals;
import com.ut.mini.UTAnalytics;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class TBOpenContext
{
  /**
   * Activity that last handled a link; cleared when the flow closes.
   */
  public static Activity currentActivity;
  /**
   * Set once by handleUri and kept until release, so repeated links do not register duplicate
   * callbacks.
   */
  private static Application.ActivityLifecycleCallbacks lifecycleCallbacks = null;
  public static TBOpenAppPermissionInfo appPermissionInfo;
  public static TBOpenActivity tbOpenActivity;
  public static TBOpenParam openParam;
  /**
   * Messenger of the calling side; replySuccess drops it after sending, so a caller gets at most
   * one success answer.
   */
  public static Messenger replyMessenger;
  /**
   * Activity most recently started and not yet paused; null between a pause and the next start.
   */
  public static Activity topActivity;
  public static TBOpenUserInfo userInfo;

  /**
   * Finishes the flow activity if one is open and clears the activity and messenger references
   * without sending any reply.
   */
  public static void closeActivity()
  {
    if (tbOpenActivity != null)
    {
      tbOpenActivity.finish();
      tbOpenActivity = null;
    }
    currentActivity = null;
    clearMessenger();
  }

  public static void clearMessenger()
  {
    replyMessenger = null;
  }

  /**
   * Logs a gateway event with the parsed appkey, action, module, h5Url and the jump URI. Only
   * non-null values are put because Properties, being a Hashtable, throws on null; the URI is
   * added only when openParam exists. All failures are swallowed so tracking never interrupts
   * navigation.
   */
  public static void commitGatewayEvent(Uri uri)
  {
    try
    {
      Properties properties = new Properties();
      if (openParam != null)
      {
        if (openParam.appKey != null)
          properties.put("appkey", openParam.appKey);
        if (openParam.action != null)
          properties.put("action", openParam.action);
        if (openParam.module != null)
          properties.put("module", openParam.module);
        if (openParam.h5Url != null)
          properties.put("h5Url", openParam.h5Url);
        if (uri != null)
        {
          try
          {
            properties.put("jumpUrl", uri.toString());
          }
          catch (Throwable e)
          {
          }
        }
      }
      // The whole property map goes as a single string such as {action=auth, appkey=123} in the
      // event's argument array.
      TBS.Ext.commitEvent(1013, "applink_gateway", "", "", new String[] { properties.toString() });
    }
    catch (Throwable e)
    {
    }
  }

  /**
   * Copies each query parameter into a TBOpenParam field, each read in its own try so one failure
   * leaves the others set; a missing parameter leaves its field null. Some names differ: "v" fills
   * version, "backURL" fills backUrl, "TTID" fills ttid. For example a query of
   * appkey=123&action=auth sets appKey "123" and action "auth". Returns null only for a null URI.
   */
  private static TBOpenParam parseParam(Uri uri)
  {
    if (uri == null)
      return null;
    TBOpenParam param = new TBOpenParam();
    param.originalUrl = uri.toString();
    try
    {
      param.appKey = uri.getQueryParameter("appkey");
    }
    catch (Throwable e)
    {
    }
    try
    {
      param.packageName = uri.getQueryParameter("packageName");
    }
    catch (Throwable e)
    {
    }
    try
    {
      param.appName = uri.getQueryParameter("appName");
    }
    catch (Throwable e)
    {
    }
    try
    {
      param.version = uri.getQueryParameter("v");
    }
    catch (Throwable e)
    {
    }
    try
    {
      param.action = uri.getQueryParameter("action");
    }
    catch (Throwable e)
    {
    }
    try
    {
      param.module = uri.getQueryParameter("module");
    }
    catch (Throwable e)
    {
    }
    try
    {
      param.h5Url = uri.getQueryParameter("h5Url");
    }
    catch (Throwable e)
    {
    }
    try
    {
      param.backUrl = uri.getQueryParameter("backURL");
    }
    catch (Throwable e)
    {
    }
    try
    {
      param.source = uri.getQueryParameter("source");
    }
    catch (Throwable e)
    {
    }
    try
    {
      param.ttid = uri.getQueryParameter("TTID");
    }
    catch (Throwable e)
    {
    }
    try
    {
      param.utdid = uri.getQueryParameter("utdid");
    }
    catch (Throwable e)
    {
    }
    try
    {
      param.tag = uri.getQueryParameter("tag");
    }
    catch (Throwable e)
    {
    }
    try
    {
      // "params" carries a JSON object; invalid JSON is caught and leaves params unset.
      String params = uri.getQueryParameter("params");
      if (!TextUtils.isEmpty(params))
        param.params = StringUtil.convertJson(JSONObject.parseObject(params));
    }
    catch (Throwable e)
    {
    }
    return param;
  }

  /**
   * Undoes handleUri's registrations; clearing lifecycleCallbacks lets the next handleUri register
   * a fresh callback.
   */
  public static void release()
  {
    if (lifecycleCallbacks != null)
    {
      Globals.getApplication().unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
      lifecycleCallbacks = null;
    }
    DealApplinkUTMarkAction.getInstance().unregisterCallbacks();
  }

  /**
   * Sends result "false" if a messenger is set; unlike replySuccess it neither finishes the
   * activity nor clears the messenger.
   */
  public static void replyFailure()
  {
    try
    {
      if (replyMessenger != null)
      {
        Message message = Message.obtain(null, 11802);
        Bundle bundle = new Bundle();
        bundle.putString("result", "false");
        message.setData(bundle);
        replyMessenger.send(message);
      }
    }
    catch (Throwable e)
    {
      e.printStackTrace();
    }
  }

  /**
   * Does nothing unless the flow activity is still open. Sends result "true" with the user's nick
   * and an avatar URL built from the logged-in user id, or "false" when no user info is set. A
   * send failure is only printed; a failure building the message shows a toast. The activity is
   * finished and references cleared in every case.
   */
  public static void replySuccess()
  {
    if (tbOpenActivity != null)
    {
      try
      {
        Message message = Message.obtain(null, 11802);
        Bundle bundle = new Bundle();
        if (userInfo != null)
        {
          bundle.putString("result", "true");
          bundle.putString("mixedNick", userInfo.nick);
          bundle.putString("icon", "http://cdn.example/avatar/getAvatar.do?userId=" + Login.getUserId() + "&width=160&height=160&type=sns");
        }
        else
        {
          bundle.putString("result", "false");
        }
        message.setData(bundle);
        try
        {
          if (replyMessenger != null)
            replyMessenger.send(message);
        }
        catch (Throwable e)
        {
          e.printStackTrace();
        }
        // Dropped right after sending so a later reply cannot reach the same caller.
        replyMessenger = null;
      }
      catch (Exception e)
      {
        e.printStackTrace();
        Toast.makeText(Globals.getApplication().getApplicationContext(), "返回失败", Toast.LENGTH_LONG).show();
      }
      tbOpenActivity.finish();
      tbOpenActivity = null;
      currentActivity = null;
      clearMessenger();
    }
  }

  /**
   * Synchronized on the class together with handleUri, so the activity reference and parsed
   * parameters are set as one step.
   */
  public static synchronized void handleIntent(TBOpenActivity activity, Intent intent)
  {
    tbOpenActivity = activity;
    if ((intent != null) && (intent.getData() != null))
      handleUri(activity, intent.getData());
  }

  public static synchronized void handleUri(Activity activity, Uri uri)
  {
    currentActivity = activity;
    // openParam is replaced on every call; a null URI makes it null, which skips the page
    // properties but still registers the callbacks.
    openParam = parseParam(uri);
    if (openParam != null)
    {
      Map<String, String> properties = new HashMap<>();
      // A HashMap accepts the null values that absent parameters produce, unlike the Properties
      // used in commitGatewayEvent.
      properties.put("appkey", openParam.appKey);
      properties.put("action", openParam.action);
      properties.put("module", openParam.module);
      if (!TextUtils.isEmpty(openParam.h5Url))
        properties.put("h5Url", openParam.h5Url);
      properties.put("jumpUrl", uri.toString());
      UTAnalytics.getInstance().getDefaultTracker().updatePageProperties(activity, properties);
    }
    DealApplinkUTMarkAction.getInstance().registerCallbacks();
    // Only the first call registers the lifecycle callback; later calls reuse it.
    if (lifecycleCallbacks == null)
    {
      lifecycleCallbacks = new Application.ActivityLifecycleCallbacks()
      {
        @Override
        public void onActivityStopped(Activity activity)
        {
        }

        @Override
        public void onActivityStarted(Activity activity)
        {
          dex2jar2.mark(dex2jar2.isEnabled() ? 1 : 0);
          Log.i("tbopen", "onActivityStarted === " + String.valueOf(activity.getClass()));
          TBOpenTradeTrack.resetGuideIfEmpty();
          TBOpenContext.topActivity = activity;
          // Errors from the floating layer are logged so they do not break the started activity.
          try
          {
            // the floating layer is not shown on the applink, welcome and login pages
            if (TBFloatingLayer.enabled && activity.getClass() != TBOpenActivity.class && activity.getClass() != SplashActivity.class
                && !"UserLoginActivity".equals(activity.getClass().getSimpleName()))
              TBFloatingLayer.getInstance().show(activity);
          }
          catch (Throwable e)
          {
            Log.i("tbopen", e.toString());
          }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState)
        {
        }

        @Override
        public void onActivityResumed(Activity activity)
        {
          dex2jar2.mark(dex2jar2.isEnabled() ? 1 : 0);
          try
          {
            // Resuming any activity other than the flow's own ends the flow through closeActivity,
            // unless TBOpenAuth reports an authorization in progress, which keeps the flow open
            // during that step.
            if (activity.getClass() != TBOpenActivity.class && !TBOpenAuth.getInstance().authInProgress)
              TBOpenContext.closeActivity();
          }
          catch (Throwable e)
          {
            Log.i("tbopen", e.toString());
          }
        }

        @Override
        public void onActivityPaused(Activity activity)
        {
          dex2jar2.mark(dex2jar2.isEnabled() ? 1 : 0);
          // Cleared on pause so topActivity never names a screen that is no longer in front.
          TBOpenContext.topActivity = null;
          try
          {
            // Uses the same exclusions as onActivityStarted, so the layer is hidden only on the
            // screens where it was shown.
            if (TBFloatingLayer.enabled && activity.getClass() != TBOpenActivity.class
                && activity.getClass() != SplashActivity.class
                && !"UserLoginActivity".equals(activity.getClass().getSimpleName()))
              TBFloatingLayer.getInstance().hide();
          }
          catch (Throwable e)
          {
            Log.i("tbopen", e.toString());
          }
        }

        @Override
        public void onActivityDestroyed(Activity activity)
        {
          dex2jar2.mark(dex2jar2.isEnabled() ? 1 : 0);
          Log.i("tbopen", "onActivityDestroyed === " + String.valueOf(activity.getClass()));
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState)
        {
        }
      };
      Globals.getApplication().registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }
  }
}
