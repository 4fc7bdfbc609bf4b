/*
 * An API that never runs: execute answers the callback at once with an ErrorApiResult of its code,
 * and container binding and release do nothing.
 */
package android.taobao.promotion.api;

import android.taobao.promotion.core.ModuleContainer;

/**
 * 无权限或被关闭的 API：执行时只回调错误码
 */
public class InvalidApi implements PromotionApi {
	private ApiAction apiAction;
	private int errorCode;

	public InvalidApi(ApiAction apiAction, int errorCode) {
		this.apiAction = apiAction;
		this.errorCode = errorCode;
	}

	@Override
	public void setModuleContainer(ModuleContainer moduleContainer) {
	}

	@Override
	public void execute(ApiParam apiParam, ApiCallback callback) {
		// The message is the action's category.name text, or "null" when the action is null.
		callback.onResult(new ErrorApiResult(errorCode, String.valueOf(apiAction)));
	}

	@Override
	public void release() {
	}
}
