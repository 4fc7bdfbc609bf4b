/*
 * Contract for dialog rows: createView builds the row view once, and bind fills it per position
 * and data.
 */
package com.taobao.cun.ui.dialog.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.cun.ui.dialog.DialogItemDataWrapper;

public interface IDialogItemHolder {
    View createView(Context context, ViewGroup parent);
    void bind(int position, DialogItemDataWrapper data);
}
