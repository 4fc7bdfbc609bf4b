/*
 * Defines what the framework needs from the host app: its application and activity, user and app
 * identity, loggers, configuration, command channel, debug flag and message filter.
 */
package com.alibaba.icbu.openatm.framework;

import android.app.Activity;
import android.app.Application;

public interface IAppBridge
{

    Application getApplication();

    Activity getActivity();

    String getUserId();

    String getAppKey();

    ILogger getLogger();

    ITBSLogger getTBSLogger();

    IAtmConfig getConfig();

    IAppChannel getChannel();

    boolean isDebuggable();

    IMessageFilter getMessageFilter();
}
