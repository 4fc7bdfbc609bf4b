/*
 * Implements the limit-dialog contract by storing the config's operate listener when both the
 * activity and the config are non-null; show and dismiss do nothing.
 */
package com.taobao.android.cart.core.ui.dialog;

import android.app.Activity;

public class CartLimitDialog implements CartDialogInterface{
    private OnOperateListener operateListener;

    @Override
    public void init(Activity activity,DialogConfig dialogConfig){
        if(activity == null || dialogConfig == null){
            return;
        }
        operateListener = dialogConfig.getOperateListener();
    }

    @Override
    public void show() {
    }

    @Override
    public void dismiss(){
    }
}
