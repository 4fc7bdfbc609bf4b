/*
 * Reads remote config by passing group, key and default unchanged to OrangeConfig and returning
 * its answer.
 */
package com.taobao.android.detail.provider;

import com.taobao.android.detail.protocol.adapter.optional.IConfigAdapter;
import com.taobao.orange.OrangeConfig;

public class TBConfigProvider implements IConfigAdapter {
    @Override
    public String getConfig(String group, String key, String defaultValue) {
        return OrangeConfig.getInstance().getConfig(group, key, defaultValue);
    }
}
