/*
 * Caller side of the gateway. It supplies the Android context and receives results on the success
 * or error channel, or on an event key for async requests.
 */
package com.taobao.wopc.core;

import android.content.Context;

public abstract interface WopcApiGatewayContext
{
  public abstract String getApiName();

  public abstract Context getContext();

  public abstract void sendError(WopcApiResult result);

  public abstract void sendSuccess(WopcApiResult result);

  public abstract void sendWithCallback(String eventKey, WopcApiResult result);
}
