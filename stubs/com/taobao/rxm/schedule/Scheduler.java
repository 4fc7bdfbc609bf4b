// Stand-in for the image library's (Phenix) task scheduling: runs actions on some thread.
// a() tells whether the scheduler runs actions on the calling thread; a(action) runs one.
package com.taobao.rxm.schedule;

public interface Scheduler {
    boolean a();

    void a(ScheduledAction action);
}
