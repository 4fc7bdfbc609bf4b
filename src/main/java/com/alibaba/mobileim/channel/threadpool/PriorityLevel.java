/*
 * Three priority levels, each holding a number: HIGH 7, NORMAL 5, LOW 3.
 */
package com.alibaba.mobileim.channel.threadpool;

public enum PriorityLevel {

    HIGH(7), NORMAL(5), LOW(3);
    private int priority;

    private PriorityLevel(int priority){
        this.priority = priority;
    }

}
