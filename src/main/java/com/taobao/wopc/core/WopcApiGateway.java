/*
 * Turns JSON requests into API calls and routes each outcome back to the caller's gateway context.
 * Plain API requests are parsed into a base parameter and handed to the handler registered in
 * WopcApiManager under the full API name. Auth requests go to WopcAuth with an AuthContext that
 * turns its callbacks into results. Config requests sync the session for apps the logged-in user
 * has authorized, and auth-list requests return the per-API grant map as JSON. sendSuccess and
 * sendError carry every reply, sending it to the event callback when the request is async.
 */
package com.taobao.wopc.core;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.pnf.dex2jar3;
import com.taobao.marketing.adapter.context.MarketingLogin;
import com.taobao.wopc.core.auth.WopcAuth;
import com.taobao.wopc.core.auth.WopcAuthContext;
import com.taobao.wopc.core.auth.WopcGetAuthListCallBack;
import com.taobao.wopc.core.auth.session.WopcSessionUtil;
import com.taobao.wopc.core.data.WopcApiParamUtil;
import com.taobao.wopc.core.data.WopcAuthApiParam;
import com.taobao.wopc.core.data.WopcBaseApiParam;
import com.taobao.wopc.core.data.WopcConfigApiParam;
import com.taobao.wopc.core.data.WopcGetAuthListApiParam;

import java.util.Map;

public class WopcApiGateway
{
  private WopcApiGateway()
  {
  }

  public static WopcApiGateway getInstance()
  {
    return WopcApiGatewayHolder.INSTANCE;
  }

  // async calls are answered through the event callback, others through the error channel
  private void sendError(WopcApiGatewayContext context, WopcBaseApiParam param, WopcApiResult result)
  {
    // A null context drops the result silently. A null param counts as synchronous, which is how
    // parse failures that have no param reach the caller.
    if (context != null)
    {
      if ((param != null) && (param.isAsync))
        context.sendWithCallback(param.getEventKey(), result);
      else
        context.sendError(result);
    }
  }

  /**
   * Mirrors sendError but uses the success channel for synchronous requests, so an async caller
   * gets both outcomes on the same event key.
   */
  private void sendSuccess(WopcApiGatewayContext context, WopcBaseApiParam param, WopcApiResult result)
  {
    if (context != null)
    {
      if ((param != null) && (param.isAsync))
        context.sendWithCallback(param.getEventKey(), result);
      else
        context.sendSuccess(result);
    }
  }

  public void dispatchApi(WopcApiGatewayContext context, String json)
  {
    // A parse failure is not handled here: the null param is passed on, and dispatchBaseApi
    // answers it with ERROR_2001.
    dispatchBaseApi(context, WopcApiParamUtil.parseBaseApiParam(context, json));
  }

  public void dispatchAuthApi(WopcApiGatewayContext context, String json)
  {
    dex2jar3.setMode(dex2jar3.isEnabled() ? 1 : 0);
    WopcAuthApiParam authParam = WopcApiParamUtil.parseAuthApiParam(context, json);
    if (authParam == null)
    {
      WopcApiResult result = new WopcApiResult();
      result.setError(WopcError.ERROR_2001);
      result.setData(json);
      sendError(context, null, result);
    }
    else
    {
      // The copy carries isAsync and eventName, so AuthContext's replies take the same channel the
      // request asked for, along with the app and seller identity.
      WopcBaseApiParam baseParam = new WopcBaseApiParam();
      baseParam.appKey = authParam.appKey;
      baseParam.host = authParam.host;
      baseParam.sellerNick = authParam.sellerNick;
      baseParam.isAsync = authParam.isAsync;
      baseParam.eventName = authParam.eventName;
      WopcAuth.getInstance().authorizeUser(authParam, new AuthContext(context, baseParam));
    }
  }

  public void dispatchConfigApi(WopcApiGatewayContext context, String json)
  {
    dispatchConfig(context, WopcApiParamUtil.parseConfigApiParam(context, json));
  }

