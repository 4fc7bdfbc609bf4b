/*
 * Overlays views on tracked target views, placing each at the target's screen position minus the
 * status bar height. A view gets there in one of two ways: a caller's view is wrapped in a
 * PenetrateFrame whose clicks fire an event to the web view, or the PopLayer's own view is moved
 * out of its frame. Each overlay child carries a RecordTag, and viewsBySelector groups the
 * children by task selector. updateAugmentedViews moves children after their targets and reports
 * the moves, and when a target is lost it removes every view of that selector and reschedules the
 * task. Most methods dereference sandoContainer, so setSandoContainer must run before them.
 */
package com.alibaba.poplayer.view;

import android.content.Context;
import android.taobao.windvane.webview.IWVWebView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsoluteLayout;
import android.widget.FrameLayout;

import com.alibaba.poplayer.R;
import com.alibaba.poplayer.sando.SandO;
import com.alibaba.poplayer.utils.PopLayerLog;
import com.alibaba.poplayer.utils.Utils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Layer that places augmented views over tracked target views and keeps them in position.
 */
public class AugmentedLayer extends AbsoluteLayout {

    /**
     * Stored as a view tag under poplayer_augmentedview_record_tag_id. It holds the target only
     * weakly, so an overlay never keeps a detached target in memory.
     */
    static class RecordTag {
        private final String selector;
        private final WeakReference<View> view;
        private final SandO.SOTask task;

        private RecordTag(View view, SandO.SOTask task) {
            this.selector = task.selector;
            this.view = new WeakReference<View>(view);
            this.task = task;
        }
    }

    /**
     * Present only on normal views added with keepAlive, and only those views report position
     * updates.
     */
    static class KeepAliveTag {
        private final String groupId;

        private KeepAliveTag(String groupId) {
            this.groupId = groupId;
        }
    }

    /**
     * Maps each task selector to its overlay children in insertion order. The selector's entry is
     * dropped only by internalUnaugmentTargetView.
     */
    private final Map<String, Set<View>> viewsBySelector = new HashMap<String, Set<View>>();

    /**
     * Shared scratch buffer for getLocationOnScreen, which every user reads right after filling
     * it.
     */
    private final int[] location = new int[2];
    /**
     * Subtracted from screen y to get layer y: a target at screen y 300 with a 60 px status bar
     * sits at y 240 here.
     */
    private int statusBarHeight;
    private SandoContainer sandoContainer;

    public AugmentedLayer(Context context) {
        super(context);
        initStatusBarHeight(context);
    }

