/*
 * Keeps one process-wide floating back button. The static enabled flag says whether it should
 * appear, and show(Activity) adds a fresh TextView to that activity's decor view, first removing
 * any earlier one. hide() only removes the current view and leaves the layer on. dismiss() turns
 * the layer off and fires onDismiss. Once the synchronized timestamp passes the deadline, a later
 * show turns into a dismiss. A click calls onBack and, for SHOW_ONCE, dismisses.
 */
package com.taobao.applink.ui;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.taobao.applink.TBOpenContext;
import com.taobao.taobaocompat.lifecycle.TimestampSynchronizer;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;

/**
 * The "back to the partner app" button that floats over the app's screens after an app link
 * opened one, until its deadline or until it is dismissed. TBOpenContext shows it on each screen
 * that starts and hides it when the screen pauses.
 */
public class TBFloatingLayer {

    public enum FloatingType {
        /** Shown until the deadline; dismissed once the user goes back. */
        SHOW_ONCE
    }

    public interface FloatingLayerListener {
        void onBack();

        void onShow();

        void onHide();

        void onDismiss();
    }

    /** True from show() until dismiss(). */
    public static boolean enabled;

    /**
     * Single eager instance, so text, type, listener and deadline are shared by every screen the
     * layer appears on.
     */
    private static final TBFloatingLayer INSTANCE = new TBFloatingLayer();

    private String text;
    private FloatingType type = FloatingType.SHOW_ONCE;
    private FloatingLayerListener listener;
    private BigDecimal deadline;
    /**
     * Held weakly so the static singleton does not keep a finished activity's view alive.
     */
    private WeakReference<View> shownView;

    private TBFloatingLayer() {
    }

    public static TBFloatingLayer getInstance() {
        return INSTANCE;
    }

    public TBFloatingLayer setText(String text) {
        this.text = text;
        return this;
    }

    public TBFloatingLayer setType(FloatingType type) {
        this.type = type;
        return this;
    }

    public TBFloatingLayer setListener(FloatingLayerListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Compared with TimestampSynchronizer.currentTimeStamp() in the same units; null means no
     * deadline.
     */
    public void setDeadline(BigDecimal deadline) {
        this.deadline = deadline;
    }

    /**
     * Turns the layer on and shows it over the screen in front, if any.
     */
    public void show() {
        enabled = true;
        if (TBOpenContext.topActivity != null) {
            show(TBOpenContext.topActivity);
        }
    }

    public void show(final Activity activity) {
        // Does nothing until show() has set enabled, so later screens show the layer only while it
        // is on.
        if (!enabled || activity == null) {
            return;
        }
        // compareTo > 0 means now is strictly past the deadline: now 1001 against deadline 1000
        // dismisses, while equal values still show.
        if (deadline != null && BigDecimal.valueOf(TimestampSynchronizer.currentTimeStamp()).compareTo(deadline) > 0) {
            dismiss();
            return;
        }
        // Removes the button from the previous screen first, so only one view is tracked at a
        // time.
        hide();
        TextView button = new TextView(activity);
        // A null text leaves only the arrow.
        button.setText("\u2039 " + (text == null ? "" : text));
        button.setTextColor(Color.WHITE);
        button.setBackgroundColor(0xCC333333);
        button.setPadding(24, 12, 24, 12);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onBack();
                }
                if (type == FloatingType.SHOW_ONCE) {
                    dismiss();
                }
            }
        });
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.LEFT | Gravity.CENTER_VERTICAL);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(button, params);
        // Tracked so that hide() can later detach it from whichever decor view holds it.
        shownView = new WeakReference<View>(button);
        if (listener != null) {
            listener.onShow();
        }
    }

    public void hide() {
        View view = shownView == null ? null : shownView.get();
        // Cleared before removal so a second hide() does nothing; onHide fires only when a view
        // was actually detached.
        shownView = null;
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
            if (listener != null) {
                listener.onHide();
            }
        }
    }

    public void dismiss() {
        // onDismiss fires only on the change from enabled to off, so repeated dismiss calls notify
        // once.
        boolean wasEnabled = enabled;
        enabled = false;
        hide();
        if (wasEnabled && listener != null) {
            listener.onDismiss();
        }
    }
}
