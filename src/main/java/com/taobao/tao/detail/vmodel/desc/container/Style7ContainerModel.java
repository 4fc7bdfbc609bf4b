/*
 * Large-picture description container. The constructor reads the "picUrl" param and a "size" JSON
 * object with integer "width" and "height". setData ignores its argument, so these params are its
 * only content.
 */
package com.taobao.tao.detail.vmodel.desc.container;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.detail.domain.template.android.ComponentVO;
import com.taobao.detail.domain.tuwen.module.BaseComponentData;
import com.taobao.tao.detail.vmodel.base.DescContainerModel;

/**
 * 宝贝描述-大图模式
 *
 */
public class Style7ContainerModel extends DescContainerModel {
	
	public int width;
	public int height;
	public String picUrl;
	
	public Style7ContainerModel(ComponentVO component) {
		super(component);
		picUrl = params.get("picUrl");
		// width and height stay 0 when "size" is missing or empty, or when "width" fails to parse.
		// If only "height" fails, width keeps its parsed value.
		try {
			String sizeJSON = params.get("size");
			if (!TextUtils.isEmpty(sizeJSON)) {
				JSONObject sizeJO = JSON.parseObject(sizeJSON);
				if (sizeJO != null && !sizeJO.isEmpty()) {
					width = Integer.parseInt(sizeJO.getString("width"));
					height = Integer.parseInt(sizeJO.getString("height"));
				}
			} 
		} catch (Exception e) {}
	}

	@Override
	public void setData(BaseComponentData data) {
		
	}

	@Override
	public int getViewModelType() {
		return 35017;
	}

}
