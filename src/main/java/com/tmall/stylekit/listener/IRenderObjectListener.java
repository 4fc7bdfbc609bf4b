/*
 * Callbacks for an object's render start, its attribute key-value pairs, and its finish.
 */
package com.tmall.stylekit.listener;

public interface IRenderObjectListener {
    void renderObjectStart(Object object);

    void renderObjectAttribute(Object object, String key, Object value);

    void renderObjectFinish(Object object);
}
