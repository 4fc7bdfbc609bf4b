/*
 * Stand-in for the maker's file-storage SDK adapter (outside SDK, not available): started once by
 * the storage bundle with the application; the stand-in caches of com.taobao.alivfssdk.cache keep
 * their files under that application's folders.
 */
package com.taobao.alivfsadapter;

import android.content.Context;

import com.taobao.alivfsadapter.database.alidb.AVFSAliDBFactory;
import com.taobao.alivfssdk.cache.AVFSCacheManager;

public class AVFSAdapterManager {

    private static final AVFSAdapterManager INSTANCE = new AVFSAdapterManager();

    public static AVFSAdapterManager a() {
        return INSTANCE;
    }

    /**
     * config is the SDK's optional setting object; the stand-in has none to apply.
     */
    public void a(Context context, Object config, AVFSAliDBFactory dbFactory) {
        AVFSCacheManager.a().setContext(context.getApplicationContext());
    }
}
