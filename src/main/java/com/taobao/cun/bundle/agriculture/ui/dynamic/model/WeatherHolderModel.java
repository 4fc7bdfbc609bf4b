/*
 * Loads weather forecast and solar-term data for a component model, keyed by the account's station
 * id, and reports completion through finishPreLoad. preload gets the station from AccountService.
 * If there is one, it asks AgricultureApiProxy for meteorology data with an ApiCallBack; if not,
 * it finishes preloading at once with true. The callback copies the forecast list, its code and
 * the solar term into the public fields before finishing. An account message with status 1 runs
 * preload again.
 */
package com.taobao.cun.bundle.agriculture.ui.dynamic.model;

import com.taobao.cun.bundle.account.cunmin.AccountMessage;
import com.taobao.cun.bundle.account.cunmin.AccountService;
import com.taobao.cun.bundle.account.cunmin.CunAddress;
import com.taobao.cun.bundle.agriculture.mtop.AgricultureApiProxy;
import com.taobao.cun.bundle.agriculture.mtop.MtopMeteorologyResponse;
import com.taobao.cun.bundle.agriculture.mtop.MtopMeteorologyResponseData;
import com.taobao.cun.bundle.agriculture.mtop.model.SolarTermDataModel;
import com.taobao.cun.bundle.agriculture.mtop.model.WeatherDataModel;
import com.taobao.cun.bundle.agriculture.util.AgricultureUtUtil;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.dynamic.NativeComponentBaseModel;
import com.taobao.cun.bundle.foundation.network.ResponseMessage;
import com.taobao.cun.bundle.foundation.network.callback.ApiFailureCallback;
import com.taobao.cun.bundle.foundation.network.callback.ApiSuccessCallback;
import com.taobao.cun.bundle.framework.Message;
import com.taobao.cun.bundle.framework.MessageReceiver;

import java.util.List;

/**
 * 天气节气model
 */
public class WeatherHolderModel extends NativeComponentBaseModel implements MessageReceiver {

    /**
     * Set only from a success response that carries a weatherForecast; otherwise it keeps its
     * earlier value, which starts as null.
     */
    public List<WeatherDataModel> weatherForecasts;

    public SolarTermDataModel solarTerm;

    public String weatherCode;

    @Override
    public void onMessage(Message message) {
        // The cast throws ClassCastException for any other message type, so only AccountMessage
        // instances may be delivered here.
        handleAccountMessage((AccountMessage)message);
    }

    @Override
    public void preload() {
        CunAddress.Station station = BundlePlatform.getService(AccountService.class).getStation();
        if (station != null) {
            // Long.parseLong throws NumberFormatException if station.id is null or not a decimal
            // number, and then no finishPreLoad call is made.
            AgricultureApiProxy.fetchMeteorology(0, Long.parseLong(station.id), new ApiCallBack());
        } else {
            // With no station there is nothing to fetch, so preloading ends successfully and the
            // data fields keep their current values.
            finishPreLoad(true);
        }
    }

    public void handleAccountMessage(AccountMessage message) {
        if (1 == message.getStatus()) {
            preload();
        }
    }

    class ApiCallBack implements ApiFailureCallback,ApiSuccessCallback {
        @Override
        public void onFailure(int requestId,ResponseMessage response) {
            // Failure is reported as false, and the trace records "101" together with the server
            // error code when a response exists.
            finishPreLoad(false);
            AgricultureUtUtil.traceFail("Weather",null,"101",response == null ? null : response.getErrorCode());
        }

        @Override
        public void onSuccess(int requestId, Object object, Object... args) {
            AgricultureUtUtil.traceSuccess("Weather",null);
            if (object instanceof MtopMeteorologyResponse) {
                MtopMeteorologyResponseData data = ((MtopMeteorologyResponse)object).getData();
                // The forecast and the solar term are checked separately, so a reply holding only
                // one of them still updates that field and leaves the other unchanged.
                if (data != null && data.weatherForecast != null) {
                    weatherForecasts = data.weatherForecast.getData();
                    weatherCode = data.weatherForecast.getCode();
                }
                if (data != null && data.solarterm != null) {
                    solarTerm = data.solarterm.getData();
                }
            }
            // Reached for any success reply, even one that is not a MtopMeteorologyResponse or has
            // null data, so preloading always ends as successful here.
            finishPreLoad(true);
        }
    }
}
