/*
 * Pairs a decoded bitmap with a disk-cache result that classifies its size level.
 * setBitmapWithLevel maps the requested cache level to that result, and a null bitmap always gives
 * NON. For the original level, it compares the bitmap with the expected size. isValid requires
 * both a bitmap and a result other than NON.
 */
package com.taobao.android.phenix.decode;

import android.graphics.Bitmap;

import com.pnf.dex2jar2;
import com.taobao.android.phenix.enumeration.DiskCacheResult;
import com.taobao.cun.bundle.foundation.media.enumeration.FileCacheLevelInfo;
import com.taobao.cun.bundle.foundation.media.model.PhotoSize;

public class EncodedBitmap {
    private Bitmap bitmap;
    private DiskCacheResult cacheResult;

    /**
     * Starts as NON, so isValid is false until setBitmapWithLevel stores a bitmap.
     */
    public EncodedBitmap() {
        cacheResult = DiskCacheResult.NON;
    }

    public DiskCacheResult getCacheResult() {
        return cacheResult;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * levelInfo must be non-null when bitmap is non-null, because switching on a null enum throws
     * NullPointerException. A level not listed in the switch leaves the previous cacheResult in
     * place.
     */
    public void setBitmapWithLevel(Bitmap bitmap, FileCacheLevelInfo levelInfo, PhotoSize imgSize) {
        dex2jar2.report(dex2jar2.isEnabled() ? 1 : 0);
        this.bitmap = bitmap;
        if (bitmap == null) {
            cacheResult = DiskCacheResult.NON;
        } else {
            switch (levelInfo) {
                case LOW_LEVEL:
                    cacheResult = DiskCacheResult.LOW_SIZE;
                    break;
                case EXACT_LEVEL:
                    cacheResult = DiskCacheResult.EXACT_SIZE;
                    break;
                case HIGH_LEVEL:
                    cacheResult = DiskCacheResult.HIGH_SIZE;
                    break;
                case ORI_LEVEL:
                    // The original-size level counts as high only when the bitmap reaches the
                    // expected size. Otherwise it counts as exact.
                    cacheResult = isSizeReached(imgSize, bitmap) ? DiskCacheResult.HIGH_SIZE : DiskCacheResult.EXACT_SIZE;
                    break;
            }
        }
    }

    public boolean isValid() {
        dex2jar2.report(dex2jar2.isEnabled() ? 1 : 0);
        return (cacheResult != DiskCacheResult.NON && bitmap != null);
    }

    /**
     * Either dimension is enough. For example, an expected size of 500x500 is reached by a 600x300
     * bitmap. It returns false when expectedSize is null or fails checkLegal.
     */
    private boolean isSizeReached(PhotoSize expectedSize, Bitmap bitmap) {
        dex2jar2.report(dex2jar2.isEnabled() ? 1 : 0);
        boolean reached = false;
        if (null != expectedSize && expectedSize.checkLegal()) {
            int expectedWidth = expectedSize.width;
            int expectedHeight = expectedSize.height;
            int bitmapWidth = bitmap.getWidth();
            int bitmapHeight = bitmap.getHeight();
            reached = bitmapWidth >= expectedWidth || bitmapHeight >= expectedHeight;
        }
        return reached;
    }
}
