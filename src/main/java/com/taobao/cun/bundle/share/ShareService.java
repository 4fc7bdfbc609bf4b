package com.taobao.cun.bundle.share;

import android.app.Activity;

/**
 * 统一分享服务
 *
 */
public interface ShareService {
    /** 开启分享页面 */
    public void share(Activity context, ShareContent shareContent, ShareResultCallback callback);
}
