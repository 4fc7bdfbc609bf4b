/*
 * Stand-in for the older switch SDK's group content (com.taobao.wswitch.model.Config): a group's
 * name and its key/value data.
 */
package com.taobao.wswitch.model;

import java.util.Map;

public class Config {
    private final String name;
    private final Map<String, String> data;

    public Config(String name, Map<String, String> data) {
        this.name = name;
        this.data = data;
    }

    public String getName() {
        return name;
    }

    public Map<String, String> getData() {
        return data;
    }
}
