/*
 * Stand-in for the file-cache SDK's trimmable type (outside SDK, not available): what a
 * DiskTrimmableRegistry keeps. Nothing in the app asks anything of it.
 */
package com.taobao.alivfssdk.fresco.common.disk;

public interface DiskTrimmable {
}
