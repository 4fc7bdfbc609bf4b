package com.taobao.tao.purchase.inject;

/**
 * Marks an interface whose implementation a screen gets from {@link InjectEngine} rather than
 * creating it: a provider class declares it with {@link Implementation} and is joined in.
 */
public interface Definition {
}
