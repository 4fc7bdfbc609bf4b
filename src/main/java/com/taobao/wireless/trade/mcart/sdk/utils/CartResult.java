/*
 * Holds the outcome of a cart call: a code, a message, an enabled flag, and nonce and token
 * values, each filled through its setter.
 */
package com.taobao.wireless.trade.mcart.sdk.utils;

public class CartResult
{
  private String code;
  private boolean enabled;
  private String message;
  private String nonce;
  private String token;

  public CartResult()
  {
    // enabled starts true, so a result counts as enabled unless setEnabled(false) is called; the
    // string fields stay null until set.
    this.enabled = true;
  }

  public String getCode()
  {
    return this.code;
  }

  public String getMessage()
  {
    return this.message;
  }

  public boolean isEnabled()
  {
    return this.enabled;
  }

  public void setCode(String code)
  {
    this.code = code;
  }

  public void setEnabled(boolean enabled)
  {
    this.enabled = enabled;
  }

  public void setMessage(String message)
  {
    this.message = message;
  }

  public void setNonce(String nonce)
  {
    this.nonce = nonce;
  }

  public void setToken(String token)
  {
    this.token = token;
  }
}
