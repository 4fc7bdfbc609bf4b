/*
 * Lists three native update APIs as constants with empty bodies.
 */
package com.taobao.wopc.core.api;

/**
 * 更新原生API
 */
public enum WopcUpdateApi {
    play {},
    stop {},
    takePhoto {}
}
