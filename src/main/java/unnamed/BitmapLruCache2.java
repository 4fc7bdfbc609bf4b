/*
 * Keeps bitmaps by string key in an LRU cache that weighs each entry in kilobytes of pixel data.
 */
package unnamed;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

final class BitmapLruCache2 extends LruCache<String, Bitmap> {

    BitmapLruCache2(int size) {
        super(size);
    }

    @Override
    protected int sizeOf(String key, Bitmap value) {
        return sizeOfBitmap(key, value);
    }

    protected int sizeOfBitmap(String key, Bitmap value) {
        // For example, 1600 row bytes times 400 rows is 640000 bytes, which shifts down to 625.
        return value.getRowBytes() * value.getHeight() >> 10;
    }

}
