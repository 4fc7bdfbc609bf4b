/*
 * Shows a queue of one-time feature guides, one at a time, as a GuideMaskView laid over the decor
 * view of whichever activity is resumed. Guides are taken from the front of the list. A guide is
 * marked seen in shared-preference storage under "guide#" + key when it is taken, so it never
 * shows again. Clicking the mask removes it and shows the next guide straight away. Guides whose
 * anchor view leaves its window are dropped from the queue.
 */
package com.taobao.cun.ui;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.cun.CunAppContext;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.storage.StorageOption;
import com.taobao.cun.bundle.foundation.storage.StorageService;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class GuideController implements Application.ActivityLifecycleCallbacks, View.OnAttachStateChangeListener{
    private ArrayList<Guide> guides = new ArrayList<Guide>();
    private boolean guideShowing;
    /**
     * Held weakly so the activity can be collected; used only to match it in onActivityDestroyed.
     */
    private WeakReference<Activity> activityRef;

    /**
     * The instance is created on first access, and creating it registers the controller with the
     * application's activity callbacks.
     */
    static class GuideControllerInstance {
        private static GuideController instance = new GuideController();
    }

    private GuideController() {
        CunAppContext.getApplication().registerActivityLifecycleCallbacks(this);
    }

    public static GuideController getInstance() {
        return GuideControllerInstance.instance;
    }

    public void addGuide(View anchor, String key, int textId, int iconId) {
        if (anchor != null) {
            anchor.addOnAttachStateChangeListener(this);
            guides.add(new Guide(anchor, textId, iconId, key));
        }
    }

    /**
     * Puts this guide at the front of the queue, so it shows before guides already added.
     */
    public void prependGuide(View anchor, String key, int textId, int iconId) {
        if (anchor != null) {
            anchor.addOnAttachStateChangeListener(this);
            guides.add(0, new Guide(anchor, textId, iconId, key));
        }
    }

    public boolean showGuide(final Activity activity) {
        // Returns true without touching the queue while a mask is already up.
        if (guideShowing) {
            return true;
        }

        activityRef = new WeakReference<Activity>(activity);

        final View decorView = activity.getWindow().getDecorView();
        if (!(decorView instanceof ViewGroup)) {
            return false;
        }

        // The taken guide is already removed and marked seen, so returning false below drops it
        // for good.
        Guide guide = takeNextGuide();
        if (guide == null || guide.anchor == null || guide.anchor.getVisibility() != View.VISIBLE) {
            return false;
        }

        final GuideMaskView maskView = new GuideMaskView(activity);
        maskView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                maskView.clearAnchor();
                ((ViewGroup)decorView).removeView(maskView);

                // Cleared before the recursive call, so that call does not return early on the
                // showing check.
                guideShowing = false;

                showGuide(activity);
            }
        });
        maskView.setAnchor(guide.anchor, guide.textRes, guide.iconRes);

        ((ViewGroup)decorView).addView(maskView);
        // The layout params exist only after addView; setting them makes the mask cover the whole
        // decor view.
        maskView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        maskView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;

        guideShowing = true;
        return true;
    }

    public boolean isShowing() {
        return guideShowing;
    }

    /**
     * Checks storage for each queued guide without removing any.
     */
    public boolean hasUnseenGuide() {
        for (Guide guide : guides) {
            if (isUnseen(guide)) {
                return true;
            }
        }

        return false;
    }

    private Guide takeNextGuide() {
        // Discards guides seen earlier until an unseen one is found or the queue is empty.
        while (guides.size() > 0) {
            Guide guide = guides.remove(0);

            if (isUnseen(guide)) {
                markSeen(guide.key);
                return guide;
            }
        }

        return null;
    }

    private boolean isUnseen(Guide guide) {
        // A key that was never written reads as the default 0, so it counts as unseen.
        return BundlePlatform.getService(StorageService.class).getSpStorage(new StorageOption()).getInt("guide#"+guide.key,
                0) == 0;
    }

    private void markSeen(String key) {
        BundlePlatform.getService(StorageService.class).getSpStorage(new StorageOption()).putInt("guide#"+key, 1);
    }

    @Override
    public void onViewAttachedToWindow(View v) {}

    @Override
    public void onViewDetachedFromWindow(View v) {
        // Removes only the first queued guide for this anchor, then stops listening to the view.
        for (int i = 0; i < guides.size(); i++) {
            if (guides.get(i).anchor == v) {
                guides.remove(i);
                break;
            }
        }

        v.removeOnAttachStateChangeListener(this);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityStarted(Activity activity) {}

    @Override
    public void onActivityResumed(Activity activity) {
        // Every resume tries to show the next guide in the newly resumed activity.
        GuideController.getInstance().showGuide(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Activity curActivity = activityRef != null ? activityRef.get() : null;
        // Resets only when the destroyed activity is the one that last called showGuide, so the
        // next activity can show guides.
        if (curActivity == activity) {
            guideShowing = false;
            activityRef = null;
        }
    }

    static class Guide {
        public Guide(View anchor, int textRes, int iconRes, String key) {
            this.anchor = anchor;
            this.textRes = textRes;
            this.iconRes = iconRes;
            this.key = key;
        }

        View anchor;
        int textRes;
        int iconRes;
        String key;
    }
}
