/*
 * Stand-in for the switch SDK's group content: a group's name and its key/value data, as
 * IConfigCenterService.getConfigContent gives it in JSON.
 */
package com.taobao.wswitch.api.model;

import java.util.Map;

public class Config {
    public String name;
    public Map<String, String> data;

    public String getName() {
        return name;
    }

    public Map<String, String> getData() {
        return data;
    }
}
