/*
 * Input-field plugin kinds, each carrying the string form used in data.
 */
package com.taobao.wireless.trade.mbuy.sdk.co.basic;

public enum InputComponentPlugin {
    EMPTY("empty"), CONTACTS("contacts");

    public String value;

    InputComponentPlugin(String value) {
        this.value = value;
    }

    /**
     * Only an exact "contacts" match gives CONTACTS; null, empty or any other value falls back to
     * EMPTY.
     */
    public static InputComponentPlugin fromString(String string) {
        if (CONTACTS.value.equals(string)) {
            return CONTACTS;
        }
        return EMPTY;
    }

    @Override
    public String toString() {
        return value;
    }
}
