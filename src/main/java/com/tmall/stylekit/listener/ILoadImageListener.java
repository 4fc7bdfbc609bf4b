/*
 * Callback that sets an image or background drawable, named by a resource id, on an object.
 */
package com.tmall.stylekit.listener;

public interface ILoadImageListener {
    void setImageDrawable(Object object, String resId);

    void setBackgroundDrawable(Object object, String resId);
}
