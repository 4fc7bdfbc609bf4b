package com.taobao.android.detail.sdk.structure;

import java.util.List;

/**
 * A page structure: the view models it shows, in order. models is public and may be swapped as a
 * whole, as the description's layout filter and data binding do.
 */
public abstract class DetailStructure<T> {

    public List<T> models;

    public DetailStructure(List<T> models) {
        this.models = models;
    }
}
