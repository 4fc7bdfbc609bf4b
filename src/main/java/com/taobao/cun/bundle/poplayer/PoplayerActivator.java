/*
 * On configure, builds a CunPopLayer around a new CunIFaceAdapter and sets it up on the
 * application; the bundle's ini config is poplayer_config.ini.
 */
package com.taobao.cun.bundle.poplayer;

import com.alibaba.poplayer.PopLayer;
import com.pnf.dex2jar2;
import com.taobao.cun.CunAppContext;
import com.taobao.cun.bundle.extension.activator.IniBundleActivator;

import java.util.Map;

public class PoplayerActivator extends IniBundleActivator {
    @Override
    public void onConfigure(Map<String, Object> parameters) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        // The adapter's constructor fetches ConfigCenterService, so that service must already be
        // registered when this runs.
        PopLayer poplayer = new CunPopLayer(new CunIFaceAdapter());
        poplayer.setup(CunAppContext.getApplication());
    }

    @Override
    public void onLoad() {

    }

    @Override
    protected String getConfigPath() {
        return "poplayer_config.ini";
    }
}
