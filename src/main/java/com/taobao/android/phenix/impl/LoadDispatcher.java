/*
 * Routes a photo id to a loader by its URL scheme, then loads its standard URL with its biz id and
 * the given headers.
 */
package com.taobao.android.phenix.impl;

import android.content.Context;

import com.taobao.android.phenix.intf.ILoader;
import com.taobao.cun.bundle.foundation.media.bean.photo.IPhotoIdBean;

import java.util.Locale;
import java.util.Map;

public class LoadDispatcher {
    private final HttpLoader httpLoader;

    public LoadDispatcher(Context context) {
        httpLoader = new HttpLoader(context);
    }

    private ILoader pickLoader(IPhotoIdBean photoIdBean) {
        switch (photoIdBean.getPhotoIdScheme()) {
            case HTTP:
            case HTTPS:
                return httpLoader;
            default:
                // Any scheme other than HTTP or HTTPS throws here, synchronously from dispatch,
                // before any callback runs.
                throw new IllegalArgumentException(String.format(Locale.US, "%1$s photo id scheme is illegal!", photoIdBean.getPhotoIdScheme().getScheme()));
        }
    }

    public void dispatch(IPhotoIdBean photoIdBean, Map<String, String> httpHeaders, final ImageResponseCallback callback) {
        pickLoader(photoIdBean).load(photoIdBean.getStandardUrl(), photoIdBean.getAliBizId(), httpHeaders, callback);
    }
}
