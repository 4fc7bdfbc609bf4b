/*
 * Stand-in for the maker's crash-loop guard SDK (outside SDK, not available): told when the app
 * keeps failing at start. a() is the first level, b() the second, stronger one.
 */
package com.tmall.interfae;

public interface ISafeModeLevelCallback {

    void a();

    void b();
}
