/*
 * Base for views inside the SKU fragment; each holds a presenter of type T and the main view, both
 * set by the caller, while subclasses provide the root view.
 */
package com.taobao.tao.sku.view.base;

import android.view.View;

import com.taobao.tao.sku.presenter.base.IBasePresenter;
import com.taobao.tao.sku.view.IMainView;

/**
 * 类说明：sku fragment底下的视图基类
 */
public abstract class BaseSkuView<T extends IBasePresenter> implements IBaseSkuView {

    public T mPresenter;
    public IMainView mMainView;

    public void setMainView(IMainView mainView) {
        this.mMainView = mainView;
    }

    public void setPresenter(T t) {
        mPresenter = t;
    }

    @Override
    public abstract View getRootView();

    /**
     * Does nothing while the subclass has no root view.
     */
    @Override
    public void hideView(boolean hide) {
        if (getRootView() != null) {
            getRootView().setVisibility(hide ? View.GONE : View.VISIBLE);
        }
    }
}
