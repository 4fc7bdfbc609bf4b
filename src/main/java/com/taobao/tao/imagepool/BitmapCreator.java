package com.taobao.tao.imagepool;

/**
 * Makes the bitmap of one url in place of the pool's own decoding; handed with a download and
 * kept per url.
 */
public interface BitmapCreator {
}
