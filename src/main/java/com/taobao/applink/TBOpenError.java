/*
 * Error values for the app-link flow, each a numeric code paired with a message; the shared
 * instances are created once when the class loads.
 */
package com.taobao.applink;

public class TBOpenError
{
  public static TBOpenError authParamEmptyError = new TBOpenError(4097, "授权校验参数为空");
  public static TBOpenError getAuthInfoFailedError;
  /**
   * Code 1 marks a network failure; codes 4097 to 4100 mark authorization errors.
   */
  public int code;
  public String message;
  public static TBOpenError networkRequestError;
  public static TBOpenError thirdAppNoPermissionError;
  public static TBOpenError thirdUserAuthFailedError;

  static
  {
    thirdAppNoPermissionError = new TBOpenError(4098, "三方app无权限使用该功能");
    thirdUserAuthFailedError = new TBOpenError(4099, "三方用户授权失败");
    getAuthInfoFailedError = new TBOpenError(4100, "获取授权信息失败");
    networkRequestError = new TBOpenError(1, "网络请求失败");
  }

  public TBOpenError(int code, String message)
  {
    this.code = code;
    this.message = message;
  }
}
