/*
 * Request that fetches category navigation data and loads it into the shared CategoryModel. It is
 * built with a null message, so the result reaches the app only through onComplete. When
 * MessageHelper reports success for this request against the current top activity, the response's
 * result string is parsed as a JSON object and passed to loadConfig.
 */
package com.taobao.cun.business.search.proxy;

import com.taobao.cun.CunAppActivitiesManager;
import com.taobao.cun.bundle.util.MessageHelper;
import com.taobao.cun.business.search.model.CategoryModel;
import com.taobao.cun.business.search.proxy.mtop.MtopCuntaoSearchItemListRemoteServiceGetNavigationInfoForWirelessRequest;
import com.taobao.cun.business.search.proxy.mtop.MtopCuntaoSearchItemListRemoteServiceGetNavigationInfoForWirelessResponse;
import com.taobao.cun.business.search.proxy.mtop.MtopCuntaoSearchItemListRemoteServiceGetNavigationInfoForWirelessResponseData;
import com.taobao.cun.network.BaseProxy;
import com.taobao.cun.util.Logger;

import org.json.JSONObject;

public class CategoryRequest extends BaseProxy.Param<MtopCuntaoSearchItemListRemoteServiceGetNavigationInfoForWirelessResponse> {

    public CategoryRequest() {
        // No Message is supplied, so nothing is posted back to a caller on completion.
        super(null);
        MtopCuntaoSearchItemListRemoteServiceGetNavigationInfoForWirelessRequest request =
                new MtopCuntaoSearchItemListRemoteServiceGetNavigationInfoForWirelessRequest();

        // The request object carries no fields, so the call is made with default request data.
        setRequestData(request);
    }

    @Override
    public void onComplete() {
        if (MessageHelper.getInstance().isSuccessParam(this,
                CunAppActivitiesManager.getTopActivity())) {
            MtopCuntaoSearchItemListRemoteServiceGetNavigationInfoForWirelessResponse response = getResponse();
            // A missing response or missing data skips the update, and CategoryModel keeps its
            // previous configuration.
            if (response != null) {
                MtopCuntaoSearchItemListRemoteServiceGetNavigationInfoForWirelessResponseData data = response.getData();
                if (data != null) {
                    try {
                        // A result that is not a valid JSON object, or a failure in loadConfig, is
                        // caught and logged, so a bad payload never reaches the caller.
                        CategoryModel.getInstance().loadConfig(new JSONObject(data.result));
                    } catch (Exception e) {
                       Logger.logException(e);
                    } 
                }
            }
        }
    }

}
