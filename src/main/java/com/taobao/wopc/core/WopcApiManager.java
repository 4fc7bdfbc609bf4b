/*
 * Static registry mapping API names to their handlers, read by the gateway on each dispatch.
 */
package com.taobao.wopc.core;

import com.taobao.wopc.core.api.WopcBaseApi;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class WopcApiManager
{
  /**
   * ConcurrentHashMap lets registration and lookup run on different threads; it rejects null keys,
   * so registerApi or getModel called with a null name throws.
   */
  private static Map<String, WopcApiModel> models = new ConcurrentHashMap<>();

  public static WopcApiModel getModel(String apiName)
  {
    return models.get(apiName);
  }

  /**
   * Registering a name that is already present replaces the earlier handler.
   */
  public static void registerApi(String apiName, WopcBaseApi api)
  {
    WopcApiModel model = new WopcApiModel();
    model.api = api;
    models.put(apiName, model);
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
