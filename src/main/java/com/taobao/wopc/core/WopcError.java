/*
 * Defines the gateway's error catalogue as shared instances, each pairing a numeric code string
 * with the Chinese message that toJson sends to the caller.
 */
package com.taobao.wopc.core;

public class WopcError
{
  /**
   * The static block fills these fields when the class is first initialized, so they are non-null
   * by the time any code reads them.
   */
  public static WopcError ERROR_10001;
  public static WopcError ERROR_2001;
  public static WopcError ERROR_2002;
  public static WopcError ERROR_2003;
  public static WopcError ERROR_2004;
  public static WopcError ERROR_2005;
  public static WopcError ERROR_2006;
  public static WopcError ERROR_2007;
  public static WopcError ERROR_2008;
  public static WopcError ERROR_2009;
  public static WopcError ERROR_3001;
  public static WopcError ERROR_3002;
  public static WopcError ERROR_4001;
  public static WopcError ERROR_4002;
  public static WopcError ERROR_4003;
  public static WopcError ERROR_4004;
  public static WopcError ERROR_4005;
  public static WopcError ERROR_5001;
  public static WopcError ERROR_5002;
  public static WopcError ERROR_6003;
  public static WopcError ERROR_6004;
  public static WopcError ERROR_6005;
  public static WopcError ERROR_7001;
  public static WopcError ERROR_7002;
  public static WopcError ERROR_7003;
  private String code;
  private String message;

  /**
   * The leading digit groups the codes: 2xxx for parameter and request-format problems such as a
   * missing methodName or appkey, 3xxx for system or network failures, 4xxx for API availability
   * and permission, 5xxx for timeouts and failed calls, 6xxx for token and login problems, and
   * 7xxx for session sync and cookies. 10001 marks an internal API failure.
   */
  static
  {
    ERROR_2001 = new WopcError("2001", "参数错误");
    ERROR_2002 = new WopcError("2002", "获取用户信息失败");
    ERROR_2003 = new WopcError("2003", "调用Gateway的invoke方法时没有传methodName参数");
    ERROR_2004 = new WopcError("2004", "调用Gateway的invoke方法时传入的方法有错，例如找不到该方法");
    ERROR_2005 = new WopcError("2005", "调用Gateway的invoke方法时传入的JSON数据串格式不对");
    ERROR_2006 = new WopcError("2006", "调用Gateway的invoke方法时没有传入appkey");
    ERROR_2007 = new WopcError("2007", "参数缺失");
    ERROR_2008 = new WopcError("2008", "参数不合法");
    ERROR_2009 = new WopcError("2009", "sellerNick丢失");
    ERROR_3001 = new WopcError("3001", "系统自身错误");
    ERROR_3002 = new WopcError("3002", "网络请求失败");
    ERROR_4001 = new WopcError("4001", "Top返回的api列表中不包含要调用的api");
    ERROR_4002 = new WopcError("4002", "没有调用api的权限");
    ERROR_4003 = new WopcError("4003", "获取授权列表失败");
    ERROR_4004 = new WopcError("4004", "不支持该Api调用");
    ERROR_4005 = new WopcError("4005", "用户没有授权");
    ERROR_5001 = new WopcError("5001", "接口调用超时");
    ERROR_5002 = new WopcError("5002", "调用失败");
    ERROR_6003 = new WopcError("6003", "token不存在");
    ERROR_6004 = new WopcError("6004", "Token过期");
    ERROR_6005 = new WopcError("6005", "登陆异常");
    ERROR_7001 = new WopcError("7001", "同步失败");
    ERROR_7002 = new WopcError("7002", "获取cookie为空");
    ERROR_7003 = new WopcError("7003", "获取cookie失败");
    ERROR_10001 = new WopcError("10001", "api内部失败");
  }

  /**
   * Codes are strings, so 2001 reaches the JSON as the string "2001", not as a number.
   */
  public WopcError(String code, String message)
  {
    this.code = code;
    this.message = message;
  }

  public String getCode()
  {
    return this.code;
  }

  public String getMessage()
  {
    return this.message;
  }
}
