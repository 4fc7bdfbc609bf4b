package com.taobao.tao.purchase.inject;

/**
 * How a joined implementation reaches its users: STATIC sets the static {@link ExternalInject}
 * fields of the target classes once at join; DYNAMIC hands it to the {@link Lazy} fields of each
 * object that {@link InjectEngine#inject(Object)} is called on.
 */
public enum InjectType {
    DYNAMIC,
    STATIC
}
