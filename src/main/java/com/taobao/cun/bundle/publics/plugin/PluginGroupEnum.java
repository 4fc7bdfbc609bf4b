/*
 * Plugin group values, of which only CRM_WAP_H5 is defined.
 */
package com.taobao.cun.bundle.publics.plugin;

/**
 * 插件类型
 */
public enum PluginGroupEnum {

    CRM_WAP_H5,
}
