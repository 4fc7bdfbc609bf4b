/*
 * Keeps a process-wide list of PhotoSize entries. add appends to it and accepts duplicates and
 * null; contains scans it using equals.
 */
package com.taobao.cun.bundle.foundation.media.config;

import com.taobao.cun.bundle.foundation.media.model.PhotoSize;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理媒体相关的配置
 *
 */

public final class MediaConfig {

    private final List<PhotoSize> items = new ArrayList<PhotoSize>();

    /**
     * The holder class creates the shared instance on first access.
     */
    static class InstanceHolder{
        private static final MediaConfig instance = new MediaConfig();
    }

    /**
     * 添加照片大小信息
     */
    public static void add(PhotoSize size){
        InstanceHolder.instance.items.add(size);
    }

    /**
     * 是否包含该照片大小信息
     */
    public static boolean contains(PhotoSize size){
        // A null argument returns false without scanning, even if null was added.
        if(size != null){
            for (PhotoSize item : InstanceHolder.instance.items) {
                if(item.equals(size)){
                    return true;
                }
            }
        }
        return false;
    }

}
