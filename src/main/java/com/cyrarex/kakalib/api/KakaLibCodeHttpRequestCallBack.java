package com.cyrarex.kakalib.api;

/**
 * A request callback that remembers the code it was asked for, so its dialogs can show it.
 */
public abstract class KakaLibCodeHttpRequestCallBack<T> extends HttpRequstCallback<T> {

    private String barCode;

    public String getBarCode() {
        return barCode;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }
}
