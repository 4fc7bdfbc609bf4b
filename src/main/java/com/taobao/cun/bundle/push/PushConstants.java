/*
 * Mutable API names, written by PushActivator's account-type setup and read by PushServiceImpl's
 * bind and unbind calls.
 */
package com.taobao.cun.bundle.push;

public class PushConstants {
    public static String bindApi;
    public static String unbindApi;
}
