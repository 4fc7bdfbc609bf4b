/*
 * Stand-in for the config SDK's change listener, second form: told which group changed and whether
 * the group had values before.
 */
package com.taobao.orange;

public interface OrangeConfigListenerV1 {
    void onConfigUpdate(String groupName, boolean appearedBefore);
}
