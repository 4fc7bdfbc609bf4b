/*
 * Handles the fingerprint validation result broadcast for a FlybirdWindowController. It acts only
 * while the controller reports fingerprint as active, except for result 113. Result 100 packs the
 * returned extras into JSON, merges them with params, submits them under scene, and finishes
 * validation. Result 102 ends validation with status 0009, and 121 is ignored. Every other result
 * goes through the shared retry counter: below 2 it shows the failure, counts it, and re-runs
 * HardwarePayUtil with payData; at 2 or more it falls back with status 0004 and finishes.
 */
package com.alipay.android.app.flybird.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.android.app.flybird.ui.event.FlybirdActionType;
import com.alipay.android.app.hardwarepay.HardwarePayUtil;
import com.alipay.android.app.json.JSONObject;

import pnf.this_.object.does.not.Exist;

import unnamed.FlybirdWindowController;
import unnamed.JsonUtil;
import unnamed.LogUtil;
import unnamed.ResourceLookup;

public class FlybirdWindowManager$14 extends BroadcastReceiver
{
  final FlybirdWindowController controller;
  final String scene;
  final JSONObject params;
  final String payData;
  final boolean canFallback;

  public FlybirdWindowManager$14(FlybirdWindowController paramFlybirdWindowController, String paramString1, JSONObject paramJSONObject, String paramString2, boolean paramBoolean)
  {
    this.controller = paramFlybirdWindowController;
    this.scene = paramString1;
    this.params = paramJSONObject;
    this.payData = paramString2;
    this.canFallback = paramBoolean;
  }

  @Override
  public void onReceive(Context paramContext, Intent paramIntent)
  {
    Exist.b(Exist.a() ? 1 : 0);
    // A missing extra becomes 9999, which takes the default case and is treated as a failed
    // attempt.
    int i = paramIntent.getIntExtra("result", 9999);
    LogUtil.print("指纹校验广播结果:" + i);
    // Result 113 is let through even when fingerprint is inactive, so it can force the fallback.
    if ((FlybirdWindowController.isFingerprintActive(this.controller)) || (i == 113))
    {
      JSONObject localJSONObject = new JSONObject();
      // maxretrytime is always the string "1" and is sent with every submission.
      localJSONObject.put("maxretrytime", String.valueOf(1));
      switch (i)
      {
      case 100:
      {
        String str1 = paramIntent.getStringExtra("data");
        String str2 = String.valueOf(paramIntent.getIntExtra("vendor", 0));
        String str3 = String.valueOf(paramIntent.getIntExtra("protocolVersion", 0));
        String str4 = String.valueOf(paramIntent.getIntExtra("protocolType", 0));
        String str5 = paramIntent.getStringExtra("deviceId");
        localJSONObject.put("fingerpwd", str1);
        localJSONObject.put("forcePwd", "false");
        localJSONObject.put("vendor", str2);
        localJSONObject.put("protocolVersion", str3);
        localJSONObject.put("protocolType", str4);
        localJSONObject.put("deviceId", str5);
        this.controller.notifyAction("fp", FlybirdActionType.Type.Bncb, "('status=0003')");
        if (FlybirdWindowController.getValidateDialog(this.controller) != null)
        {
          FlybirdWindowController.getValidateDialog(this.controller).updateMsg(paramContext.getString(ResourceLookup.getStringId("flybird_fp_val_ok")), 0, -16777216);
          FlybirdWindowController.getValidateDialog(this.controller).setValidateResult(true);
          FlybirdWindowController.getValidateDialog(this.controller).dismiss(1000);
          FlybirdWindowController.setValidateDialog(this.controller, null);
        }
        else if (FlybirdWindowController.getFlybirdWindow(this.controller) != null)
        {
          FlybirdWindowController.getFlybirdWindow(this.controller).onValidateSucceeded();
        }
        // JsonUtil.merge combines the fingerprint fields with params, and this receiver is passed
        // along with the submission.
        this.controller.submitResult(this.scene, JsonUtil.merge(localJSONObject, this.params), this);
        this.controller.finishValidation();
        return;
      }
      case 102:
        // Checked again because a 113-free entry is already active, but only active sessions
        // report 0009.
        if (FlybirdWindowController.isFingerprintActive(this.controller))
        {
          if (FlybirdWindowController.getFlybirdWindow(this.controller) != null)
            FlybirdWindowController.getFlybirdWindow(this.controller).onValidateFailed();
          this.controller.notifyAction("fp", FlybirdActionType.Type.Bncb, "('status=0009')");
          this.controller.finishValidation();
        }
        return;
      case 113:
        // exhausts the retries so the failure handling below switches to password payment
        FlybirdWindowController.setRetryCount(this.controller, 3);
        break;
      case 121:
        return;
      default:
        break;
      }
      // If the counter starts at 0, the first two ordinary failures retry (0→1, 1→2) and the third
      // reaches this fallback; 113 sets 3, so it falls back at once.
      if (FlybirdWindowController.getRetryCount(this.controller) >= 2)
      {
        if (FlybirdWindowController.getValidateDialog(this.controller) != null)
        {
          FlybirdWindowController.getValidateDialog(this.controller).showAnimation();
          // The message adds the fallback-to-password text and the code, for example "[101]".
          FlybirdWindowController.getValidateDialog(this.controller).updateMsg(paramContext.getString(ResourceLookup.getStringId("flybird_fp_val_failed")) + "转密码支付" + "[" + i + "]", 0, -65536);
          FlybirdWindowController.getValidateDialog(this.controller).dismiss(600);
          FlybirdWindowController.setValidateDialog(this.controller, null);
        }
        if (FlybirdWindowController.getFlybirdWindow(this.controller) != null)
          FlybirdWindowController.getFlybirdWindow(this.controller).onValidateFailed();
        this.controller.notifyAction("fp", FlybirdActionType.Type.Bncb, "('status=0004')");
        this.controller.finishValidation();
      }
      else
      {
        if (FlybirdWindowController.getValidateDialog(this.controller) != null)
        {
          FlybirdWindowController.getValidateDialog(this.controller).showAnimation();
          FlybirdWindowController.getValidateDialog(this.controller).updateMsg(paramContext.getString(ResourceLookup.getStringId("flybird_fp_val_failed")) + "[" + i + "]", 0, -65536);
        }
        // The count goes up before the retry is started, so the next broadcast sees the new value.
        FlybirdWindowController.increaseRetryCount(this.controller);
        HardwarePayUtil.getInstance().execute(paramContext, 1, this.payData);
        // When there is no dialog and canFallback is false, the UI is told of the failure through
        // status 0005 while the retry runs.
        if ((FlybirdWindowController.getValidateDialog(this.controller) == null) && (!this.canFallback))
          this.controller.notifyAction("fp", FlybirdActionType.Type.Bncb, "('status=0005')");
      }
    }
  }
}
