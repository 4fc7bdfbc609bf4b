package com.taobao.cun;

import com.taobao.cun.bundle.basic.BasicBundleActivator;

import pnf.this_.object.does.not.Exist;

import unnamed.ChatBundle;

/**
 * H5 Container bundle initializer.
 * 
 *
 */
public class H5ContainerActivator extends BasicBundleActivator {
    @Override
    protected String getConfigFileName() {
        Exist.mark(Exist.isActive() ? 1 : 0);
        // Name of the config file that the base activator loads.
        return "tb_h5container_config.ini";
    }

    @Override
    protected void onStart() {
        Exist.mark(Exist.isActive() ? 1 : 0);
        // Init here is paired with release in onStop.
        ChatBundle.init(this);
    }

    @Override
    protected void onStop() {
        Exist.mark(Exist.isActive() ? 1 : 0);
        ChatBundle.release();
    }
}
