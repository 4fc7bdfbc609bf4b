package com.taobao.tao.imagepool;

import android.app.Application;

/**
 * Base of an image group: its name, priority (lower loads first) and cache policy. start() hands
 * the group to the ImagePool, which then loads what scheduleNext gives and reports to the
 * listener set with setImageListener.
 */
public abstract class ImageGroupBase implements ImageGroup {
    protected final String m_groupName;
    protected final Application m_app;
    protected int m_priority;
    protected int m_cachePolicy;
    private volatile ImageGroup mListener;

    public ImageGroupBase(String groupName, Application app, int priority, int cachePolicy) {
        this.m_groupName = groupName;
        this.m_app = app;
        this.m_priority = priority;
        this.m_cachePolicy = cachePolicy;
    }

    public void setImageListener(ImageGroup listener) {
        this.mListener = listener;
    }

    ImageGroup getImageListener() {
        return mListener;
    }

    @Override
    public String getGroupName() {
        return m_groupName;
    }

    public int getCachePolicy() {
        return m_cachePolicy;
    }

    /** Hands the group to the pool, which starts loading its images. */
    public void start() {
        ImagePool.instance().addGroup(this, m_priority);
    }
}
