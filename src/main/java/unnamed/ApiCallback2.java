/*
 * Callback for an API call's result, its error and its cancellation.
 */
package unnamed;

import android.taobao.promotion.api.ApiParam;

public interface ApiCallback2 {
    void onApiResult(ApiParam param, ApiCallback cb);
    void onApiError(ModuleContext resultCode);
    void onCancel();
}
