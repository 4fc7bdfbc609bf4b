/*
 * Sorts the tasks held in a DataSource into buckets for one scheduling pass. rank clears the
 * previous results, then walks every task under the read lock. Ignored tasks are skipped, cached
 * ones go to readyTasks and uncached ones with a negative size go to unavailableTasks. The rest
 * have their params merged into one UnifiedTask each. Merged tasks that fit the current network
 * are sorted by priority and index into sortedTasks, while cancelled params and the params of
 * tasks that do not fit are handed back as contexts.
 */
package com.taobao.downloader.manager.task;

import android.text.TextUtils;

import com.taobao.downloader.manager.TaskManager;
import com.taobao.downloader.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 任务处理
 */
public class TaskRanker {
    private DataSource dataSource;
    private TaskSorter sorter;

    public List<SingleTask> sortedTasks;//分配的任务
    public List<SingleTask> readyTasks;//cached
    public List<SingleTask> unavailableTasks;
    public List<SingleTaskContext> removedContexts;
    public List<SingleTaskContext> failedContexts;
    /**
     * Not cleared by clearLists, so entries persist across passes.
     */
    public Set<SingleTask> ignoredTasks;//需要忽略的任务

    public TaskRanker(DataSource dataSource) {
        sortedTasks = new ArrayList<>();
        readyTasks = new ArrayList<>();
        unavailableTasks = new ArrayList<>();
        removedContexts = new ArrayList<>();
        failedContexts = new ArrayList<>();
        ignoredTasks = new HashSet<>();

        this.dataSource = dataSource;
        sorter = new TaskSorter();
    }

    public void clearLists() {
        readyTasks.clear();
        unavailableTasks.clear();
        sortedTasks.clear();
        removedContexts.clear();
        failedContexts.clear();
    }

    //选出合适的任务并排序
    public void rank(final TaskManager.NetworkStatus networkStatus) {
        // The previous pass's results are dropped first, because every bucket below only appends.
        clearLists();

        final List<UnifiedTask> tasks = new ArrayList<>();

        dataSource.forEachTask(new DataSource.TaskHandler() {

            @Override
            public void handle(SingleTask task, TaskParam singleParam) {

                if (ignoredTasks.contains(task)) {
                    return;
                }

                if (task.cached && !TextUtils.isEmpty(task.url)) {
                    readyTasks.add(task);
                    return;
                }

                if (!task.cached && task.fileSize < 0) {
                    unavailableTasks.add(task);
                    return;
                }

                UnifiedTask unified = null;
                // Reading the map directly is covered by the read lock that forEachTask already
                // holds.
                List<TaskParam> params = dataSource.taskParamMap.get(task);
                if (null == params) {
                    Log.warn("", "task map value is null");
                    return;
                }
                for (TaskParam param : params) {
                    // Cancelled params are reported in removedContexts and take no part in
                    // ranking; params of type 1 are also left out of the merge below.
                    if (isCancelled(param)) {
                        Log.debug("", "remove task {}", param);
                        removedContexts.add(new SingleTaskContext(task, param));
                        continue;
                    }

                    if (1 != param.type) {
                        if (null == unified) {
                            unified = new UnifiedTask();
                            unified.task = task;
                        }
                        // The strictly highest priority wins, and it must be above the starting
                        // -99; ties keep the earlier param. For example, priorities 5 then 10 give
                        // 10, with index set to the position of task.key in that param's keys (-1
                        // if absent).
                        if (unified.priority < param.options.priority) {
                            unified.priority = param.options.priority;
                            unified.index = param.keys.indexOf(task.key);
                            unified.networkType = param.options.networkType;
                            task.selectedOptions = param.options;
                        }

                        // Mandatory is OR-ed over every merged param and is not reset here, so
                        // once set it stays set.
                        task.needsMandatory |= param.options.mandatory;
                    }
                }

                // A task whose params were all cancelled or of type 1 lands in no bucket.
                if (null != unified) {
                    boolean matchesNetwork = matchesNetwork(unified, networkStatus);
                    if (matchesNetwork) {
                        tasks.add(unified);
                    } else {
                        //此时没有判断优先级
                        for (TaskParam param : params) {
                            // Every param of the task is reported as failed.
                            failedContexts.add(new SingleTaskContext(task, param));
                        }
                    }
                }
            }
        });

        sorter.sort(tasks);
        for (UnifiedTask r : tasks) {
            sortedTasks.add(r.task);
        }

    }

    private boolean matchesNetwork(UnifiedTask task, TaskManager.NetworkStatus networkStatus) {
        // Status type 0 never matches. Otherwise every bit of the status must be set in the task's
        // networkType: task 3 with status 2 gives 3 & 2 = 2, a match, while status 4 gives 0, no
        // match.
        return networkStatus.type != 0 && (task.networkType & networkStatus.type) == networkStatus.type;
    }

    private boolean isCancelled(TaskParam item) {
        return 2 == item.type;
    }


    public static class UnifiedTask {
        public SingleTask task;
        public int index;
        public int priority = -99;
        public int networkType;
    }


    public static class TaskSorter {
        private PriComparator comparator = new PriComparator();

        public void sort(List<UnifiedTask> pkgiList) {
            Collections.sort(pkgiList, comparator);
        }

        /**
         * Puts higher priority first, then lower index: priorities 10 and 5 give 5 - 10 = -5, so
         * the 10 comes first.
         */
        static class PriComparator implements Comparator {
            private PriComparator() {}

            @Override
            public int compare(Object o1, Object o2) {
                return comparePriority((UnifiedTask) o1, (UnifiedTask) o2);
            }

            public int comparePriority(UnifiedTask u1, UnifiedTask u2) {
                int pr = u2.priority - u1.priority;
                if (pr == 0) {
                    return u1.index - u2.index;
                }
                return pr;
            }
        }
    }

}
