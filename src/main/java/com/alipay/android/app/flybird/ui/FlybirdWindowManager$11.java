/*
 * Handles the broadcast that carries the bracelet authentication result for a
 * FlybirdWindowController, then unregisters itself from LocalBroadcastManager once a result is
 * decided. The "result" extra is parsed as JSON and only the bracelet_authenticate_result action
 * is acted on. A result value of 100 counts as success, and anything else as failure. On failure
 * it marks the dialog red, tells the window, sends Bncb status 0005, and stops. On success it
 * updates the dialog or the window, then posts a PluginEvent (type 11, code 2003) carrying the
 * returned data, merged with extraJson when one was given.
 */
package com.alipay.android.app.flybird.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.alipay.android.app.flybird.ui.event.FlybirdActionType;
import com.alipay.android.app.json.JSONObject;

import pnf.this_.object.does.not.Exist;

import unnamed.EventDispatcher;
import unnamed.PluginEvent;
import unnamed.FlybirdWindowController;
import unnamed.JsonUtil;
import unnamed.LogUtil;
import unnamed.ResourceLookup;

public class FlybirdWindowManager$11 extends BroadcastReceiver
{
  final FlybirdWindowController controller;
  /**
   * Only index 1 (event name) and index 3 (data key) are read, so the array needs at least four
   * entries.
   */
  final String[] keys;
  final JSONObject extraJson;

  public FlybirdWindowManager$11(FlybirdWindowController paramFlybirdWindowController, String[] paramArrayOfString, JSONObject paramJSONObject)
  {
    this.controller = paramFlybirdWindowController;
    this.keys = paramArrayOfString;
    this.extraJson = paramJSONObject;
  }

  @Override
  public void onReceive(Context paramContext, Intent paramIntent)
  {
    Exist.b(Exist.a() ? 1 : 0);
    // Records whether a dialog existed on arrival, because the success branch clears the dialog
    // before the later check.
    boolean bool = false;
    if (FlybirdWindowController.getValidateDialog(this.controller) != null)
      bool = true;
    String str1 = paramIntent.getAction();
    // The JSON is parsed before the action check; for another action the method returns without
    // unregistering, so the receiver keeps listening.
    JSONObject localJSONObject1 = new JSONObject(paramIntent.getStringExtra("result"));
    if (!TextUtils.equals(str1, "bracelet_authenticate_result"))
      return;
    int j = localJSONObject1.optInt("result");
    LogUtil.print("手环校验广播结果:" + j);
    // any result other than 100 means the bracelet check failed
    if (j != 100)
    {
      if (FlybirdWindowController.getValidateDialog(this.controller) != null)
      {
        FlybirdWindowController.getValidateDialog(this.controller).showAnimation();
        // -65536 is opaque red in ARGB; the failing code is appended, for example "[101]".
        FlybirdWindowController.getValidateDialog(this.controller).updateMsg(paramContext.getString(ResourceLookup.getStringId("flybird_bl_val_failed")) + "[" + j + "]", 0, -65536);
        FlybirdWindowController.getValidateDialog(this.controller).dismiss(1000);
        // Clearing the controller's dialog reference stops later code from touching a dialog
        // already scheduled to dismiss.
        FlybirdWindowController.setValidateDialog(this.controller, null);
      }
      if (FlybirdWindowController.getFlybirdWindow(this.controller) != null)
        FlybirdWindowController.getFlybirdWindow(this.controller).onValidateFailed();
      this.controller.notifyAction("bl", FlybirdActionType.Type.Bncb, "('status=0005')");
      LocalBroadcastManager.getInstance(FlybirdWindowController.getContext(this.controller)).unregisterReceiver(this);
      return;
    }
    // On success, either the dialog path runs or the window callback plus status 0003 runs, never
    // both.
    if (FlybirdWindowController.getValidateDialog(this.controller) != null)
    {
      FlybirdWindowController.getValidateDialog(this.controller).updateMsg("手环校验成功", 0, -16777216);
      FlybirdWindowController.getValidateDialog(this.controller).setValidateResult(true);
      FlybirdWindowController.getValidateDialog(this.controller).dismiss(1200);
      FlybirdWindowController.setValidateDialog(this.controller, null);
    }
    else
    {
      if (FlybirdWindowController.getFlybirdWindow(this.controller) != null)
        FlybirdWindowController.getFlybirdWindow(this.controller).onValidateSucceeded();
      this.controller.notifyAction("bl", FlybirdActionType.Type.Bncb, "('status=0003')");
    }
    // Shown only when a dialog was present at arrival (bool), so the window also gets the OK text
    // in that case.
    if ((FlybirdWindowController.getFlybirdWindow(this.controller) != null) && (bool))
      FlybirdWindowController.getFlybirdWindow(this.controller).showMessages(new String[] { FlybirdWindowController.getContext(this.controller).getString(ResourceLookup.getStringId("flybird_bl_val_ok")) });
    JSONObject localJSONObject2 = new JSONObject();
    localJSONObject2.put(this.keys[3], localJSONObject1.optString("data"));
    JSONObject localJSONObject3 = new JSONObject();
    localJSONObject3.put("name", this.keys[1]);
    PluginEvent localPluginEvent = new PluginEvent();
    localPluginEvent.bizId = FlybirdWindowController.getBizId(this.controller);
    String str2;
    if (this.extraJson != null)
    {
      // Fields from extraJson are merged into the data object, and the merged JSON becomes the
      // first argument.
      JSONObject localJSONObject4 = JsonUtil.merge(localJSONObject2, this.extraJson);
      str2 = localJSONObject4.toString();
    }
    else
    {
      str2 = localJSONObject2.toString();
    }
    // args[0] carries the data payload and args[1] carries the name object.
    String[] arrayOfString = new String[2];
    arrayOfString[0] = str2;
    arrayOfString[1] = localJSONObject3.toString();
    localPluginEvent.args = arrayOfString;
    localPluginEvent.type = 11;
    localPluginEvent.code = 2003;
    EventDispatcher.getInstance().post(localPluginEvent);
    // Unregistering after success as well as failure makes the receiver handle at most one
    // decisive result.
    LocalBroadcastManager.getInstance(FlybirdWindowController.getContext(this.controller)).unregisterReceiver(this);
  }
}
