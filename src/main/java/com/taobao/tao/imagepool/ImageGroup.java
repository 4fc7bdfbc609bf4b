package com.taobao.tao.imagepool;

import java.util.ArrayList;

/**
 * A group of images that one screen loads through the ImagePool: the pool asks the group for its
 * next image (scheduleNext) and tells its listener how each load went (onProgress, feedImage:
 * status 0 loaded, -1 failed for now, -2 failed for good).
 */
public interface ImageGroup {
    String getGroupName();

    ScheduleInfo scheduleNext();

    void feedImage(int status, String url, int id);

    void onProgress(String id, int totalSize, int curSize, String url, int status);

    void setURIList(ArrayList uriList);

    void appendURIList(ArrayList uriList);

    void appendList(ArrayList uriList);

    void setHandlerList(ArrayList handlers);

    boolean setActiveWindow(int newHead, int newBottom);

    void deleteImage(String name);

    void clear();

    void pause();

    void resume();

    void destroy();
}
