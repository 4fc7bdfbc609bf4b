/*
 * Stand-in for the maker's hot-patch SDK (an engine that loads code patches; not available, not
 * rebuilt): the listener told of statistics of a patch query made through the CDN. The app's
 * listeners declare no callback of their own.
 */
package com.taobao.updatecenter.query;

public interface IStatisticsCDNListener {
}
