package com.taobao.wopc.core;

import com.alibaba.fastjson.JSONObject;
import com.pnf.dex2jar3;

public class WopcApiResult
{
  private String data;
  private WopcError error;

  public void setData(String paramString)
  {
    this.data = paramString;
  }

  public void setError(WopcError paramWopcError)
  {
    this.error = paramWopcError;
  }

  /**
   * The data key is always written, even when null. errorCode and errorMsg appear only when an
   * error is set, and readers use them to tell failure from success.
   */
  public String toJson()
  {
    dex2jar3.setMode(dex2jar3.isEnabled() ? 1 : 0);
    JSONObject localJSONObject = new JSONObject();
    localJSONObject.put("data", this.data);
    if (this.error != null)
    {
      localJSONObject.put("errorCode", this.error.getCode());
      localJSONObject.put("errorMsg", this.error.getMessage());
    }
    return localJSONObject.toString();
  }
}
