/*
 * Process-wide source and biz defaults, set by SecurityActivator from its config.
 */
package com.taobao.cun.bundle.security.rp;

public class RealPersonContext {

    public static String source;
    public static String biz;
}
