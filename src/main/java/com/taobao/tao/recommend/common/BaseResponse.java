/*
 * Extends BaseOutDo to carry an API success flag, a BaseModel payload that getData returns, and
 * the raw MtopResponse.
 */
package com.taobao.tao.recommend.common;

import com.taobao.tao.recommend.model.BaseModel;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public class BaseResponse extends BaseOutDo {
    public boolean isApiSuccess;
    public BaseModel data;
    public MtopResponse mtopResponse;
    public BaseModel getData(){
    	return data;
    }
}
