/*
 * Runs a routed action. Each remaining condition's method is called by reflection and judged, then
 * the target is either started as an activity or called as a method. Outcomes reach the result
 * handler as codes: 0 success, 3 failed condition, 6 target error, 7 cancelled. A method may
 * suspend through its InvokeCallback; the ticket's completion then re-enters through
 * InvokeContext.route.
 */
package com.taobao.cun.bundle.framework.invoke;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;

import com.taobao.cun.bundle.extension.BundleRuntime;
import com.taobao.cun.bundle.framework.BundleClassLoaderManager;
import com.taobao.cun.bundle.framework.condition.Condition;
import com.taobao.cun.bundle.framework.router.RouteResultHandler;
import com.taobao.cun.bundle.framework.router.RouterMessage;
import com.taobao.cun.bundle.framework.ui.UiBridge;

import java.lang.reflect.Method;

public class InvokeHelper {
    /**
     * The handler key is the uptime in milliseconds, set as an extra with value "true" so
     * ActivityLifeCallback can match the created activity.
     */
    public static void launch(RouterMessage message, String target, RouteResultHandler resultHandler) {
        final Intent intent = new Intent();

        if (message.params != null) {
            for (String key : message.params.keySet()) {
                intent.putExtra(key, message.params.get(key));
            }
        }

        if (!TextUtils.isEmpty(target)) {
            intent.setClassName(message.context, target);
        }

        boolean isFromActivity = (message.context instanceof Activity); 
        if(!isFromActivity){
            // Starting an activity from a non-activity context requires a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        if (resultHandler != null) {
            String requestId = "" + SystemClock.uptimeMillis();
            ActivityLifeCallback.getInstance().addCallback(requestId, resultHandler);
            intent.putExtra(requestId, "true");
        };

        if (message.isOnActivityResult && isFromActivity) {
            ((Activity)message.context).startActivityForResult(intent, message.activityRequestCode);
        } else {
            message.context.startActivity(intent);
        }
    }

    public static InvokeTicket invoke2(InvokeContext invokeContext) {
        InvokeTicket ticket = new InvokeTicket(invokeContext);

        // Each call makes a new ticket. A false return means a condition failed or suspended, and
        // that has already been handled.
        if (checkConditions(ticket)) {
            String target = invokeContext.action.target;

            // This check loads the name with Class.forName, while methods are loaded through
            // BundleClassLoaderManager.
            if (isActivityClass(target)) {
                UiBridge.dismissLoading();
                launch(invokeContext.message, target, invokeContext.resultHandler);
            } else if (!TextUtils.isEmpty(target)) {
                InvokeHelper.invokeMethod(target, ticket);
                // Reports right away; if the target suspended, finishTicket only updates the
                // loading UI.
                InvokeHelper.finishTicket(ticket);
            }
        }

        return ticket;
    }

    public static boolean processTicket(InvokeTicket ticket) {
        boolean succeededAll;

        // Checks run in this order, so an error wins over cancellation and both win over
        // suspension. A condition returning the string "true" advances the context; Boolean.FALSE
        // shows the tip and reports code 3.
        if (ticket.getError() != null) {
            UiBridge.dismissLoading();
            ticket.notifyListener(3, ticket.getError());
            succeededAll = false;
        } else if (ticket.isCancelled()) {
            UiBridge.dismissLoading();
            ticket.notifyListener(7, null);
            succeededAll = false;
        } else if (ticket.isPending()) {
            // Deferred steps hand the ticket to UiBridge; otherwise loading is dismissed and the
            // step waits for completeWithResult.
            if (ticket.isDeferred()) {
                UiBridge.showWithTicket(ticket, ticket.isFallback());
            } else {
                UiBridge.dismissLoading();
            }
            succeededAll = false;
        } else if (!toBoolean(ticket.getResult())) {
            UiBridge.dismissLoading();
            UiBridge.showMessage(ticket.context.getContext(), ticket.getTip());
            ticket.notifyListener(3, null);
            succeededAll = false;
        } else {
            ticket.context.advance();
            succeededAll = true;
        }

        return succeededAll;
    }

