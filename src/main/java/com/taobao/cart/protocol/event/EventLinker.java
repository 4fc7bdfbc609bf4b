/*
 * Wires view listeners from annotations. bindAnnotatedFields reflects over the public fields of a
 * class annotated @ScanEvent and passes each non-lazy @BindEvent field's value to an EventBinder.
 * bindViewEvents applies this to a cart view holder, installing listeners that post a CartEvent to
 * the context's event center. Each posted event carries the holder's component and the
 * annotation's event id. Only the CLICK type gets a listener; other event types are bound to
 * nothing here.
 */
package com.taobao.cart.protocol.event;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.pnf.dex2jar2;
import com.taobao.android.trade.event.EventCenterCluster;
import com.taobao.cart.protocol.view.holder.CartBaseViewHolder;

import java.lang.reflect.Field;

public class EventLinker {

    /**
     * 根据注解的信息，绑定字段事件回调。<br>
     * 被标记为懒绑定的字段不在这里绑定。<br>
     * 
     * @param target
     *            变量已注解的对象
     * @param binder
     *            T是目标对象，或者说它的变量类型
     */
    public static void bindAnnotatedFields(Object target, EventBinder binder) {
        // target must not be null; an unannotated class is ignored entirely.
        Class targetClass = target.getClass();

        // 查询是否被Scan注解
        if (targetClass.isAnnotationPresent(ScanEvent.class)) {

            // 查询各字段被Bind注解的信息，并绑定该字段的值
            Field[] fields = targetClass.getFields();

            for (Field field : fields) {
                BindEvent bindEvent = field.getAnnotation(BindEvent.class);

                // Lazy fields are skipped here; with a null binder the loop runs but binds
                // nothing.
                if (bindEvent != null && !bindEvent.lazy()) {
                    if (binder != null) {
                        try {
                            binder.bind(bindEvent, field.get(target));
                        } catch (IllegalAccessException e) {
                            // An inaccessible field is skipped, and the remaining fields are still
                            // bound.
                            continue;
                        }
                    }
                }
            }
        }
    }

    /**
     * 获取holder中被注解的View，并监听该View的事件。
     * 
     * @param context
     * @param holder
     */
    public static void bindViewEvents(final Context context, final CartBaseViewHolder holder) {
        // Each annotated field is expected to hold a View, which becomes the listener target.
        bindAnnotatedFields(holder, new EventBinder<View>() {

            @Override
            public void bind(final BindEvent event, View t) {
                dex2jar2.b(dex2jar2.a() ? 1 : 0);
                switch (event.type()) {
                    // 点击事件
                    case CLICK:
                        // A CheckBox gets a checked-change listener instead of a click listener,
                        // so an event fires on every state change, including programmatic
                        // setChecked calls that change the state.
                        if(t instanceof CheckBox) {
                            ((CheckBox)t).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                                @Override
                                public void onCheckedChanged(CompoundButton pCompoundButton, boolean pIsChecked) {
                                    dex2jar2.b(dex2jar2.a() ? 1 : 0);
                                    // holder.component is read when the event fires, not at bind
                                    // time, so a holder rebound to new data reports its current
                                    // component.
                                    EventCenterCluster.a(context)
                                        .a(new CartEvent(context, holder.component, event.eventId()));
                                }
                            });
                        } else {
                            t.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View pView) {
                                    dex2jar2.b(dex2jar2.a() ? 1 : 0);
                                    EventCenterCluster.a(context)
                                        .a(new CartEvent(context, holder.component, event.eventId()));
                                }
                            });
                        }
                        break;
                    // Other event types get no listener.
                    default:
                        break;
                }
            }
        });
    }

}
