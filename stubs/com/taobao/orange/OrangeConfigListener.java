/*
 * Stand-in for the config SDK's change listener: a(groupName) is called when that group's values
 * change (the SDK's short name for onConfigUpdate).
 */
package com.taobao.orange;

public interface OrangeConfigListener {
    void a(String groupName);
}
