/*
 * Reads a barcode's path, name and x/y position from component params, where position is a JSON
 * object with x and y.
 */
package com.taobao.android.detail.sdk.vmodel.desc.content;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.detail.domain.template.android.ComponentVO;

/**
 * func:条形代码和商品名称
 */
public class SkuBarViewModel extends DescContentModel {

    public SkuBarViewModel(ComponentVO vo) {
        super(vo);

        String posString = params.get("position");
        JSONObject positionMap = null;
        try{
           // Bad JSON leaves positionMap null; the next block then throws and is caught, keeping
           // -1.
           positionMap = JSON.parseObject(posString);
        } catch (Exception e){

        }

        try{
            xPos = Float.parseFloat(positionMap.get("x").toString());
            yPos = Float.parseFloat(positionMap.get("y").toString());
        } catch (Exception e){

        }
    }

    /**
     * -1 marks an unread coordinate; if x parses but y fails, only xPos changes.
     */
    public float xPos = -1;
    public float yPos = -1;
    public String path = params.get("path");
    public String name = params.get("name");

    public int getViewType(){
    	return 35010;
    }
}
