/*
 * Holds the fields of one parsed pirate call; empty strings, false and 0 are the values used when
 * a field was absent.
 */
package android.taobao.promotion.core.jsbridge;

public class PirateParams {
  /**
   * execute/startAnimation/stopAnimation
   */
  String methodName = "";

  /**
   * area name
   */
  String name = "";

  /**
   * animation
   */
  boolean animation = false;

  /**
   * business params
   */
  String businessParams = "";

  /**
   * businessParams.sellerId
   */
  long sellerId = 0;

  /**
   * businessParams.resId
   */
  String resId = "";
}
