package com.taobao.order.common;

/**
 * Makes one kind of frame holder (top bar, loading, error, no data) for a page.
 */
public interface IFrameHolderFactory<T extends AbsFrameHolder> {

    T create(AbsActivity activity);
}
