package com.taobao.cun.bundle.plugin.api;

import mtopsdk.mtop.domain.BaseOutDo;

/**
 * Answer of the user's plugins API: its data as JSON text ("pluginOrder" or "list" of plugin ids,
 * permissions), which PluginStorageManager.syncMyPlugins parses.
 */
public class PluginGetMineResponse extends BaseOutDo {
    public String data;

    @Override
    public String getData() {
        return data;
    }
}
