/*
 * Declares a contract for objects whose integer width and height can be read and set.
 */
package com.taobao.tao.recommend.core.impl;

public interface IMultiple {
    public int getWidth();
    public int getHeight();
    public void setHeight(int height);
    public void setWidth(int width);
}
