/*
 * Shared base of sensor-backed APIs. It holds the action, the bound container, the event receiver
 * a subclass registers in execute, and throttling state. release unregisters that receiver under
 * the subclass's module type and clears it and the last event.
 */
package android.taobao.promotion.api;

import android.content.Context;
import android.taobao.promotion.bean.EventData;
import android.taobao.promotion.core.BaseModuleContainerMQ;
import android.taobao.promotion.core.Module;
import android.taobao.promotion.core.ModuleContainer;

/**
 * API 基类：持有模块容器与本 API 注册的事件接收者，release 时注销，容器随之停止无人订阅的模块
 */
public abstract class BaseApi implements PromotionApi {
	protected ApiAction apiAction;
	protected ModuleContainer moduleContainer;
	/**
	 * Set by a subclass's execute; null before that and after release, so a second release skips
	 * unregistering.
	 */
	protected BaseModuleContainerMQ containerMq;
	/** 两次回调的最小间隔，毫秒 */
	protected int timeInterval;
	/**
	 * Event the current throttling window is measured from; null starts a new window at the next
	 * event.
	 */
	protected EventData lastEvent;

	public BaseApi(ApiAction apiAction) {
		this.apiAction = apiAction;
	}

	protected abstract Module.Type getModuleType();

	/**
	 * 绑定模块容器；已绑定时保留原容器，使 release 在注册过的容器上注销
	 */
	@Override
	public void setModuleContainer(ModuleContainer moduleContainer) {
		if (this.moduleContainer == null) {
			this.moduleContainer = moduleContainer;
		}
	}

	protected Context getContext() {
		return moduleContainer == null ? null : moduleContainer.getContext();
	}

	/**
	 * Subclass hooks: by default every parameter set passes and results go out unchanged.
	 */
	protected boolean checkParam(ApiParam apiParam) {
		return true;
	}

	protected ApiResult wrapResult(ApiResult result) {
		return result;
	}

	@Override
	public void release() {
		if (moduleContainer != null && containerMq != null) {
			moduleContainer.unregister(getModuleType(), containerMq);
		}
		containerMq = null;
		lastEvent = null;
	}
}
