package com.taobao.wopc.core;

import com.taobao.wopc.core.api.WopcBaseApi;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class WopcApiManager
{
  /**
   * The concurrent map allows lookups without locking. getModel returns null for unregistered
   * names, and callers must handle that.
   */
  private static Map<String, WopcApiModel> models = new ConcurrentHashMap<>();

  public static WopcApiModel getModel(String paramString)
  {
    return models.get(paramString);
  }

  public static void registerApi(String paramString, WopcBaseApi paramWopcBaseApi)
  {
    WopcApiModel localWopcApiModel = new WopcApiModel();
    localWopcApiModel.api = paramWopcBaseApi;
    models.put(paramString, localWopcApiModel);
  }

  public static class WopcApiModel
  {
    private WopcBaseApi api;

    public WopcBaseApi getApi()
    {
      return this.api;
    }
  }
}
