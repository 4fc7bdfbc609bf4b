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

/**
 * Routes bridge calls, given as JSON strings, to registered API handlers and to the auth and
 * config flows. Every reply passes through sendSuccess or sendError, so async requests answer
 * through their event key.
 */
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
  private void sendError(WopcApiGatewayContext paramWopcApiGatewayContext, WopcBaseApiParam paramWopcBaseApiParam, WopcApiResult paramWopcApiResult)
  {
    // With a null context the result is dropped and no reply is sent.
    if (paramWopcApiGatewayContext != null)
    {
      if ((paramWopcBaseApiParam != null) && (paramWopcBaseApiParam.isAsync))
        paramWopcApiGatewayContext.sendWithCallback(paramWopcBaseApiParam.getEventKey(), paramWopcApiResult);
      else
        paramWopcApiGatewayContext.sendError(paramWopcApiResult);
    }
  }

  /**
   * Uses the same routing as sendError: async requests reply through their event key, all others
   * through the success channel.
   */
  private void sendSuccess(WopcApiGatewayContext paramWopcApiGatewayContext, WopcBaseApiParam paramWopcBaseApiParam, WopcApiResult paramWopcApiResult)
  {
    if (paramWopcApiGatewayContext != null)
    {
      if ((paramWopcBaseApiParam != null) && (paramWopcBaseApiParam.isAsync))
        paramWopcApiGatewayContext.sendWithCallback(paramWopcBaseApiParam.getEventKey(), paramWopcApiResult);
      else
        paramWopcApiGatewayContext.sendSuccess(paramWopcApiResult);
    }
  }

  public void dispatchApi(WopcApiGatewayContext paramWopcApiGatewayContext, String paramString)
  {
    // A string that fails to parse yields a null param, which dispatchBaseApi reports as error
    // 2001.
    dispatchBaseApi(paramWopcApiGatewayContext, WopcApiParamUtil.parseBaseApiParam(paramWopcApiGatewayContext, paramString));
  }

  public void dispatchAuthApi(WopcApiGatewayContext paramWopcApiGatewayContext, String paramString)
  {
    dex2jar3.setMode(dex2jar3.isEnabled() ? 1 : 0);
    WopcAuthApiParam localWopcAuthApiParam = WopcApiParamUtil.parseAuthApiParam(paramWopcApiGatewayContext, paramString);
    // On a parse failure the raw input is echoed back as data. With no param, the reply always
    // goes through the sync error channel.
    if (localWopcAuthApiParam == null)
    {
      WopcApiResult localWopcApiResult = new WopcApiResult();
      localWopcApiResult.setError(WopcError.ERROR_2001);
      localWopcApiResult.setData(paramString);
      sendError(paramWopcApiGatewayContext, null, localWopcApiResult);
    }
    else
    {
      // Only the routing fields are copied, so the auth outcome replies on the same channel and
      // event as the request.
      WopcBaseApiParam localWopcBaseApiParam = new WopcBaseApiParam();
      localWopcBaseApiParam.appKey = localWopcAuthApiParam.appKey;
      localWopcBaseApiParam.host = localWopcAuthApiParam.host;
      localWopcBaseApiParam.sellerNick = localWopcAuthApiParam.sellerNick;
      localWopcBaseApiParam.isAsync = localWopcAuthApiParam.isAsync;
      localWopcBaseApiParam.eventName = localWopcAuthApiParam.eventName;
      // The result arrives later through AuthContext, and this method returns before authorisation
      // finishes.
      WopcAuth.getInstance().authorizeUser(localWopcAuthApiParam, new AuthContext(paramWopcApiGatewayContext, localWopcBaseApiParam));
    }
  }

  public void dispatchConfigApi(WopcApiGatewayContext paramWopcApiGatewayContext, String paramString)
  {
    dispatchConfig(paramWopcApiGatewayContext, WopcApiParamUtil.parseConfigApiParam(paramWopcApiGatewayContext, paramString));
  }

  public void dispatchAuthList(final WopcApiGatewayContext paramWopcApiGatewayContext, String paramString)
  {
    dex2jar3.setMode(dex2jar3.isEnabled() ? 1 : 0);
    // The parsed param is passed on unchecked. If it is null, replies fall back to the sync
    // channels.
    final WopcGetAuthListApiParam localWopcGetAuthListApiParam = WopcApiParamUtil.parseGetAuthListApiParam(paramWopcApiGatewayContext, paramString);
    WopcAuth.getInstance().getAuthList(localWopcGetAuthListApiParam, new WopcGetAuthListCallBack()
    {
      @Override
      public void onError(String paramString, WopcError paramAnonymousWopcError)
      {
        dex2jar3.setMode(dex2jar3.isEnabled() ? 1 : 0);
        WopcApiResult localWopcApiResult = new WopcApiResult();
        localWopcApiResult.setError(paramAnonymousWopcError);
        localWopcApiResult.setData(paramString);
        WopcApiGateway.this.sendError(paramWopcApiGatewayContext, localWopcGetAuthListApiParam, localWopcApiResult);
      }

      @Override
      public void onSuccess(Map<String, Boolean> paramAnonymousMap)
      {
        dex2jar3.setMode(dex2jar3.isEnabled() ? 1 : 0);
        WopcApiResult localWopcApiResult = new WopcApiResult();
        // The map is serialised as a JSON object. For example, two entries become
        // {"a":true,"b":false}.
        localWopcApiResult.setData(JSONObject.toJSON(paramAnonymousMap).toString());
        WopcApiGateway.this.sendSuccess(paramWopcApiGatewayContext, localWopcGetAuthListApiParam, localWopcApiResult);
      }
    });
  }

  private void dispatchBaseApi(WopcApiGatewayContext paramWopcApiGatewayContext, WopcBaseApiParam paramWopcBaseApiParam)
  {
    dex2jar3.setMode(dex2jar3.isEnabled() ? 1 : 0);
    // Without a context no reply is possible, so the call is dropped silently.
    if (paramWopcApiGatewayContext == null)
      return;
    if (paramWopcBaseApiParam == null)
    {
      WopcApiResult localWopcApiResult2 = new WopcApiResult();
      localWopcApiResult2.setError(WopcError.ERROR_2001);
      sendError(paramWopcApiGatewayContext, paramWopcBaseApiParam, localWopcApiResult2);
      return;
    }
    // A name with no model, or a model without a handler, is reported as 4004 "unsupported API".
    WopcApiManager.WopcApiModel localWopcApiModel = WopcApiManager.getModel(paramWopcBaseApiParam.getFullApiName());
    if ((localWopcApiModel == null) || (localWopcApiModel.getApi() == null))
    {
      WopcApiResult localWopcApiResult1 = new WopcApiResult();
      localWopcApiResult1.setError(WopcError.ERROR_4004);
      sendError(paramWopcApiGatewayContext, paramWopcBaseApiParam, localWopcApiResult1);
      return;
    }
    // Once the call is handed over, the handler owns the reply.
    localWopcApiModel.getApi().handleApi(paramWopcBaseApiParam, paramWopcApiGatewayContext);
  }

  private void dispatchConfig(WopcApiGatewayContext paramWopcApiGatewayContext, WopcConfigApiParam paramWopcConfigApiParam)
  {
    dex2jar3.setMode(dex2jar3.isEnabled() ? 1 : 0);
    WopcApiResult localWopcApiResult;
    // Unlike dispatchBaseApi there is no context check here. With a null context the error is
    // simply dropped inside sendError.
    if (paramWopcConfigApiParam == null)
    {
      localWopcApiResult = new WopcApiResult();
      localWopcApiResult.setError(WopcError.ERROR_2001);
      sendError(paramWopcApiGatewayContext, paramWopcConfigApiParam, localWopcApiResult);
      return;
    }
    // The user must be logged in and the app key must be authorised. Only then does the session
    // sync take over the reply; otherwise the caller gets 7001.
    if ((MarketingLogin.getInstance().isLogin()) && (WopcAuth.getInstance().isAuthorized(paramWopcConfigApiParam.appKey)))
    {
      WopcSessionUtil.syncSessionForApi(paramWopcConfigApiParam, paramWopcApiGatewayContext);
      return;
    }
    localWopcApiResult = new WopcApiResult();
    localWopcApiResult.setError(WopcError.ERROR_7001);
    sendError(paramWopcApiGatewayContext, paramWopcConfigApiParam, localWopcApiResult);
  }

  /**
   * The holder class is initialised on first use, which gives one lazily created gateway.
   */
  static class WopcApiGatewayHolder
  {
    public static WopcApiGateway INSTANCE = new WopcApiGateway();
  }

  /**
   * Adapts WopcAuth callbacks into gateway replies, using the copied base param so async auth
   * requests answer through their event key.
   */
  class AuthContext
    implements WopcAuthContext
  {
    private WopcBaseApiParam baseParam;
    private WopcApiGatewayContext context;

    public AuthContext(WopcApiGatewayContext paramWopcApiGatewayContext, WopcBaseApiParam paramWopcBaseApiParam)
    {
      this.context = paramWopcApiGatewayContext;
      this.baseParam = paramWopcBaseApiParam;
    }

    @Override
    public Context getContext()
    {
      // Requires a non-null gateway context.
      return this.context.getContext();
    }

    @Override
    public void onAuthorized()
    {
      dex2jar3.setMode(dex2jar3.isEnabled() ? 1 : 0);
      // A successful authorisation carries neither data nor an error.
      WopcApiResult localWopcApiResult = new WopcApiResult();
      WopcApiGateway.this.sendSuccess(this.context, this.baseParam, localWopcApiResult);
    }

    @Override
    public void onError(String paramString, WopcError paramWopcError)
    {
      dex2jar3.setMode(dex2jar3.isEnabled() ? 1 : 0);
      WopcApiResult localWopcApiResult = new WopcApiResult();
      localWopcApiResult.setError(paramWopcError);
      localWopcApiResult.setData(paramString);
      WopcApiGateway.this.sendError(this.context, this.baseParam, localWopcApiResult);
    }

    @Override
    public void onFail(String paramString, WopcError paramWopcError)
    {
      // A failure is reported exactly like onError, with its message as data and the given error
      // code.
      dex2jar3.setMode(dex2jar3.isEnabled() ? 1 : 0);
      WopcApiResult localWopcApiResult = new WopcApiResult();
      localWopcApiResult.setError(paramWopcError);
      localWopcApiResult.setData(paramString);
      WopcApiGateway.this.sendError(this.context, this.baseParam, localWopcApiResult);
    }
  }
}
