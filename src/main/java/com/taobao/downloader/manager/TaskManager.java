/*
 * Schedules downloads: it keeps pending tasks in a DataSource, ranks them by the current network
 * status, chooses which to run and tells its Observers through Action objects to start, stop or
 * cancel them. Ranking and dispatch run on the TaskExecutor. A round is triggered by added tasks,
 * by network type changes and by download results other than error code -17. Each round compares
 * the newly selected tasks with runningTasks, the previous round's selection, to decide what to
 * start and stop, then replaces it. Results, progress and state changes reach every TaskParam
 * attached to a task through that param's listener.
 */
package com.taobao.downloader.manager;

import android.content.Context;

import com.taobao.downloader.manager.task.Action;
import com.taobao.downloader.manager.task.DataSource;
import com.taobao.downloader.manager.task.SingleTask;
import com.taobao.downloader.manager.task.SingleTaskContext;
import com.taobao.downloader.manager.task.TaskParam;
import com.taobao.downloader.manager.task.TaskRanker;
import com.taobao.downloader.manager.task.help.TaskExecutor;
import com.taobao.downloader.manager.task.help.TaskSelector;
import com.taobao.downloader.request.DownloadListener;
import com.taobao.downloader.util.Log;
import com.taobao.downloader.util.Utils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Observable;
import java.util.Set;

/*
 * 这里可能发生两种行为:
 *     1.app发出下载请求
 *     2.下载过程发生变化: 1)网络变化 2)task下载结果及下载进度
 */
public class TaskManager extends Observable implements NetworkManager.NetChangeListener {

    /**
     * Tasks selected in the previous dispatch round; the start, cancel and stop decisions read it
     * before dispatchTasks overwrites it at the end of the round.
     */
    private List<SingleTask> runningTasks = new ArrayList<>();

    public static class NetworkStatus {
        public int type;    // 0 none, 1 metered wifi, 2 mobile, 4 unmetered wifi
        public int subType; // wifi link speed or mobile network type
    }

    private DataSource dataSource;
    private TaskExecutor taskExecutor;
    private TaskSelector taskSelector;
    private NetworkManager networkManager;
    private TaskRanker taskRanker;

    public TaskManager(Context context) {
        this.dataSource = new DataSource();
        this.taskExecutor = new TaskExecutor();
        this.taskSelector = new TaskSelector();
        this.taskRanker = new TaskRanker(dataSource);

        // Registers this manager as the network listener, replacing any listener set earlier on
        // the shared NetworkManager.
        this.networkManager = NetworkManager.getInstance(context);
        this.networkManager.setNetChangeListener(this);
    }

    public void addTasks(final List<SingleTask> tasks, final TaskParam param) {
        Log.debug("api", " invoke add task api {}", tasks);

        Utils.runAsync(new Runnable() {
            @Override
            public void run() {
                dataSource.addTasks(tasks, param);

                // A caller-supplied unifiedTasks list is kept as it is; only a null one is built
                // from the tasks, one entry per task in order.
                if (null == param.unifiedTasks) {
                    param.unifiedTasks = new ArrayList<>();
                    for (SingleTask singleTask : tasks) {
                        param.unifiedTasks.add(singleTask.unifiedTask);
                    }
                }

                scheduleUpdate();
            }
        }, true);
    }

