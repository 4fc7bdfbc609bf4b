/*
 * SandO turns requests from a web container into view operations: it selects views by a selector
 * string, then mirrors, tracks, untracks or reports them. mainSelectAndOperate wraps each request
 * in an SOTask, and scheduleSOTask either runs it at once or queues it in pendingTasks. Once begin
 * has attached a pre-draw listener to the current activity's content view, every frame retries the
 * queued tasks and then calls operator.syncViews on the mirror and augmented layers. Results go
 * back to the container's web view as JSON events through fireResult. end detaches the listener
 * and drops the queue.
 */
package com.alibaba.poplayer.sando;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.alibaba.poplayer.PopLayer;
import com.alibaba.poplayer.norm.IFaceAdapter;
import com.alibaba.poplayer.utils.PopLayerLog;
import com.alibaba.poplayer.utils.Utils;
import com.alibaba.poplayer.view.PenetrateWebViewContainer;
import com.alibaba.poplayer.view.PopLayerPenetrateFrame;
import com.alibaba.poplayer.view.SandoContainer;

import java.util.Collection;

import org.json.JSONException;
import org.json.JSONObject;

public class SandO {

    /**
     * Supplies everything the tasks act on: the SandoContainer layers, the PopLayer frame and the
     * web view that receives result events.
     */
    private final PenetrateWebViewContainer container;

    public SandO(PenetrateWebViewContainer container) {
        this.container = container;
    }

    private boolean active;
    private final Selector selector = new Selector();
    private final Operator operator = new Operator();
    /**
     * Holds tasks still waiting for their views. The loops below remove entries from this same
     * array while walking the collection from getItems, so each walk is bracketed by
     * beginIteration and endIteration.
     */
    private final CopyOnWriteArray<SOTask> pendingTasks = new CopyOnWriteArray<SOTask>();

    public Selector getSelector() {
        return selector;
    }

    /**
     * Each implementation reads only some of the arguments and ignores the rest, so a caller fills
     * unused ones with any value, as dispatchOperation does with "".
     */
    interface ISOTaskMatcher {
        boolean matches(String taskHandle, String selector, String name, SOTask task);
    }

    /**
     * One queued request: a selector, a config whose "name" picks the operation, and flags for
     * multi-select and for retrying on later frames.
     */
    public class SOTask {
        public final String selector;
        public final JSONObject config;
        public final IFaceAdapter adapter;
        public final String taskHandle;
        public final String tag;
        public final boolean multiple;
        public final String operation;
        /**
         * When true, a selection that finds no views leaves the task queued for the next pre-draw
         * pass instead of reporting failure.
         */
        public boolean retryLater;
        /**
         * Sent as "info" when fireResult gets null, so the event always carries an object.
         */
        private final JSONObject emptyInfo = new JSONObject();

        private SOTask(String taskHandle, String selector, JSONObject config, IFaceAdapter adapter, String tag, boolean multiple, boolean retryLater) {
            this.selector = selector;
            this.config = config;
            this.adapter = adapter;
            this.tag = tag;
            this.taskHandle = taskHandle;
            this.multiple = multiple;
            this.retryLater = retryLater;
            // optString yields "" when "name" is absent, so the matchers still compare safely. run
            // uses getString instead, which throws in that case, and the outer catch then drops
            // the task.
            this.operation = this.config.optString("name");
        }

