package com.taobao.android.magic;

import android.view.View;

/**
 * One native row of a list: createView builds the row's views once, bindData fills them for an
 * item, each time the row is shown again.
 */
public interface MagicViewHolder<T> {

    View createView();

    void bindData(T data);

    /**
     * The row's view, made when the holder is first asked for it.
     */
    default View getView() {
        return createView();
    }
}
