/*
 * Holds a cached file path together with a disk-cache result that classifies its size level.
 * setPath maps the requested cache level to that result, and an empty or null path always gives
 * NON.
 */
package com.taobao.android.phenix.decode;

import android.text.TextUtils;

import com.pnf.dex2jar2;
import com.taobao.android.phenix.enumeration.DiskCacheResult;
import com.taobao.cun.bundle.foundation.media.enumeration.FileCacheLevelInfo;
import com.taobao.cun.bundle.foundation.media.model.PhotoSize;

public final class EncodedPhotoFile {
    private String path;
    private DiskCacheResult cacheResult;

    public EncodedPhotoFile() {
        cacheResult = DiskCacheResult.NON;
    }

    public DiskCacheResult getCacheResult() {
        return cacheResult;
    }

    public String getPath() {
        return path;
    }

    /**
     * levelInfo must be non-null for a non-empty path, because switching on a null enum throws
     * NullPointerException. A level not listed in the switch leaves the previous result in place.
     */
    public void setPath(String path, FileCacheLevelInfo levelInfo, PhotoSize imgSize) {
        dex2jar2.report(dex2jar2.isEnabled() ? 1 : 0);
        this.path = path;
        if (TextUtils.isEmpty(path)) {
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
                    // Unlike EncodedBitmap, the file is never measured. Any legal expected size
                    // counts as high, and a missing or illegal one counts as exact.
                    cacheResult = (imgSize != null && imgSize.checkLegal()) ? DiskCacheResult.HIGH_SIZE : DiskCacheResult.EXACT_SIZE;
                    break;
            }
        }
    }
}
