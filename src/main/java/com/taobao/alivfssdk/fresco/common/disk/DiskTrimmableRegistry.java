package com.taobao.alivfssdk.fresco.common.disk;

/**
 * 磁盘可修剪数据注册表。
 */
public interface DiskTrimmableRegistry {

    /**
     * 注册可修剪数据。
     * @param obj 可修剪数据。
     */
    void register(DiskTrimmable obj);
}
