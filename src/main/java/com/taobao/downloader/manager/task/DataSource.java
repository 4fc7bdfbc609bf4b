/*
 * Keeps the pending download tasks, each with the list of parameter sets that asked for it, behind
 * one read-write lock. Writers add a task when its first param arrives and drop it once its last
 * param is removed or the task is removed outright. Readers walk the tasks, or one task's params,
 * through a callback while holding the read lock.
 */
package com.taobao.downloader.manager.task;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 缓存任务列表
 */
public class DataSource {

    /**
     * Guards both collections below; every public method holds one side of it for its whole body.
     */
    private ReadWriteLock rwLock = new ReentrantReadWriteLock();
    private Lock readLock = rwLock.readLock();
    private Lock writeLock = rwLock.writeLock();
    /**
     * A task is a key here exactly when it is in taskList; the list holds the requesting params in
     * arrival order and may hold the same param twice.
     */
    public Map<SingleTask, List<TaskParam>> taskParamMap;
    /**
     * Holds tasks in the order they were first added, which is the order forEachTask follows.
     */
    public List<SingleTask> taskList;

    public DataSource() {
        taskParamMap = new HashMap<>();
        taskList = new ArrayList<>();
    }

    public void addTasks(List<SingleTask> tasks, TaskParam param) {
        try {
            writeLock.lock();
            for (SingleTask task : tasks) {
                addParam(task, param);
            }
        } finally {
            writeLock.unlock();
        }
    }

    /**
     * The caller must hold the write lock.
     */
    private void addParam(SingleTask task, TaskParam param) {
        if (taskParamMap.containsKey(task)) {
            taskParamMap.get(task).add(param);
        } else {
            List<TaskParam> sameTaskParam = new ArrayList<>(1);
            sameTaskParam.add(param);
            taskParamMap.put(task, sameTaskParam);
            taskList.add(task);
        }
    }


    public void removeTask(SingleTask task) {
        try {
            writeLock.lock();
            taskParamMap.remove(task);
            taskList.remove(task);
        } finally {
            writeLock.unlock();
        }

    }


    public void removeParam(SingleTask task, TaskParam param) {
        try {
            writeLock.lock();
            if (taskParamMap.containsKey(task)) {
                taskParamMap.get(task).remove(param);
                if (taskParamMap.get(task).isEmpty()) {//如果没有参数那么也移除此task
                    taskParamMap.remove(task);
                    taskList.remove(task);
                }
            }
        } finally {
            writeLock.unlock();
        }
    }

    /**
     * Handlers run under the read lock, so they must not call the add or remove methods: the lock
     * cannot be upgraded and such a call would block.
     */
    public void forEachParam(SingleTask task, TaskHandler handler) {
        try {
            readLock.lock();
            List<TaskParam> params = taskParamMap.get(task);
            if (params != null) {
                for (TaskParam p : params) {
                    handler.handle(task, p);
                }
            }
        } finally {
            readLock.unlock();
        }

    }

    public void forEachTask(TaskHandler handler) {
        try {
            readLock.lock();
            for (SingleTask task : taskList) {
                // No param is passed per task; handlers look up params themselves.
                handler.handle(task, null);
            }
        } finally {
            readLock.unlock();
        }
    }


    public interface TaskHandler {
        void handle(SingleTask task, TaskParam param);
    }


}
