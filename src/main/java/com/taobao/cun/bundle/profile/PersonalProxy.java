/*
 * Contract for building an Intent from a URL and opening a personal page, by URL from an activity
 * or from a context.
 */
package com.taobao.cun.bundle.profile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public interface PersonalProxy {

    public Intent buildIntent(String url);

    public void openPage(Activity activity, String url);

    public void open(Context context);

}
