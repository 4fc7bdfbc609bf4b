/*
 * Keeps a JS bridge callback context so that a PirateCallBack can carry it.
 */
package unnamed;

import android.taobao.windvane.jsbridge.WVCallBackContext;

import com.taobao.pirateenginebundle.common.PirateCallBack;

final class WebCallbackHolder implements PirateCallBack {

  final WVCallBackContext callContext;

  WebCallbackHolder(WVCallBackContext context) {
    callContext = context;
  }
}
