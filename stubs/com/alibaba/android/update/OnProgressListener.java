/*
 * Stand-in for the update SDK's OnProgressListener (outside SDK, not available): download
 * progress 0..100; -1 network interrupted, -2 not enough disk space.
 */
package com.alibaba.android.update;

public interface OnProgressListener {

    void a(int progress);
}
