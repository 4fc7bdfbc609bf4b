/*
 * Carries one Orange config update, a group name and a flag, across the platform bus.
 */
package com.taobao.cun.bundle.foundation.configcenter;

import com.taobao.cun.bundle.framework.Message;

public class ConfigUpdateMessage implements Message{

    private String configName;
    private boolean changed;

    public ConfigUpdateMessage(String configName , boolean changed){
        this.configName = configName;
        this.changed = changed;
    }

    @Override
    public int getThreadMode(){
        // The same mode is returned for every instance.
        return 1;
    }
}
