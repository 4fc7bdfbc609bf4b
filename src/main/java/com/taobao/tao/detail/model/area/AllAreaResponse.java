/*
 * Response holder for an MTOP call whose payload is a list of Area objects, nested as data.result.
 * getData exposes the inner AreaData through the BaseOutDo contract.
 */
package com.taobao.tao.detail.model.area;

import com.taobao.detail.domain.base.Area;

import java.util.List;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.IMTOPDataObject;

public class AllAreaResponse extends BaseOutDo implements IMTOPDataObject{
	private AreaData data;

	/**
	 * Returns the same AreaData held in data, or null while data is unset.
	 */
	@Override
	public Object getData() {
        return getAreaData();
	}

	public AreaData getAreaData(){
        return data;
	}

	public void setData(AreaData data){
        this.data = data;
	}

	/**
	 * Wraps the area list so the payload shape matches data.result. result stays null until
	 * setResult runs.
	 */
	public static class AreaData implements IMTOPDataObject{
		private List<Area> result;

		public List<Area> getResult(){
            return result;
		}

        public void setResult(List<Area> result){
            this.result = result;
		}
	}
}
