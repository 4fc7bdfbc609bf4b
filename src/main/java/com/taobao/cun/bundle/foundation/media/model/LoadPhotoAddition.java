/*
 * Immutable set of placeholder and failure images for loading a picture into a view, each held as
 * a resource id and as a drawable.
 */
package com.taobao.cun.bundle.foundation.media.model;

import android.graphics.drawable.Drawable;

/**
 * 视图加载图片附加参数
 *
 */
public final class LoadPhotoAddition {

    private final int placeholderId;
    private final Drawable placeholder;
    private final int failureId;
    private final Drawable failure;

    /**
     * Sets only the resource ids and leaves both drawables null, so getPlaceholder and getFailure
     * return null for objects made here.
     */
    @Deprecated
    public LoadPhotoAddition(int placeholderId, int failureId) {
        this.placeholderId = placeholderId;
        this.placeholder = null;
        this.failureId = failureId;
        this.failure = null;
    }


    public int getPlaceholderId() {
        return placeholderId;
    }

    public Drawable getPlaceholder() {
        return placeholder;
    }

    public int getFailureId() {
        return failureId;
    }

    public Drawable getFailure() {
        return failure;
    }
}
