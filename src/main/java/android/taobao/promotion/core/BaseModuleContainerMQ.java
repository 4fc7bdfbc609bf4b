/*
 * Gives each ModuleContainerMQ subscriber a random UUID identity, which ModuleContainer.unregister
 * compares to find the listener to remove.
 */
package android.taobao.promotion.core;

import android.taobao.promotion.util.StringUtils;

import java.util.UUID;

/**
 * ModuleContainerMQ 的基类，提供了基本的id等方法
 *
 */
public abstract class BaseModuleContainerMQ implements ModuleContainerMQ {
    private String id;

    @Override
    public String getId() {
        // The id is generated on the first call and reused afterwards, so it stays the same for
        // the object's lifetime.
        if (StringUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString();
        }
        return id;
    }
}
