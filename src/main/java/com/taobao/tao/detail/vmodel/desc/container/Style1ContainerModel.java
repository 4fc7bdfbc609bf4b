/*
 * Reads the component params for a picture-list description container. "picList" is a JSON array
 * of pictures, converted to URLs with PicUrlConverter. "size" is a JSON object with integer
 * "width" and "height". setData does nothing, so all content comes from the constructor.
 */
package com.taobao.tao.detail.vmodel.desc.container;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.detail.domain.template.android.ComponentVO;
import com.taobao.detail.domain.tuwen.module.BaseComponentData;
import com.taobao.tao.detail.util.DetailModelUtils;
import com.taobao.tao.detail.vmodel.base.DescContainerModel;

import java.util.ArrayList;

import unnamed.PicUrlConverter;

public class Style1ContainerModel extends DescContainerModel {
	
	public int width;
	public int height;
	public ArrayList<String> picList = new ArrayList<String>();
	
	public Style1ContainerModel(ComponentVO component) {
		super(component);
		// "size" is read only inside this branch, so without a picList the width and height stay
		// 0.
		String picsPath = params.get("picList");
		if (!TextUtils.isEmpty(picsPath)) {
			try {
				// A parse or conversion failure is swallowed and leaves picList without the
				// pictures from this param.
				JSONArray picsArray = JSON.parseArray(picsPath);
				picList.addAll(DetailModelUtils.convertJSONArray(picsArray, new PicUrlConverter(this)));
			} catch (Exception e) {}
			
			try {
				String sizeJSON = params.get("size");
				if (!TextUtils.isEmpty(sizeJSON)) {
					JSONObject sizeJO = JSON.parseObject(sizeJSON);
					if (sizeJO != null && !sizeJO.isEmpty()) {
						// If width parses but height does not, width keeps its value and height
						// stays 0.
						width = Integer.parseInt(sizeJO.getString("width"));
						height = Integer.parseInt(sizeJO.getString("height"));
					}
				} 
			} catch (Exception e) {}
		} 
	}

	@Override
	public void setData(BaseComponentData data) {
		
	}

	@Override
	public int getViewModelType() {
		return 35001;
	}

}
