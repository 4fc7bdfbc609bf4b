/*
 * Wires UI events declared by annotations to the event center. bindEvents scans an object marked
 * with ScanEvent, and every public field carrying a BindEvent that is not skipped has its value
 * passed to a binder. linkViewEvents supplies a binder that treats those values as views and, for
 * click events, posts a PurchaseEvent built from the holder's component and the annotation's
 * value.
 */
package com.taobao.android.purchase.protocol.event;

import android.content.Context;
import android.view.View;

import com.pnf.dex2jar2;
import com.taobao.android.purchase.protocol.view.holder.PurchaseViewHolder;
import com.taobao.android.trade.event.EventCenterCluster;

import java.lang.reflect.Field;

public class EventLinker {

    public static void bindEvents(Object object, EventBinder eventBinder) {

        Class cls = object.getClass();

        // Objects whose class lacks ScanEvent are left untouched, and none of their fields are
        // read.
        if (cls.isAnnotationPresent(ScanEvent.class)) {

            // getFields returns only public fields, inherited ones included, so annotated private
            // or protected fields are never bound.
            Field[] fields = cls.getFields();

            for (Field field : fields) {

                BindEvent bindEvent = field.getAnnotation(BindEvent.class);

                if (bindEvent != null && !bindEvent.skip() && eventBinder != null) {
                    try {
                        Object target = field.get(object);
                        eventBinder.bind(bindEvent, target);
                    } catch (IllegalAccessException e) {
                        // inaccessible fields are skipped
                    }
                }
            }
        }
    }

    public static void linkViewEvents(final Context context, final PurchaseViewHolder holder) {

        bindEvents(holder, new EventBinder<View>() {

            @Override
            public void bind(final BindEvent event, View target) {
                dex2jar2.mark(dex2jar2.isEnabled() ? 1 : 0);

                // Only CLICK attaches a listener; any other event type leaves the view unchanged.
                switch (event.eventType()) {

                    case CLICK:
                        target.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dex2jar2.mark(dex2jar2.isEnabled() ? 1 : 0);
                                // holder.component is read when the click happens, not when the
                                // listener is bound, so the event carries whatever component the
                                // holder has at that moment.
                                EventCenterCluster.getInstance(context).postEvent(new PurchaseEvent(context, holder.component, event.value()));
                            }
                        });
                        break;
                }
            }
        });
    }
}
