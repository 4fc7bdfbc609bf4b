/*
 * Routes URIs to registered actions on the main thread. The config center picks an action by exact
 * route key or by pattern. The condition manager then decides whether the action is invoked
 * through InvokeHelper or rejected with a code. With no action and no result handler, the URI is
 * opened by a view intent.
 */
package com.taobao.cun.bundle.framework.router;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.taobao.cun.bundle.extension.BundleRuntime;
import com.taobao.cun.bundle.framework.BundleOption;
import com.taobao.cun.bundle.framework.condition.Condition;
import com.taobao.cun.bundle.framework.condition.ConditionManager;
import com.taobao.cun.bundle.framework.invoke.ActivityLifeCallback;
import com.taobao.cun.bundle.framework.invoke.InvokeContext;
import com.taobao.cun.bundle.framework.invoke.InvokeHelper;

import java.util.ArrayList;

public class RouterBus {
	private final RouterConfigCenter configCenter;
	private final ConditionManager conditionManager;
	private Handler mainHandler;
    /**
     * Uptime in milliseconds before which routing reports code 1; the initial Long.MIN_VALUE lies
     * below any uptime, so routing starts enabled.
     */
    private long disabledUntil;

	public RouterBus(BundleOption bundleOption) {
		this.configCenter = new RouterConfigCenter();
		this.conditionManager = new ConditionManager();
		this.mainHandler = new Handler(Looper.getMainLooper());
        this.disabledUntil = Long.MIN_VALUE;
		this.configCenter.setSchemeFilter(bundleOption.excludedBundles, bundleOption.enableLog);
		ActivityLifeCallback.init(bundleOption.application);
	}

	public void addAction(RouterAction action) {
		configCenter.addAction(action);
	}

	public void removeAction(RouterAction action) {
		configCenter.removeAction(action);
	}

	public void addCondition(Condition condition) {
		conditionManager.addCondition(condition);
	}

	public void removeCondition(Condition condition) {
		conditionManager.removeCondition(condition);
	}

	public void route(Context context, String uri, RouteResultHandler resultHandler) {
		if (uri != null) {
			if (uri.startsWith("//")) {
				uri = "http://" + (uri.startsWith("//") ? uri.substring(2) : uri);
			}
			RouterMessage message = new RouterMessage(context, Uri.parse(uri));
			dispatch(message, resultHandler);
		}
	}
	
	public void dispatch(final RouterMessage message, final RouteResultHandler resultHandler) {
		if (message != null) {
			// 走到主线程路由
			if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
				dispatchInternal(message, resultHandler);
			} else {
				// Off the main thread, the dispatch is posted to the main looper, so the result
				// handler is called later and on the main thread.
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						dispatchInternal(message, resultHandler);
					}
				});
			}
		}
	}

	private void dispatchInternal(RouterMessage message, RouteResultHandler resultHandler) {
    	// Any Throwable from lookup or invocation is only printed in debug mode, so the caller
    	// receives no result code for it.
    	try {
    		// 1. routeTable
	    	RouterAction action = configCenter.findAction(message);
	    	dispatchToAction(message, action, resultHandler);
    	} catch (Throwable e) {
    		BundleRuntime.printIfDebug(e);
    	}
	}

	public void dispatchToAction(RouterMessage message, RouterAction action, RouteResultHandler resultHandler) {
		// The disabled check wins over everything, then a found action; a missing action yields
		// code 2 only when a handler exists.
		if (isDisabled()) {
			if (resultHandler != null) {
				resultHandler.onResult(1, null);
			}
		} else if (action != null) {
			invokeAction(message, action, resultHandler);
		} else if (resultHandler != null) {
			resultHandler.onResult(2, null);
		} else {
			startViewActivity(message);
		}
	}

	private void invokeAction(RouterMessage routerMessage, RouterAction action, RouteResultHandler resultHandler) {
		ArrayList<Condition> resolvedConditions = new ArrayList<Condition>();
		int resolveConditionResult = conditionManager.resolveConditions(action, resolvedConditions);
		// Result 1 maps to code 5 and result 2 to code 4; any other result invokes the action with
		// the conditions collected into resolvedConditions.
		if ((resolveConditionResult == 1)
			|| (resolveConditionResult == 2)) {
			if (resultHandler != null) {
				if (resolveConditionResult == 1) {
					resultHandler.onResult(5, null);
				} else if (resolveConditionResult == 2) {
					resultHandler.onResult(4, null);
				}
			}
		} else {
			InvokeContext invokeContext = new InvokeContext(routerMessage, action, resolvedConditions, resultHandler);
			InvokeHelper.invoke2(invokeContext);
		}
	}

  private boolean isDisabled() {
    long now = SystemClock.uptimeMillis();
    if (disabledUntil > now) {
      return true;
    } else {
      return false;
    }
  }

	private void startViewActivity(RouterMessage message) {
		Uri uri = Uri.parse(message.uri.toString());
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		// NEW_TASK lets the start work from a non-Activity context such as the application.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		message.context.startActivity(intent);
	}

}
