/*
 * Supplies the framework's runtime settings: values looked up by key, environment and debug or
 * logging switches, client type, app version, device id and secret material.
 */
package com.alibaba.icbu.openatm.framework;

public interface IAtmConfig
{

    enum ClientType
    {
        int_seller, int_buyer, tb_country;

    }

    String getConfigValue(String key);

    boolean isOnline();

    boolean isTestMode();

    boolean isSandbox();

    ClientType getClientType();

    String getAppVersion();

    boolean isDebug();

    boolean isShowLog();

    boolean isLogEnabled();

    String getDeviceId();

    byte[] getSecretKey();

    String getAppSecret();
}
