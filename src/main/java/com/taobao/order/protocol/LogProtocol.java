/*
 * Five levels, i, w, v, e and d, each with one overload for a single message and one for several;
 * callers pick the level by method, with a tag first.
 */
package com.taobao.order.protocol;

/**
 * The hosting app's log.
 */
public interface LogProtocol {

    void i(String tag, String info);

    void i(String tag, String... infos);

    void w(String tag, String warn);

    void w(String tag, String... warns);

    void v(String tag, String version);

    void v(String tag, String... versions);

    void e(String tag, String error);

    void e(String tag, String... errors);

    void d(String tag, String debug);

    void d(String tag, String... debugs);
}
