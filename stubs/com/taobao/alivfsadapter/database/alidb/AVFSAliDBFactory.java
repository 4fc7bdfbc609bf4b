/*
 * Stand-in for the maker's file-storage SDK database factory (outside SDK, not available): the
 * stand-in caches keep objects in plain files, so it only marks the chosen database kind.
 */
package com.taobao.alivfsadapter.database.alidb;

public class AVFSAliDBFactory {
}
