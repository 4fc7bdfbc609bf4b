package com.taobao.cun.projectconfig;

/**
 * Build flavour the app runs as; CunAppContext sets it from CunAppConfiguration.runMode.
 */
public enum RunningMode {
    DEBUG,
    RELEASE
}
