/*
 * Carries the data string and optional error of one gateway reply and serializes them to JSON for
 * the caller.
 */
package com.taobao.wopc.core;

import com.alibaba.fastjson.JSONObject;
import com.pnf.dex2jar3;

public class WopcApiResult
{
  private String data;
  private WopcError error;

  public void setData(String data)
  {
    this.data = data;
  }

  public void setError(WopcError error)
  {
    this.error = error;
  }

  public String toJson()
  {
    dex2jar3.setMode(dex2jar3.isEnabled() ? 1 : 0);
    JSONObject json = new JSONObject();
    json.put("data", this.data);
    // The error fields appear only when an error is set; for ERROR_4004 the JSON holds errorCode
    // as the string 4004 next to errorMsg and data.
    if (this.error != null)
    {
      json.put("errorCode", this.error.getCode());
      json.put("errorMsg", this.error.getMessage());
    }
    return json.toString();
  }
}
