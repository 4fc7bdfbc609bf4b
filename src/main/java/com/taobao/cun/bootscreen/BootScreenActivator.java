/*
 * Ties the boot-screen config syncer to the bundle lifecycle: configuring starts the periodic
 * config sync and loading stops it, with settings read from an ini file.
 */
package com.taobao.cun.bootscreen;

import com.taobao.cun.bundle.extension.activator.IniBundleActivator;

import java.util.Map;

public class BootScreenActivator extends IniBundleActivator {

    @Override
    protected void onConfigure(Map<String, Object> config) {
        BootScreenConfigSyncer.getInstance().start();
    }

    @Override
    protected void onLoad() {
        BootScreenConfigSyncer.getInstance().stop();
    }

    @Override
    protected String getConfigPath() {
        return "bootscreen_config.ini";
    }

}