  public void dispatchAuthList(final WopcApiGatewayContext context, String json)
  {
    dex2jar3.setMode(dex2jar3.isEnabled() ? 1 : 0);
    // Both callbacks capture the parsed param, so error and success replies use the request's own
    // delivery mode.
    final WopcGetAuthListApiParam authListParam = WopcApiParamUtil.parseGetAuthListApiParam(context, json);
    WopcAuth.getInstance().getAuthList(authListParam, new WopcGetAuthListCallBack()
    {
      @Override
      public void onError(String message, WopcError error)
      {
        dex2jar3.setMode(dex2jar3.isEnabled() ? 1 : 0);
        WopcApiResult result = new WopcApiResult();
        result.setError(error);
        result.setData(message);
        WopcApiGateway.this.sendError(context, authListParam, result);
      }

      @Override
      public void onSuccess(Map<String, Boolean> authMap)
      {
        dex2jar3.setMode(dex2jar3.isEnabled() ? 1 : 0);
        WopcApiResult result = new WopcApiResult();
        // The success data is the grant map serialized by fastjson: a map with two entries becomes
        // a JSON object with those two boolean members.
        result.setData(JSONObject.toJSON(authMap).toString());
        WopcApiGateway.this.sendSuccess(context, authListParam, result);
      }
    });
  }

  private void dispatchBaseApi(WopcApiGatewayContext context, WopcBaseApiParam param)
  {
    dex2jar3.setMode(dex2jar3.isEnabled() ? 1 : 0);
    // Without a context there is nowhere to reply, so the request is dropped and no error is sent.
    if (context == null)
      return;
    if (param == null)
    {
      WopcApiResult result = new WopcApiResult();
      result.setError(WopcError.ERROR_2001);
      sendError(context, param, result);
      return;
    }
    // Handlers are looked up by the param's full API name; an unregistered name, or a model with
    // no handler, is answered with ERROR_4004.
    WopcApiManager.WopcApiModel model = WopcApiManager.getModel(param.getFullApiName());
    if ((model == null) || (model.getApi() == null))
    {
      WopcApiResult result = new WopcApiResult();
      result.setError(WopcError.ERROR_4004);
      sendError(context, param, result);
      return;
    }
    // The handler receives the same context to reply through.
    model.getApi().handleApi(param, context);
  }

  private void dispatchConfig(WopcApiGatewayContext context, WopcConfigApiParam param)
  {
    dex2jar3.setMode(dex2jar3.isEnabled() ? 1 : 0);
    WopcApiResult result;
    if (param == null)
    {
      result = new WopcApiResult();
      result.setError(WopcError.ERROR_2001);
      sendError(context, param, result);
      return;
    }
    // The session is synced only when a user is logged in and has authorized this appKey, and in
    // that case the sync call produces the reply. Every other case ends in ERROR_7001.
    if ((MarketingLogin.getInstance().isLogin()) && (WopcAuth.getInstance().isAuthorized(param.appKey)))
    {
      WopcSessionUtil.syncSessionForApi(param, context);
      return;
    }
    result = new WopcApiResult();
    result.setError(WopcError.ERROR_7001);
    sendError(context, param, result);
  }

  /**
   * The holder class delays creating the singleton until getInstance first runs, and JVM class
   * initialization ensures only one instance is built.
   */
  static class WopcApiGatewayHolder
  {
    public static WopcApiGateway INSTANCE = new WopcApiGateway();
  }

  /**
   * Adapts WopcAuth's callbacks into gateway replies: authorization sends an empty success result,
   * and errors and failures are both sent as errors carrying the message and the WopcError.
   */
  class AuthContext
    implements WopcAuthContext
  {
    private WopcBaseApiParam baseParam;
    private WopcApiGatewayContext context;

    public AuthContext(WopcApiGatewayContext context, WopcBaseApiParam param)
    {
      this.context = context;
      this.baseParam = param;
    }

    @Override
    public Context getContext()
    {
      return this.context.getContext();
    }

    @Override
    public void onAuthorized()
    {
      dex2jar3.setMode(dex2jar3.isEnabled() ? 1 : 0);
      WopcApiGateway.this.sendSuccess(this.context, this.baseParam, new WopcApiResult());
    }

    @Override
    public void onError(String message, WopcError error)
    {
      dex2jar3.setMode(dex2jar3.isEnabled() ? 1 : 0);
      WopcApiResult result = new WopcApiResult();
      result.setError(error);
      result.setData(message);
      WopcApiGateway.this.sendError(this.context, this.baseParam, result);
    }

    @Override
    public void onFail(String message, WopcError error)
    {
      dex2jar3.setMode(dex2jar3.isEnabled() ? 1 : 0);
      WopcApiResult result = new WopcApiResult();
      result.setError(error);
      result.setData(message);
      WopcApiGateway.this.sendError(this.context, this.baseParam, result);
    }
  }
}
