package com.taobao.cun.bundle.plugin.api;

import mtopsdk.mtop.domain.BaseOutDo;

/**
 * Answer of the plugin definitions API: its data as JSON text ("list" of plugins and
 * "latestModified"), which PluginStorageManager.saveDefines parses.
 */
public class PluginFetchResponse extends BaseOutDo {
    public String data;

    @Override
    public String getData() {
        return data;
    }
}
