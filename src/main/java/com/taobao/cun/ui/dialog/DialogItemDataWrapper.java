/*
 * Pairs an item's data with the registry key that selects the holder rendering it in
 * ListDialogAdapter.
 */
package com.taobao.cun.ui.dialog;

public class DialogItemDataWrapper<T> {

    private T data;
    private String key;

    public DialogItemDataWrapper(T data, String key) {
        this.data = data;
        this.key = key;
    }

    public T getData() {
        return data;
    }

    public String getKey() {
        return key;
    }
}
