/*
 * Takes a scanned QR result and acts on the hot patch it points to.
 */
package com.taobao.cun.bundle.foundation.hotpatch;

import android.content.Context;

public interface HotpatchService {
    void scanHotPatch(Context context, String result);
}
