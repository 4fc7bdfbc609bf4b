/*
 * Builds a list row from a cached template when one is available. Otherwise it returns an empty
 * FrameLayout, asks TemplateLoader for the template, and fills that container when onLoaded is
 * called. readyState records whether the row ended up holding a dynamically inflated view or a
 * native fallback from the ViewRestorer, and bindData uses it to pick the binding path. The fields
 * describe one created view, so each view needs its own driver.
 */
package com.taobao.android.magic.driver;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;

import com.taobao.android.magic.template.TemplateDescriptor;

import unnamed.DynamicRenderer;
import unnamed.FadeInUpdateListener;
import unnamed.TemplateLoader;
import unnamed.ViewDriver;
import unnamed.ViewRestorer;

/**
 * make and bind dynamic-bind-able object to view
 */
public class DefaultViewDriver implements ViewDriver, TemplateLoader.LoadListener {

    /**
     * judge which kind of view need to bind
     */
    public enum Ready {
        /**
         * NOT_READY means nothing bindable exists yet, so bindData does nothing.
         */
        NOT_READY,
        DYNAMIC_READY,
        NATIVE_READY
    }
    private static final String TAG = DefaultViewDriver.class.getName();
    private Ready readyState = Ready.NOT_READY;
    /**
     * for restore
     */
    private View nativeView;
    /**
     * Set only by bindData, so a late onLoaded binds whatever item was bound last, or null if no
     * bind happened yet.
     */
    private Object data;
    private ViewGroup container;
    private ViewRestorer nativeRestorer;
    private DynamicRenderer dynamicRenderer;
    private Context context;

    public DefaultViewDriver(Context context, DynamicRenderer dynamicRenderer, ViewRestorer nativeRestorer) {
        this.context = context;
        this.dynamicRenderer = dynamicRenderer;
        this.nativeRestorer = nativeRestorer;
    }

    /**
     * create view for dynamic object
     */
    @Override
    public View createView(TemplateDescriptor descriptor, Object data) {
        // A non-null result means the template bytes are cached, and they are cast to byte[] for
        // inflate.
        Object templateData = TemplateLoader.get(descriptor.getKey());
        View view;
        if (templateData != null) {
            try {
                view = dynamicRenderer.inflate((byte[]) templateData);
            } catch (Throwable t) {
                // A throwing inflate is treated like a null view, so the native fallback below is
                // tried.
                Log.e(TAG, "dynamic make view exception: ", t);
                view = null;
            }
            if (view == null) {
                container = createContainer();
                if (nativeRestorer != null) {
                    nativeView = nativeRestorer.restoreToNativeMake(data);
                }
                // If the restorer is absent or returns null, the empty container is returned and
                // readyState stays NOT_READY.
                if (nativeView != null) {
                    container.addView(nativeView);
                    readyState = Ready.NATIVE_READY;
                }
                view = container;
            } else {
                readyState = Ready.DYNAMIC_READY;
            }
        } else {
            // The template is not cached, so an empty container is returned now; onLoaded adds the
            // real content to this kept container later.
            container = createContainer();
            view = container;
            TemplateLoader.request(descriptor.getKey(), this);
        }
        return view;
    }

    @Override
    public void bindData(View nativeView, Object data) {
        this.data = data;
        try {
            if (readyState == Ready.DYNAMIC_READY) {
                // A view filled by onLoaded is the container, so the rendered view is its first
                // child; a view inflated directly in createView is the row itself.
                dynamicRenderer.bind(nativeView != null && nativeView == container ? container.getChildAt(0) : nativeView, data);
            } else if (readyState == Ready.NATIVE_READY) {
                // The stored nativeView is bound rather than the passed row, since the native view
                // may sit inside the container.
                nativeRestorer.restoreToNativeBind(this.nativeView, data);
            }
        } catch (Throwable t) {
            Log.e(TAG, "bind data exception: ", t);
        }
    }

    @Override
    public void onLoaded(Object object) {
        // A null object means the template could not be loaded, so the native restorer is tried
        // instead.
        View view = null;
        try {
            if (object != null) {
                byte[] templateData = (byte[]) object;
                view = dynamicRenderer.inflate(templateData);
                dynamicRenderer.bind(view, data);
                if (view != null) {
                    readyState = Ready.DYNAMIC_READY;
                }
            } else if (nativeRestorer != null) {
                view = nativeRestorer.restoreToNativeMake(this.data);
                if (view != null) {
                    nativeRestorer.restoreToNativeBind(view, data);
                    nativeView = view;
                    readyState = Ready.NATIVE_READY;
                }
            }
        } catch (Throwable t) {
            Log.e(TAG, "ajax-like make and bind exception: ", t);
        }

        // The view is only added and faded in after a successful make; a caught exception leaves
        // the container as it was.
        if (view != null) {
            container.addView(view);
            fadeIn(view);
        }
    }

    /**
     * create a container for dynamics
     */
    private ViewGroup createContainer() {
        FrameLayout container = new FrameLayout(context);
        // AbsListView.LayoutParams are used because the container is returned as a list row.
        container.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT));
        return container;
    }

    /**
     * fade the view in
     */
    public static void fadeIn(View view) {
        // Animates from 0 to 1 over 500 ms and hands each value to FadeInUpdateListener for the
        // view.
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1.0f);
        animator.setDuration(500L);
        animator.addUpdateListener(new FadeInUpdateListener(view));
        animator.start();
    }
}
