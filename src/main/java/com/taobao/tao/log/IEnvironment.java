package com.taobao.tao.log;

import android.content.Context;

/**
 * Gives TLogInitializer the app's identifiers when they were not set directly.
 */
public interface IEnvironment {

    String getAppkey(Context context);

    String getUtdid(Context context);

    String getTTID(Context context);

    String getAppVersion(Context context);
}
