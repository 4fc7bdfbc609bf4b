package com.taobao.cun.bundle.framework.router;

/**
 * Reports routes that did not run; codes 5 and 4 map condition results 1 and 2.
 */
public interface RouteResultHandler {
  /**
   * code=1 route system is disable
   * code=2 no such message handler
   * code=4, code=5 rejected by condition check
   * **/
  public void onResult(int code, Object result);
}
