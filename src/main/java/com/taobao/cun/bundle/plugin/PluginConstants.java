package com.taobao.cun.bundle.plugin;

/**
 * The plugin APIs' method names and versions. PluginActivator sets them from the app's account type
 * before PluginServiceImpl sends its first request.
 */
public class PluginConstants {
    public static String fetchMethod;
    public static String fetchVersion;
    public static String installMethod;
    public static String installVersion;
    public static String uninstallMethod;
    public static String uninstallVersion;
    public static String mineMethod;
    public static String mineVersion;
    public static String updateOrderMethod;
    public static String updateOrderVersion;
}
