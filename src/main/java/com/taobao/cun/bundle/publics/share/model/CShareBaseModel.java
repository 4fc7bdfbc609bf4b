/*
 * Marker type for share models that requires only Parcelable, so ShareContent can carry any
 * implementation.
 */
package com.taobao.cun.bundle.publics.share.model;

import android.os.Parcelable;

public interface CShareBaseModel extends Parcelable {
}
