/*
 * Payload of the meteorology response, split into a weather forecast block and a solar term block,
 * each pairing a code string with its data.
 */
package com.taobao.cun.bundle.agriculture.mtop;

import com.taobao.cun.bundle.agriculture.mtop.model.SolarTermDataModel;
import com.taobao.cun.bundle.agriculture.mtop.model.WeatherDataModel;

import java.util.List;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopMeteorologyResponseData implements IMTOPDataObject {

    public AgricultureWeatherData weatherForecast;
    public AgricultureSolarTermData solarterm;

    /**
     * Non-static inner class, so an instance needs an enclosing MtopMeteorologyResponseData; its
     * data is a list of forecast entries.
     */
    public class AgricultureWeatherData implements IMTOPDataObject{
        private String code;
        private List<WeatherDataModel> data;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public List<WeatherDataModel> getData() {
            return data;
        }

        public void setData(List<WeatherDataModel> data) {
            this.data = data;
        }
    }
    /**
     * Same shape as the weather block, but data holds one SolarTermDataModel rather than a list.
     */
    public class AgricultureSolarTermData implements IMTOPDataObject{
        private String code;
        private SolarTermDataModel data;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public SolarTermDataModel getData() {
            return data;
        }

        public void setData(SolarTermDataModel data) {
            this.data = data;
        }
    }

}