    public AugmentedLayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initStatusBarHeight(context);
    }

    public AugmentedLayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initStatusBarHeight(context);
    }


    public void unaugmentTargetViewWithPopLayer() {
        final View popLayerView = sandoContainer.getPopLayerContainer().getPopLayerView();
        final ViewGroup parent = (ViewGroup) popLayerView.getParent();
        if (parent != null) {
            parent.removeView(popLayerView);
        }

        //put the PopLayer View into its original place
        final ViewGroup frame = (ViewGroup) sandoContainer.getPopLayerContainer().findViewById(R.id.poplayer_view_frame);
        // Hidden until the posted runnable has reset its position, so it doesn't flash at the old
        // tracked coordinates.
        popLayerView.setVisibility(INVISIBLE);
        frame.addView(popLayerView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
        ));
        // Posted because the frame's width and height are only known after the next layout pass.
        frame.post(new Runnable() {
            @Override
            public void run() {
                // Clears the translation left by updateAugmentedViews, which positions children
                // with setX/setY.
                popLayerView.setX(0);
                popLayerView.setY(0);
                popLayerView.setRight(frame.getWidth());
                popLayerView.setBottom(frame.getHeight());
                popLayerView.setVisibility(VISIBLE);
            }
        });

        //clear records in the AugmentedLayer
        RecordTag recordTag = (RecordTag) popLayerView.getTag(R.id.poplayer_augmentedview_record_tag_id);
        // Removes the view from its selector's set, so a later loss of that selector won't remove
        // it again.
        if (recordTag != null) {
            popLayerView.setTag(R.id.poplayer_augmentedview_record_tag_id, null);
            Set<View> views = viewsBySelector.get(recordTag.selector);
            if (views != null) {
                views.remove(popLayerView);
            }
        }
    }

    /**
     * use normal view
     */
    public void augmentTargetViewByNormalView(final String groupId, View view, View targetView, double alpha, boolean keepAlive, SandO.SOTask task) {
        // Each click sends the groupId to the web view as PopLayer.Tracker.Clicked, and failures
        // are only logged.
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    JSONObject params = new JSONObject();
                    params.put("groupId",groupId);
                    final String data = params.toString();
                    sandoContainer.getPopLayerContainer().getWebView()
                            .fireEvent("PopLayer.Tracker.Clicked",data);
                    PopLayerLog.Logi("AugmentedLayer$TrackerLsn.onClick{PopLayer.Tracker.Clicked-%s}", data);
                } catch (Throwable tr) {
                    PopLayerLog.dealException("AugmentedLayer.Tracker.OnClicked.error", tr);
                }
            }
        });
        View penetrateView = wrapWithPenetrateFrame(view, alpha);
        // The tags go on the wrapper, not on the passed view, because the wrapper is the child
        // that updateAugmentedViews scans.
        penetrateView.setTag(R.id.poplayer_augmentedview_record_tag_id, new RecordTag(
                targetView, task));
        if (keepAlive) {
            penetrateView.setTag(R.id.poplayer_augmentedview_keepalive_tag_id, new KeepAliveTag(groupId));
        }

        // A 200x100 target at screen (40, 300) with a 60 px status bar gives a 200x100 child at
        // (40, 240).
        targetView.getLocationOnScreen(location);
        addView(penetrateView, new LayoutParams(
                targetView.getWidth(), targetView.getHeight(), location[0], location[1] - statusBarHeight
        ));
        // The set is created on first use of a selector, and adding the same view twice leaves one
        // entry.
        Set<View> views = this.viewsBySelector.get(task.selector);
        if (views == null) {
            views = new LinkedHashSet<View>();
            this.viewsBySelector.put(task.selector, views);
        }
        views.add(penetrateView);
    }

    /**
     * 使用PopLayer自己的View
     */
    public void augmentTargetViewByPopLayer(final View popLayerView, String selector, View targetView, SandO.SOTask task) {
        //clear records in the AugmentedLayer
        RecordTag recordTag = (RecordTag) popLayerView.getTag(R.id.poplayer_augmentedview_record_tag_id);
        // If the view already tracked something, it leaves that selector's set first, so losing
        // the old target won't remove it.
        if (recordTag != null) {
            Set<View> views = viewsBySelector.get(recordTag.selector);
            if (views != null) {
                views.remove(popLayerView);
            }
        }

        popLayerView.setTag(R.id.poplayer_augmentedview_record_tag_id, new RecordTag(
                targetView, task));

        targetView.getLocationOnScreen(location);

        popLayerView.setVisibility(View.INVISIBLE);

        // Config values override the target's size and shift the origin: offsetY 10 for a target
        // at screen y 300 with a 60 px status bar gives y 250.
        int width = task.config.optInt("width", targetView.getWidth());
        int height = task.config.optInt("height", targetView.getHeight());
        int offsetX = task.config.optInt("offsetX", 0);
        int offsetY = task.config.optInt("offsetY", 0);

        // addView needs popLayerView to have no parent at this point, and this method does not
        // detach it.
        addView(popLayerView, new LayoutParams(
                width, height, location[0] + offsetX, location[1] - statusBarHeight + offsetY
        ));
        // Shown only after this layer has laid the view out at its new place.
        post(new Runnable() {
            @Override
            public void run() {
                popLayerView.setVisibility(View.VISIBLE);
            }
        });

        Set<View> views = this.viewsBySelector.get(task.selector);
        if (views == null) {
            views = new LinkedHashSet<View>();
            this.viewsBySelector.put(task.selector, views);
        }
        views.add(popLayerView);

    }


    /**
     * Drops the selector's set and clears the selector in SandO, then removes each view. With
     * isNotify, each view's task is rescheduled and reported lost, once per view even when several
     * share a selector.
     */
    private void internalUnaugmentTargetView(String selector,boolean isNotify) {
        Set<View> views = viewsBySelector.remove(selector);
        sandoContainer.getPopLayerContainer().sando.getSelector().clearSelector(selector);
        if (views != null) {
            PopLayerLog.Logi("AugmentedLayer.internalUnaugmentTargetView.OfSelector{%s}.withView{%s}", views, views.size());
            for (View view : views) {
                removeView(view);
                if(isNotify){
                    // Every view in these sets was tagged by an augment method, so the cast is not
                    // null-checked.
                    restartSOTaskAndNotifyTrackeeLost(((RecordTag)view.getTag(R.id.poplayer_augmentedview_record_tag_id)).task);
                }
            }
        }
    }

    public void unaugmentTargetViewWithNormalView(String selector) {
        internalUnaugmentTargetView(selector,false);
    }

    /**
     * The PopLayer view is removed plainly so it can be reattached elsewhere. Other children get
     * their PenetrateFrame destroyed and their layout transition cleared, so removal is not
     * animated.
     */
    @Override
    public void removeView(View child) {
        if (R.id.poplayer_view == child.getId()) {
            super.removeView(child);
        } else {
            if (child instanceof PenetrateFrame) {
                ((PenetrateFrame) child).destroy();
            }
            if (child instanceof ViewGroup) {
                ((ViewGroup) child).setLayoutTransition(null);
            }
            super.removeView(child);
        }
    }

    void setSandoContainer(SandoContainer sandoContainer) {
        this.sandoContainer = sandoContainer;
    }

    private void initStatusBarHeight(Context context) {
        // Computed once at construction and never refreshed.
        this.statusBarHeight = Utils.getStatusBarHeight(getResources());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Intercepts a touch only when it hits a mirror view in the mirror layer, so other touches
        // reach the overlays.
        return sandoContainer.getMirrorLayer().hitMirrorView(event.getX(), event.getY());
    }

    private View wrapWithPenetrateFrame(View targetView, double alpha) {
        PenetrateFrame penetrateFrame = new PenetrateFrame(targetView.getContext());
        ViewGroup.LayoutParams lp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT
        );
        penetrateFrame.setLayoutParams(lp);
        // Alpha in 0..1 is scaled to 0..255 and truncated: 0.5 becomes 127.
        penetrateFrame.setPenetrateAlpha((int) (alpha * 255));
        penetrateFrame.addView(targetView);
        return penetrateFrame;
    }

    /**
     * Only keepAlive views report. The coordinates -1, -1 mean the target was lost.
     */
    private void notifyH5TrackerPositionUpdated(View augmentedView, int x, int y) {
        KeepAliveTag keepAliveTag = (KeepAliveTag) augmentedView.getTag(R.id.poplayer_augmentedview_keepalive_tag_id);
        if (keepAliveTag != null) {
            IWVWebView webView = sandoContainer.getPopLayerContainer().getWebView();
            String result = "";
            try {
                result = new JSONObject().put("groupId", keepAliveTag.groupId).put("x", x).put("y", y).toString();
            }catch (JSONException je) {
                PopLayerLog.dealException("AugmentedLayer.notifyH5TrackerPositionUpdatedIfKeepAlive.error",je);
            }
            // If building the JSON fails, the event still fires with an empty string.
            webView.fireEvent("PopLayer.Tracker.PositionUpdated",result);
        }
    }

    private void restartSOTaskAndNotifyTrackeeLost(SandO.SOTask task) {
        SandO sando = sandoContainer.getPopLayerContainer().sando;
        sando.getSelector().clearSelector(task.selector);
        String taskHandle = task.taskHandle;
        // Marks the task for a later retry before scheduling it again, then tells the web view via
        // PopLayer.SOTask.SilentAutoStart that no trackee remains.
        task.retryLater = true;
        sando.scheduleSOTask(task, false);

        IWVWebView webView = sandoContainer.getPopLayerContainer().getWebView();
        String result = "";
        try {
            result = new JSONObject().put("taskHandle", taskHandle).put("info", "Trackee.Lost")
                    .put("remainTrackeeSize", 0).toString();
        } catch (JSONException e) {
            PopLayerLog.dealException("AugmentedLayer.restartSOTaskAndNotifyH5TrackeeLost.error",e);
        }
        webView.fireEvent("PopLayer.SOTask.SilentAutoStart",result);
    }

    /**
     * Every child is expected to carry a RecordTag, because its tag is read without a null check.
     */
    public void updateAugmentedViews() {
        Set<String> selectorsWithTrackeeViewLost = null;
        int count = getChildCount();
        for (int i = 0; i < count; ++i) {
            View child = getChildAt(i);

            RecordTag recordTag = (RecordTag) child.getTag(R.id.poplayer_augmentedview_record_tag_id);
            View trackeeView = Utils.getReferent(recordTag.view);
            // A target counts as lost when it has been collected, isn't VISIBLE, or is no longer
            // under the content view.
            if (trackeeView == null || trackeeView.getVisibility() != View.VISIBLE || !isAttachedToContent(trackeeView)) {
                if (selectorsWithTrackeeViewLost == null) {
                    selectorsWithTrackeeViewLost = new HashSet<String>();
                }
                selectorsWithTrackeeViewLost.add(recordTag.selector);

                notifyH5TrackerPositionUpdated(child, -1, -1);
                // Lost selectors are only collected here. Removing children during this index loop
                // would shift the indices, so removal waits until after it.
                continue;
            }

            trackeeView.getLocationOnScreen(location);
            int x = location[0];
            int y = location[1] - statusBarHeight;
            int w = trackeeView.getWidth();
            int h = trackeeView.getHeight();
            // Only the PopLayer view applies the config offsets and size, matching how
            // augmentTargetViewByPopLayer placed it.
            if (R.id.poplayer_view == child.getId()) {
                x += recordTag.task.config.optInt("offsetX", 0);
                y += recordTag.task.config.optInt("offsetY", 0);
                w = recordTag.task.config.optInt("width", w);
                h = recordTag.task.config.optInt("height", h);
            }
            // The child is moved and the move reported only when the rect differs, so unchanged
            // frames fire no event.
            if (isRectChanged(
                    (int) child.getX(), (int) child.getY(), child.getWidth(), child.getHeight(),
                    x, y,
                    w, h
            )) {
                child.setX(x);
                child.setY(y);
                child.setRight(child.getLeft() + child.getWidth());
                child.setBottom(child.getTop() + child.getHeight());
                // Reports the raw screen location, without the status bar or config offsets.
                notifyH5TrackerPositionUpdated(child, location[0], location[1]);
            }
        }

        if (selectorsWithTrackeeViewLost != null) {
            for (String selector : selectorsWithTrackeeViewLost) {
                internalUnaugmentTargetView(selector, true);
            }
        }
    }

    /**
     * Walks up the ancestors until one has the android.R.id.content id. It returns false once a
     * parent is not a View, as for a detached view or the window root.
     */
    private boolean isAttachedToContent(View view) {
        while (true) {
            ViewParent parent = view.getParent();
            if (parent instanceof View) {
                View parentAsView = (View) parent;
                if (android.R.id.content == parentAsView.getId()) {
                    return true;
                } else {
                    view = parentAsView;
                }
            } else {
                return false;
            }
        }
    }


    private boolean isRectChanged(int x1, int y1, int w1, int h1, int x2, int y2, int w2, int h2) {
        // Any one of the four differing counts as a change.
        if (x1 == x2 && y1 == y2 && w1 == w2 && h1 == h2) {
            return false;
        } else {
            return true;
        }
    }

}
