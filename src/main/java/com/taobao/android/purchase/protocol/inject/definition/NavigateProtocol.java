/*
 * Injectable navigation contract for the purchase flow: open a link with or without intent flags
 * and options, open the page for a component or a bundle with a request code, and hand a result
 * back from an activity.
 */
package com.taobao.android.purchase.protocol.inject.definition;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.taobao.tao.purchase.inject.Definition;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;

public interface NavigateProtocol extends Definition {

    void navigateToUrl(Context context, String link);

    void navigateToUrlWithOptions(Context context, String link, int flags, Bundle options);

    void navigateToComponent(Context fromContext, Component component, int requestCode);

    void navigateWithBundle(Context context, Bundle b, int requestCode);

    void navigateForResult(Activity activity, int level, int requestCode, Intent data);
}
