// Stand-in for the image library's (Phenix) task scheduling: one unit of work for a Scheduler.
package com.taobao.rxm.schedule;

public abstract class ScheduledAction implements Runnable {
}
