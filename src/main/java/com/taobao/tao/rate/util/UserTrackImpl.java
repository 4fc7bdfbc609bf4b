/*
 * Implements RateKit.IUserTrack with empty bodies, so every click report passed here is dropped.
 */
package com.taobao.tao.rate.util;

import com.taobao.tao.rate.kit.engine.RateKit;

public class UserTrackImpl
implements RateKit.IUserTrack
{
  public static void onControlClick(String controlName)
  {
  }

  public void onButtonClick(String buttonName)
  {
  }

  public void onButtonClick(String buttonName, String... args)
  {
  }
}
