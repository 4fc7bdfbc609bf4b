/*
 * Base class for view holders that build their view once and then bind data to it many times.
 * makeView calls the subclass's createView, keeps the result in view, and tags the root with the
 * holder itself. bindData checks for null data and a missing view before it hands off to the
 * subclass's accepts, whose boolean result it returns. sendEvent posts to the EventCenter that
 * EventCenterCluster returns for eventNameSpace, which stays null until setEventNameSpace is
 * called.
 */
package com.taobao.android.order.kit.component.common;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.android.trade.event.Event;
import com.taobao.android.trade.event.EventCenter;
import com.taobao.android.trade.event.EventCenterCluster;
import com.taobao.android.trade.protocol.TradeViewHolder;

public abstract class AbsHolder<T> implements TradeViewHolder<T, ViewGroup>{

    public final Context context;
    public View view;

    /**
     * context不能为null
     * @param context
     */
    public AbsHolder(Context context) {
        if(context == null){
            throw new IllegalArgumentException("new AbsHolder fail, context is null");
        }
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public View makeView(ViewGroup parent) {
        view = createView(parent);

        if(view != null) {
            // With the holder as the root's tag, code that holds only the view can get back to its
            // holder; any tag that createView put on the root is replaced here.
            view.setTag(this);
        }

        return view;
    }

    protected abstract View createView(ViewGroup parent);

    public boolean bindData(T data) {
        // accepts is never called with null data or before makeView has produced a view, so
        // subclasses may rely on both being present.
        if(data == null || view == null) {
            return false;
        }

        return accepts(data);
    }

    protected abstract boolean accepts(T data);

    public void onDestroy(){

    }

    public void setViewVisible(boolean visible) {
        if(view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    protected String eventNameSpace;

    public void setEventNameSpace(String eventSpace) {
        eventNameSpace = eventSpace;
    }

    /**
     * Empty or null text hides the TextView instead of showing a blank line; a null TextView is
     * ignored.
     */
    public void setTextOrHide(TextView textView, String text) {
        if(textView == null) {
            return;
        }

        if(TextUtils.isEmpty(text)) {
            textView.setVisibility(View.GONE);
        }else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
        }
    }

    private EventCenter getEventCenter(){
        return EventCenterCluster.getInstance(eventNameSpace);
    }

    /**
     * Each call wraps the id and param in a new Event whose getters return the captured values.
     */
    public void sendEvent(final int eventType, final Object param){
        getEventCenter().postEvent(new Event() {
            @Override
            public int getEventId() {
                return eventType;
            }

            @Override
            public Object getParam() {
                return param;
            }
        });
    }
}