        /**
         * Returns false only when a selection found no views. Every other path returns true,
         * including success, an unknown name and any thrown error. The schedulers read false
         * together with retryLater to decide whether to keep the task.
         */
        public boolean run() {
            boolean hasAccomplished = false;

            try {
                String name = this.config.getString("name");
                final SandoContainer sandoContainer = SandO.this.container.getSandoContainer();

                if ("mirror".equals(name)) {
                    // The labelled block lets a failed selection break out with hasAccomplished
                    // still false.
                    authSelect: {
                        // Mirror reports a failed selection under the Track event name.
                        View[] selectedViews = selectViews("PopLayer.SOTask.Track");
                        if (selectedViews == null) break authSelect;

                        SandO.this.container.showSandoContainer(true);
                        boolean realTime = this.config.optBoolean("realTime", false);
                        SandO.this.operator.mirrorViews(selectedViews, sandoContainer.getMirrorLayer(), realTime);
                        hasAccomplished = true;
                    }

                } else if ("unmirror".equals(name)) {
                    SandO.this.operator.unmirrorViews(null, sandoContainer.getMirrorLayer());
                    hasAccomplished = true;

                } else if ("track".equals(name)) {
                    authSelect: {
                        View[] selectedViews = selectViews("PopLayer.SOTask.Track");
                        if (selectedViews == null) break authSelect;

                        SandO.this.container.showSandoContainer(true);
                        // "params" and "imgUrl" are required, since a missing one throws into the
                        // outer catch and ends the task with no result event. The optional values
                        // default to a modalThreshold of 0, keepAlive false and the fill mode
                        // ScaleAspectFit.
                        JSONObject params = this.config.getJSONObject("params");
                        String imgUrl = params.getString("imgUrl");
                        SandO.this.operator.trackViews(SOTask.this, SandO.this.container, imgUrl, adapter, this.tag, selectedViews, sandoContainer.getAugmentedLayer(),
                                params.optDouble("modalThreshold", 0), params.optBoolean("keepAlive", false), params.optString("imgFillMode", "ScaleAspectFit"));
                        // Success is reported as soon as trackViews returns, without waiting for a
                        // frame.
                        fireResult("PopLayer.SOTask.Track", true, null);
                        hasAccomplished = true;
                    }

                } else if ("untrack".equals(name)) {
                    // Pending "track" tasks with the same selector are dropped first, so a queued
                    // track cannot run on a later frame and undo this untrack.
                    SandO.this.removeMatchingTasks(selectorNameMatcher, this.taskHandle, this.selector, "track");
                    SandO.this.operator.untrackViews(this.selector, sandoContainer.getAugmentedLayer());
                    hasAccomplished = true;

                } else if ("poplayerTrack".equals(name)) {
                    final PopLayerPenetrateFrame frame = SandO.this.container.getPopLayerView();

                    authSelect: {
                        View[] selectedViews = selectViews("PopLayer.SOTask.PopLayerTrack");
                        if (selectedViews == null) break authSelect;

                        // The frame is detached only once views are found, so it stays in place
                        // while the task waits. Android will not add a view that still has a
                        // parent to another one.
                        ViewGroup parent = (ViewGroup) frame.getParent();
                        if (parent != null) {
                            parent.removeView(frame);
                        }

                        SandO.this.container.showSandoContainer(true);

                        SandO.this.operator.trackViewByPopLayer(frame, selectedViews, this.tag, sandoContainer.getAugmentedLayer(), SandO.this.container, this);
                        // Success for poplayerTrack is reported on the frame's first change, and
                        // the listener then clears itself, so only one event fires.
                        frame.setOnFrameChangeListener(new PopLayerPenetrateFrame.OnFrameChangeListener() {
                            @Override
                            public void onFrameChange(int x, int y, int width, int height) {
                                try {
                                    fireResult("PopLayer.SOTask.PopLayerTrack", true, null);
                                    frame.setOnFrameChangeListener(null);
                                } catch (JSONException ignore) {
                                    ignore.printStackTrace();
                                }
                            }
                        });
                        hasAccomplished = true;
                    }

                } else if ("poplayerUntrack".equals(name)) {
                    final PopLayerPenetrateFrame frame = SandO.this.container.getPopLayerView();
                    // Removes every pending poplayerTrack task, whatever its handle or selector.
                    SandO.this.removeMatchingTasks(nameMatcher, this.taskHandle, this.selector, "poplayerTrack");
                    SandO.this.operator.untrackViewByPopLayer(sandoContainer.getAugmentedLayer());
                    // The untrack result is likewise deferred to the next frame change and sent
                    // once.
                    frame.setOnFrameChangeListener(new PopLayerPenetrateFrame.OnFrameChangeListener() {
                        @Override
                        public void onFrameChange(int x, int y, int width, int height) {
                            try {
                                fireResult("PopLayer.SOTask.PopLayerUntrack", true, null);
                                frame.setOnFrameChangeListener(null);
                            } catch (JSONException ignore) {
                                ignore.printStackTrace();
                            }
                        }
                    });
                    hasAccomplished = true;
                } else if ("info".equals(name)) {
                    authSelect: {
                        View[] selectedViews = selectViews("PopLayer.SOTask.Info");
                        if (selectedViews == null) break authSelect;
                        // Info hands reporting to the operator, so run itself fires no event on
                        // this path.
                        SandO.this.operator.reportLocation("PopLayer.SOTask.Info", selectedViews, this);
                        hasAccomplished = true;
                    }
                } else {
                    // Unknown names count as done, so they are never retried.
                    PopLayerLog.log("SandO." + "selectAndOperate.noOper{" + name + "}");
                    hasAccomplished = true;
                }
            } catch (Throwable th) {
                // A thrown error, such as a missing config key, ends the task without any result
                // event.
                PopLayerLog.log("SOTask.Runner.error", th);
                // SOTaskRunner 不再尝试，异常不需要再尝试。
                hasAccomplished = true;
            }

            return hasAccomplished;
        }

