/*
 * Declares the dispatch of a creator's download. It returns a TaskId that keeps the string key it
 * was built with and whose cancel() stops the task.
 */
package com.taobao.android.phenix.intf;

/**
 * 任务分发器,网络下载的生命周期管理操作任务交付给这个类处理
 */
public interface ITaskDispatcher {

    /**
     * 调度开始网络下载任务
     *
     * @param creator 封装的任务信息
     * @return 异步任务的ID，用于cancel操作
     */
    TaskId dispatch(PhenixCreator creator);

    abstract class TaskId {

        protected String key;

        public TaskId(String key) {
            this.key = key;
        }

        /**
         * 任务cancel操作,任务正式submit以后调用。
         */
        public abstract boolean cancel();
    }
}
