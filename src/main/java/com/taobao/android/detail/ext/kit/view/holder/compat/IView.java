/*
 * Marker interface with no members; implementing types become Serializable through it.
 */
package com.taobao.android.detail.ext.kit.view.holder.compat;

import java.io.Serializable;

public interface IView extends Serializable {
}
