/*
 * Lifecycle of an API: bind a module container, run execute with parameters and a result callback,
 * then release.
 */
package android.taobao.promotion.api;

import android.taobao.promotion.core.ModuleContainer;
import android.taobao.promotion.exception.ApiException;

/**
 * API接口
 */
public interface PromotionApi {

	void setModuleContainer(ModuleContainer moduleContainer);

	void execute(ApiParam apiParam, ApiCallback callback) throws ApiException;

	void release();
}