        /**
         * Returns null when nothing matches. Only a task that will not be retried reports
         * "Select.NotFound", because a retrying task may still succeed on a later frame.
         */
        private View[] selectViews(String event) throws ClassNotFoundException, JSONException {
            //选择
            View[] selectedViews = SandO.this.selector.select(selector, multiple);

            if (selectedViews == null || selectedViews.length == 0) {
                //未加载、未找到
                if (!retryLater) {
                    PopLayerLog.log("SandO$Runner." + "selectAndOperate.selectedViews.withSelector{%s}.fail.abandonSchedule", selector);
                    //未找到，写入报告
                    fireResult(event, false, "Select.NotFound");
                    return null;
                } else {
                    PopLayerLog.log("SandO$Runner." + "selectAndOperate.selectedViews.withSelector{%s}.fail.scheduleLater", selector);
                    return null;
                }
            }

            return selectedViews;
        }

        /**
         * Builds an object with taskHandle, info and succeed and fires it under the event name.
         * For example, handle "h1" with succeed false and null info sends
         * {"taskHandle":"h1","info":{},"succeed":false}.
         */
        void fireResult(String event, boolean succeed, Object info) throws JSONException {
            if (info == null) {
                info = emptyInfo;
            }

            JSONObject resultObj = new JSONObject();
            resultObj.put("taskHandle", this.taskHandle)
                    .put("info", info)
                    .put("succeed", succeed);

            String result = resultObj.toString();
            SandO.this.container.getWebView().fireEvent(event, result);
        }

    }

    public void scheduleSOTask(SOTask oper, boolean immediate) {
        PopLayerLog.log("scheduleSOTask.immediate{%s}", immediate);
        if (immediate) {
            // An immediate task is queued only if it failed and may retry. Otherwise it ran to
            // completion or has already reported failure.
            if (!oper.run() && oper.retryLater) {
                this.pendingTasks.add(oper);
            }
        } else {
            // A deferred task is always queued, even without retryLater, so it runs once on the
            // next pre-draw and is then removed.
            this.pendingTasks.add(oper);
        }
    }

    private void schedulePendingTasks() {
        CopyOnWriteArray.Access<SOTask> access = pendingTasks.beginIteration();
        try {
            Collection<SOTask> tasks = access.getItems();
            PopLayerLog.log("SandO.schedulePendingTasks.size{%s}", access.getSize());
            for ( SOTask task : tasks ) {
                // A task leaves the queue when it finished or may not retry. For example, a track
                // with retryLater true whose selector matches nothing stays queued and is retried
                // on every frame until views appear.
                if (task.run() || !task.retryLater) {
                    this.pendingTasks.remove(task);
                }
            }
        } finally {
            pendingTasks.endIteration();
        }
    }

    public void mainSelectAndOperate(String taskHandle, IFaceAdapter adapter, String selector, String tag, JSONObject config, boolean multiple, boolean retryLater, boolean immediate) throws JSONException {
        PopLayerLog.log("SandO." + "mainSelectAndOperate.task{%s}.selector{%s}", taskHandle, selector);
        // The task is built with the given handle and flags, then run now or queued depending on
        // immediate.
        this.scheduleSOTask(new SOTask(taskHandle, selector, config, adapter, tag, multiple, retryLater), immediate);
    }

