/*
 * Tracking callback for cart events by id and for views.
 */
package com.taobao.cart.protocol.track;

import android.view.View;

public interface CartTrack {

    public void trackEvent(int appId);

    public void trackView(View view, Object object);
}
