/*
 * Enumerates two bundle kinds, each holding a short name and a display label.
 */
package com.taobao.cun.bundle;

public enum BundleType {
    DEBUG("debug","debug模块"), DEFAULT("default","默认模块");

    private String name;
    private String label;

    BundleType(String name, String label){
        this.name = name;
        this.label = label;
    }
}
