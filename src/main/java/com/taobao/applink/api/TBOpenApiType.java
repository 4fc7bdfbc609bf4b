/*
 * Pairs each of the two API kinds with a fixed string kept in value.
 */
package com.taobao.applink.api;

public enum TBOpenApiType {
    auth("ali.open.auth"),
    jump("ali.open.nav");

    public String value;

    TBOpenApiType(String value) {
        this.value = value;
    }
}
