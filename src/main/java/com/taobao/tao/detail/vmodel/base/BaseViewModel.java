/*
 * Abstract root of every view model here: it holds the ComponentVO template and requires a numeric
 * view type, while isValid defaults to true so that subclasses can narrow it.
 */
package com.taobao.tao.detail.vmodel.base;

import com.taobao.detail.domain.template.android.ComponentVO;

public abstract class BaseViewModel<T> {
    public ComponentVO component;

    public BaseViewModel(ComponentVO component) {
        this.component = component;
    }

    public abstract int getViewModelType();

    public boolean isValid() {
        return true;
    }

    /**
     * The model argument is dropped here, so subclasses that need the model must store it
     * themselves, as MainViewModel does with nodeBundle.
     */
    public BaseViewModel(ComponentVO component, T model) {
        this(component);
    }
}
