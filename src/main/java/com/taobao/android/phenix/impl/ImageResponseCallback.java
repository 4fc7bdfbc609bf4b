/*
 * Receives the ImageResponse a loader builds for a requested URL.
 */
package com.taobao.android.phenix.impl;

public interface ImageResponseCallback {
    void onResponse(ImageResponse response);
}
