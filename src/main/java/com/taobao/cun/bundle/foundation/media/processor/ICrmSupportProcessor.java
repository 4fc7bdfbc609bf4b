/*
 * Contract for supplying an access token string on demand; the Keep annotation keeps it from being
 * stripped.
 */
package com.taobao.cun.bundle.foundation.media.processor;

import android.support.annotation.Keep;

@Keep
public interface ICrmSupportProcessor {

    String getAlilangAccessToken();
}
