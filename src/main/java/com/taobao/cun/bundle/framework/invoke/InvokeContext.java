/*
 * Carries one route's message, action, condition list and result handler. Conditions are consumed
 * from the front as they pass, so the same context resumes where it stopped.
 */
package com.taobao.cun.bundle.framework.invoke;

import android.content.Context;

import com.taobao.cun.bundle.framework.condition.Condition;
import com.taobao.cun.bundle.framework.router.RouteResultHandler;
import com.taobao.cun.bundle.framework.router.RouterAction;
import com.taobao.cun.bundle.framework.router.RouterMessage;
import com.taobao.cun.bundle.framework.ui.UiBridge;

import java.util.List;

/**
 * 传递调用信息
 **/
public class InvokeContext {
    RouterMessage message;
    RouterAction action;
    List<Condition> conditions;
    RouteResultHandler resultHandler;

    public InvokeContext(RouterMessage message, RouterAction action, List<Condition> conditions, RouteResultHandler resultHandler) {
        this.message = message;
        this.action = action;
        this.conditions = conditions;
        this.resultHandler = resultHandler;
    }

    /**
     * Runs after a suspended step completes. A passed condition starts invoke2 again from the next
     * condition, and with no conditions left the target's result is reported.
     */
    public void route(InvokeTicket ticket) {
        if (ticket.isCancelled()) {
            UiBridge.dismissLoading();
        }else if(ticket.context.hasConditions()) {
            if (InvokeHelper.processTicket(ticket)) {
                InvokeHelper.invoke2(ticket.context);
            }
        } else {
            InvokeHelper.finishTicket(ticket);
        }
    }

    public void advance() {
        if (hasConditions()) {
            // This removes from the list handed to the constructor, not from a copy.
            conditions.remove(0);
        }
    }

    public Condition currentCondition() {
        return hasConditions() ? conditions.get(0) : null;
    }

    public boolean hasConditions() {
        return conditions != null && !conditions.isEmpty();
    }

    public Context getContext() {
        return message.context;
    }
}
