/*
 * Contract for showing configured dialogs and dismissing them by handle or all at once.
 */
package com.taobao.android.cart.core.ui.dialog;

public interface DialogManager {

    DialogConfig.DialogHandle show(DialogConfig dialogConfig);

    void dismiss(DialogConfig.DialogHandle handle);

    void dismissAll();
}
