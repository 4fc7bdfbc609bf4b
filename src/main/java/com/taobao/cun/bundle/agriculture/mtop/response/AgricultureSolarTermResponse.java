/*
 * Response holding a solar term block made of a code string and one SolarTermDataModel.
 */
package com.taobao.cun.bundle.agriculture.mtop.response;

import com.taobao.cun.bundle.agriculture.mtop.model.SolarTermDataModel;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.IMTOPDataObject;

public class AgricultureSolarTermResponse extends BaseOutDo {
    /**
     * Package-private field; getData returns it typed as Object, so callers must cast it to
     * AgricultureSolarTermData.
     */
    AgricultureSolarTermData data;

    public void setData(AgricultureSolarTermData data) {
        this.data = data;
    }

    @Override
    public Object getData() {
        return data;
    }

    /**
     * Mirrors the solar term block inside MtopMeteorologyResponseData field for field, but it is a
     * separate type and cannot be assigned to that one.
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
