/*
 * Reacts to fingerprint sensor status broadcasts for a FlybirdWindowController. A missing status
 * extra reads as 0 and is ignored. Status 2 marks the sensor ready, then either changes the dialog
 * text to "validating" or, when there is no dialog, sends Bncb status 0002. Statuses 100, 102, 103
 * and 113 are only logged. This receiver never unregisters itself.
 */
package com.alipay.android.app.flybird.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.android.app.flybird.ui.event.FlybirdActionType;

import pnf.this_.object.does.not.Exist;

import unnamed.FlybirdWindowController;
import unnamed.LogUtil;
import unnamed.ResourceLookup;

public class FlybirdWindowManager$13 extends BroadcastReceiver
{
  final FlybirdWindowController controller;

  public FlybirdWindowManager$13(FlybirdWindowController paramFlybirdWindowController)
  {
    this.controller = paramFlybirdWindowController;
  }

  @Override
  public void onReceive(Context paramContext, Intent paramIntent)
  {
    Exist.b(Exist.a() ? 1 : 0);
    int i = paramIntent.getIntExtra("com.alipay.security.mobile.alipayauthenticatorservice.broadcast.FINGERPRINTSENSOR_STATUS_VALUE", 0);
    LogUtil.printWithTag("msp", "指纹传感器状态变化 :" + i);
    switch (i)
    {
    default:
      return;
    case 2:
      FlybirdWindowController.setSensorReady(this.controller, true);
      if (FlybirdWindowController.getValidateDialog(this.controller) != null)
      {
        FlybirdWindowController.getValidateDialog(this.controller).updateMsg(paramContext.getString(ResourceLookup.getStringId("flybird_fp_validating")), 0, -16777216);
        return;
      }
      this.controller.notifyAction("fp", FlybirdActionType.Type.Bncb, "('status=0002')");
      return;
    case 100:
    case 102:
    case 103:
    case 113:
      LogUtil.printWithTag("msp", "指纹支付状态变化 :" + i);
      return;
    }
  }
}
