/*
 * Names the cart gateway operations for adding to the bag, adding a favourite, querying the bag
 * and updating it, each paired with the version string that goes with that operation.
 */
package com.taobao.wireless.trade.mcart.sdk.utils;

public class McartConstants
{
  public static String addBagApi = "mtop.trade.addBag";
  public static String addBagVersion = "3.1";
  public static String addFavorApi = "mtop.trade.addFavor";
  public static String addFavorVersion = "4.0";
  public static String defaultFlag = "true";
  public static String mergeCombo = "";
  public static String queryBagApi = "mtop.trade.queryBag";
  public static String queryBagVersion = "5.0";
  public static String updateBagApi = "mtop.trade.updateBag";
  public static String updateBagVersion = "4.0";
}