    public static void finishTicket(InvokeTicket ticket) {
        if (ticket.getError() != null) {
            UiBridge.dismissLoading();
            ticket.notifyListener(6, ticket.getError());
        } else if (ticket.isCancelled()) {
            UiBridge.dismissLoading();
            ticket.notifyListener(7, null);
        } else if (ticket.isPending()) {
            if (ticket.isDeferred()) {
                UiBridge.showWithTicket(ticket, ticket.isFallback());
            } else {
                UiBridge.dismissLoading();
            }
        } else {

            UiBridge.dismissLoading();
            ticket.notifyListener(0, ticket.getResult());
        }
    }

    private static boolean checkConditions(InvokeTicket ticket) {
        // Ends because advance removes each passed condition; false leaves the rest for a later
        // resume.
        while (true) {
            Condition condition = ticket.context.currentCondition();
            if (condition == null) {
                // 所有的条件都即将通过
                return true;
            } else {
                invokeMethod(condition.action, ticket);
                // 流程挂起或者没有通过当前条件，不进行下一条件的过滤
                if(!processTicket(ticket)) {
                    return false;
                }
            }
        }
    }

    private static void invokeMethod(String methodFullName, InvokeTicket ticket) {
        try {
            // Clears the previous step's result, error and flags so each step is judged on its
            // own.
            ticket.reset(); // 准备调用新的actionline
            Class<Void> voidClass = Void.class;
            String[] nameArray = splitClassAndMethod(methodFullName);
            Class clazz = BundleClassLoaderManager.loadClass(nameArray[0], null);
            // The method must be declared on the class itself with parameters (RouterMessage,
            // InvokeCallback), and the class needs a no-arg constructor.
            Method method = clazz.getDeclaredMethod(nameArray[1],  RouterMessage.class, InvokeCallback.class);
            Object result = method.invoke(clazz.newInstance(), ticket.context.message, ticket.getCallback());

            // A returned value fills the result only when the step did not suspend or already set
            // one through the callback. setResult also clears the pending flag.
            if (!voidClass.isInstance(result) && !ticket.isPending()) {
                if (ticket.getResult() == null) {
                    ticket.setResult(result);
                }
            }
        } catch (Exception e) {
            // Any failure lands here. This includes a name without a dot, whose null split result
            // throws, and exceptions thrown by the method, which arrive wrapped.
            ticket.setError(e);
            BundleRuntime.printIfDebug(e);
        }
    }

    /**
     * Splits at the last dot: "a.b.C.check" gives {"a.b.C", "check"}, while "check" and "a.b."
     * give null.
     */
    private static String[] splitClassAndMethod(String fullname) {
        String[] result = null;
        if (!TextUtils.isEmpty(fullname)) {
            int idx = fullname.lastIndexOf('.');
            if (idx > 0 && idx != fullname.length() - 1) {
                String cname = fullname.substring(0, idx);
                String mname = fullname.substring(idx + 1);
                result = new String[]{ cname, mname };
            }
        }

        return result;
    }

    private static boolean isActivityClass(String name) {
        try {
            return Activity.class.isAssignableFrom(Class.forName(name));
        } catch (ClassNotFoundException e) {
            return false;
        } catch (Exception e) {
            BundleRuntime.printIfDebug(e);
            return false;
        }
    }

    /**
     * Only booleans and strings count. "TRUE" gives true because parseBoolean ignores case, while
     * "yes", 1 or null give false.
     */
    private static boolean toBoolean(Object result) {
        if (boolean.class.isInstance(result)) {
            return (Boolean)result;
        } else if (Boolean.class.isInstance(result)) {
            return (Boolean)result;
        } else if (String.class.isInstance(result)) {
            return Boolean.parseBoolean((String)result);
        } else {
            return false;
        }
    }
}
