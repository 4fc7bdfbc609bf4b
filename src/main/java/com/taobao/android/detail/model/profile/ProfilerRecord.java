package com.taobao.android.detail.model.profile;

import java.io.Serializable;

/**
 * The parent class of some certain profiler record. 
 */
public class ProfilerRecord implements Serializable {
    /**
     * The category of a performance record, such as "time", "memory", etc.
     */
    public String category;

    /**
     * The element name of a performance record
     */
    public String name;

    /**
     * The flag of whether the profiler of this record is finished or not
     */
    protected boolean finished = false;
}
