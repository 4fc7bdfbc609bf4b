/*
 * Two extension symbol kinds, image and item, each tagged with a fixed integer code.
 */
package com.taobao.socialsdk.comment.dataobject;

public enum ExtSymbolType {
    EXT_SYMBOL_TYPE_IMAGE(1),

    EXT_SYMBOL_TYPE_ITEM(2);
    private final int value;

    ExtSymbolType(int value) {
        this.value = value;
    }
}
