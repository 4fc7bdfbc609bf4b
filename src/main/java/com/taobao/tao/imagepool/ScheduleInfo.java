package com.taobao.tao.imagepool;

/**
 * The next image a group wants loaded: its handler and the group's index for it.
 */
public class ScheduleInfo {
    public int index;
    public ImageHandler ih;
}
