package com.taobao.wireless.trade.mcart.sdk.utils;

public class CartResult
{
  private String code;
  private boolean enabled;
  private String message;
  private String nonce;
  private String token;

  /**
   * A new result starts enabled, so only an explicit setEnabled(false) marks it otherwise; code
   * and message stay null until set.
   */
  public CartResult()
  {
    boolean bool = true;

    this.enabled = bool;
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

  public void setCode(String paramString)
  {
    this.code = paramString;
  }

  public void setEnabled(boolean paramBoolean)
  {
    this.enabled = paramBoolean;
  }

  public void setMessage(String paramString)
  {
    this.message = paramString;
  }

  public void setNonce(String paramString)
  {
    this.nonce = paramString;
  }

  public void setToken(String paramString)
  {
    this.token = paramString;
  }
}