    /**
     * Only "stop" has an effect. It removes pending tasks with that handle but does not undo tasks
     * that already ran.
     */
    public void dispatchOperation(String taskHandle, String execName) {
        if ("stop".equals(execName)) {
            removeMatchingTasks(handleMatcher, taskHandle, "", "");
        }
    }

    /**
     * Any error in the frame work is swallowed, and true is returned so the frame still draws.
     */
    private final ViewTreeObserver.OnPreDrawListener preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
        @Override
        public boolean onPreDraw() {
            try {
                onFrameDraw();
            } catch (Throwable ignore) { }
            return true;
        }
    };

    private void onFrameDraw() {
        final SandoContainer sandoContainer = SandO.this.container.getSandoContainer();

        // The queue is walked only when non-empty, but syncViews below runs on every pre-draw
        // regardless.
        if (this.pendingTasks.size() != 0) {
            this.schedulePendingTasks();
        }

        SandO.this.operator.syncViews(sandoContainer.getMirrorLayer(), sandoContainer.getAugmentedLayer());
    }

    /**
     * Matches on taskHandle alone, for the stop command.
     */
    private final ISOTaskMatcher handleMatcher = new ISOTaskMatcher() {
        @Override
        public boolean matches(String taskHandle, String selector, String name, SOTask task) {
            return task.taskHandle.equals(taskHandle);
        }
    };

    /**
     * Matches on selector and operation together, for untrack.
     */
    private final ISOTaskMatcher selectorNameMatcher = new ISOTaskMatcher() {
        @Override
        public boolean matches(String taskHandle, String selector, String name, SOTask task) {
            return task.selector.equals(selector) && task.operation.equals(name);
        }
    };

    /**
     * Matches on operation alone, for poplayerUntrack.
     */
    private final ISOTaskMatcher nameMatcher = new ISOTaskMatcher() {
        @Override
        public boolean matches(String taskHandle, String selector, String name, SOTask task) {
            return task.operation.equals(name);
        }
    };

    /**
     * Removes every pending task the matcher accepts. Tasks that already ran are not affected.
     */
    private void removeMatchingTasks(ISOTaskMatcher matcher, String taskHandle, String selector, String name) {
        CopyOnWriteArray.Access<SOTask> access = pendingTasks.beginIteration();
        try {
            Collection<SOTask> tasks = access.getItems();
            for ( SOTask task : tasks ) {
                if (matcher.matches(taskHandle, selector, name, task)) {
                    pendingTasks.remove(task);
                }
            }
        } finally {
            pendingTasks.endIteration();
        }
    }

    /**
     * Fails and returns false when PopLayer is not set up or has no current activity, leaving the
     * listener unattached.
     */
    public boolean begin() {
        PopLayer pl = PopLayer.getInstance();
        if (pl == null) {
            PopLayerLog.log("SandO.begin.error{popLayer not setup}");
            return false;
        }

        Activity activity = pl.getCurrentActivity();
        if (activity == null) {
            PopLayerLog.log("SandO.begin.error{activityIsNull}");
            return false;
        }
        this.active = true;
        // Remove first so the listener is never registered twice.
        ViewTreeObserver vto = Utils.getContentView(activity).getViewTreeObserver();
        vto.removeOnPreDrawListener(preDrawListener);
        vto.addOnPreDrawListener(preDrawListener);
        PopLayerLog.log("SandO.begin");
        return true;
    }

    /**
     * Returns false when PopLayer, the activity or the content view is missing, and then leaves
     * both the listener and the queue in place.
     */
    public boolean end() {
        PopLayer pl = PopLayer.getInstance();
        if (pl != null) {
            Activity activity = pl.getCurrentActivity();
            if (activity == null) {
                PopLayerLog.log("SandO.end.error{activityIsNull}");
                return false;
            }
            ViewGroup content = Utils.getContentView(activity);
            if (content != null) {
                ViewTreeObserver vto = content.getViewTreeObserver();
                vto.removeOnPreDrawListener(preDrawListener);
                this.active = false;
                // Queued tasks are discarded without sending any result event.
                this.pendingTasks.clear();
                PopLayerLog.log("SandO.end");
                return true;
            }
        } else {
            PopLayerLog.log("PopLayer not setup()");
        }
        return false;
    }

}