    private void scheduleUpdate() {
        taskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // STEP1. rank tasks
                long start = System.currentTimeMillis();
                // Uses the status object that NetworkManager keeps current; dispatchTasks then
                // works from the lists the ranker holds after this call.
                taskRanker.rank(networkManager.getNetworkStatus());
                Log.debug("tm", " perf time sort list {}", System.currentTimeMillis() - start);

                dispatchTasks();

                Log.debug("tm", " perf time total {}", System.currentTimeMillis() - start);
            }
        });
    }

    /* STEP3. dispatch ranked tasks */
    private void dispatchTasks() {
        // STEP3.1 handle ready tasks
        if (!taskRanker.readyTasks.isEmpty()) {
            // Every param of a ready task gets its result, then the task leaves the DataSource.
            for (final SingleTask task : taskRanker.readyTasks) {
                dataSource.forEachParam(task, new DataSource.TaskHandler() {
                    @Override
                    public void handle(SingleTask task, TaskParam param) {
                        param.listener.onResult(task);
                    }
                });

                dataSource.removeTask(task);
            }
        }

        // STEP3.2 handle failed tasks
        if (!taskRanker.unavailableTasks.isEmpty()) {
            final List<SingleTaskContext> contexts = new ArrayList<>();

            for (final SingleTask task : taskRanker.unavailableTasks) {
                dataSource.forEachParam(task, new DataSource.TaskHandler() {
                    @Override
                    public void handle(SingleTask task, TaskParam param) {
                        // States 0 and 1 deliver the result and detach the param. State 2 puts the
                        // task on ignoredTasks without a callback unless its error code is -17.
                        // Any other state does nothing, leaving the param attached.
                        if (0 == param.option.state) {
                            param.listener.onResult(task);

                            // remove this param in task
                            contexts.add(new SingleTaskContext(task, param));
                        } else if (1 == param.option.state) {
                            param.listener.onResult(task);

                            // remove this param in task
                            contexts.add(new SingleTaskContext(task, param));
                        } else if (2 == param.option.state && task.errorCode != -17) {
                            taskRanker.ignoredTasks.add(task);
                        }
                    }
                });
            }

            // Params are detached only after the callbacks for every unavailable task have run.
            for (SingleTaskContext context : contexts) {
                dataSource.removeParam(context.task, context.param);
            }
        }

        // STEP3.3 select and start tasks
        List<SingleTask> currentDownList = selectAndStartTasks(taskRanker.sortedTasks);

        // cancel tasks
        cancelTasks(taskRanker.removedContexts);

        // STEP3.4 stop tasks, stop background task
        stopTasks(currentDownList);

        // Cancel and stop above compare against the previous round's list, so it is replaced only
        // now; for example, a task running last round but not selected now is still found there
        // and gets a StopAction.
        runningTasks.clear();
        runningTasks.addAll(currentDownList);
    }

    private List<SingleTask> selectAndStartTasks(List<SingleTask> sortedTasks) {
        // select tasks to be start
        List<SingleTask> currentDownList = taskSelector.select(sortedTasks);

        // Each selected task's params get onStateChange(id, true) every round, also when the task
        // was already running and no StartTask is sent.
        for (SingleTask task : currentDownList) {
            // 判断是否已经在downloading
            if (!runningTasks.contains(task)) {
                // start this task
                setChanged();
                // setChanged must precede notifyObservers, or Observable sends nothing; each
                // StartTask carries the callbacks that route download progress and results back
                // here.
                notifyObservers(new StartTask(task));
                Log.debug("tm", " {} task is to start", task.unifiedTask);
            } else {
                Log.debug("tm", " {} task is already running, no need to start again", task.unifiedTask);
            }

            // invoke callback
            dataSource.forEachParam(task, new DataSource.TaskHandler() {
                @Override
                public void handle(SingleTask task, TaskParam param) {
                    param.listener.onStateChange(task.unifiedTask.id, true);
                }
            });
        }
        return currentDownList;
    }

    private void cancelTasks(List<SingleTaskContext> removedContexts) {
        for (SingleTaskContext context : removedContexts) {
            // stop this task
            if (runningTasks.contains(context.task)) {
                // Dropping the task from runningTasks here keeps the later stop loop from also
                // sending it a StopAction.
                runningTasks.remove(context.task);

                Action.CancelAction stopAction = new Action.CancelAction();
                stopAction.task = context.task;

                setChanged();
                notifyObservers(stopAction);
                Log.debug("tm", " {} task is already running, need to cancel it", context.task.unifiedTask);
            } else {
                Log.debug("tm", " {} task is not running, need to callback it", context.task.unifiedTask);
            }

            // invoke callback
            SingleTask newSingleTask = new SingleTask();
            // Whether or not the task was running, the listener gets a fresh SingleTask with error
            // code -16, not resumable and the same unifiedTask; the param is then detached.
            newSingleTask.errorCode = -16;
            newSingleTask.resumable = false;
            newSingleTask.unifiedTask = context.task.unifiedTask;
            context.param.listener.onResult(newSingleTask);

            // remove this param in task
            dataSource.removeParam(context.task, context.param);
        }
    }

    private void stopTasks(List<SingleTask> currentDownList) {
        Set<TaskParam> waitingTaskParams = new HashSet<>();

        // A failed context whose task is running is stopped and told its state is false. One that
        // is not running but whose option is allowed is kept for a network-limit query, once per
        // param thanks to the set.
        for (SingleTaskContext context : taskRanker.failedContexts) {
            // stop this task
            if (runningTasks.contains(context.task)) {
                Action.StopAction stopAction = new Action.StopAction();
                stopAction.task = context.task;

                setChanged();
                notifyObservers(stopAction);

                // invoke callback
                context.param.listener.onStateChange(context.task.unifiedTask.id, false);
            } else if (context.param.option.allowed) {
                // 处于等待网络状态
                waitingTaskParams.add(context.param);
            }
            Log.debug("tm", " {} task is not allow running ...", context.task.unifiedTask);
        }

        // Any previously running task that this round did not select is stopped as well.
        for (SingleTask task : runningTasks) {
            // stop background task
            if (!currentDownList.contains(task)) {
                Action.StopAction stopAction = new Action.StopAction();
                stopAction.task = task;

                setChanged();
                notifyObservers(stopAction);
                Log.debug("tm", " {} task is to stop...", task.unifiedTask);
                Log.debug("tm", " {} currentDownList list is", currentDownList);
            }
        }

        // process param which cannot use this network
        for (TaskParam param : waitingTaskParams) {
            Log.debug("tm", " to ask if can change network {}", param);

            // Each waiting param's listener receives the current network type, its option and a
            // callback object with no overridden methods.
            param.listener.onNetworkLimit(networkManager.getNetworkStatus().type,
                    param.option, new DownloadListener.NetworkLimitCallback() {});
        }
    }

    /* network status change handler */
    @Override
    public void onNetworkStatusChanged(TaskManager.NetworkStatus networkStatus) {
        // Clearing ignoredTasks lets tasks set aside in STEP3.2 be considered again; a full rank
        // and dispatch round then runs.
        Log.debug("network", "receiver netstatus change event ");

        // STEP1. reset all tasks to availability
        taskRanker.ignoredTasks.clear();

        // STEP2. schedule to update
        scheduleUpdate();
    }

    /**
     * Start action whose callbacks come from the downloader: progress fans out to every param of
     * the task, and a result takes the task out of runningTasks.
     */
    class StartTask extends Action.StartAction {

        public StartTask(SingleTask task) {
            this.task = task;
        }

        @Override
        public void onProgress(final long progress) {
            Log.debug("tm", " on dm progress {}  {}", task, progress);

            // invoke callback
            dataSource.forEachParam(task, new DataSource.TaskHandler() {
                @Override
                public void handle(SingleTask task, TaskParam param) {
                    param.listener.onProgress(progress);
                }
            });
        }

        @Override
        public void onResult(SingleTask task) {
            Log.debug("tm", " on dm result {} ", task);

            // The parameter shadows the task field, so the result object is what gets removed and
            // examined.
            runningTasks.remove(task);

            // Error code -17 is rewritten to 10 with an empty message, and no new round is
            // scheduled; any other result triggers a rank and dispatch round.
            if (task.errorCode == -17) {
                task.errorCode = 10;
                task.errorMessage = "";
            } else {
                scheduleUpdate();
            }
        }
    }
}
