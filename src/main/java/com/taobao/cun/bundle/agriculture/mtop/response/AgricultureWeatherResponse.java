/*
 * Response holding a weather block made of a code string and a list of WeatherDataModel entries.
 */
package com.taobao.cun.bundle.agriculture.mtop.response;

import com.taobao.cun.bundle.agriculture.mtop.model.WeatherDataModel;

import java.util.List;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.IMTOPDataObject;

public class AgricultureWeatherResponse extends BaseOutDo {
    /**
     * Package-private field; getData returns it typed as Object, so callers must cast it to
     * AgricultureWeatherData.
     */
    AgricultureWeatherData data;

    public void setData(AgricultureWeatherData data) {
        this.data = data;
    }

    @Override
    public Object getData() {
        return data;
    }

    /**
     * Mirrors the weather block inside MtopMeteorologyResponseData field for field, but it is a
     * separate type and cannot be assigned to that one.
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

}
