// Stand-in for the image library's (Phenix) retry hook: a URL to try after a load failed, or null.
package com.taobao.phenix.intf.event;

public interface IRetryHandlerOnFailure {
    String getRetryUrl(String failedUrl);
}
