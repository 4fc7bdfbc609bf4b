/*
 * Response model for the page-content request: the data object carries the page layout as one raw
 * JSON string.
 */
package com.taobao.cun.bundle.dynamic;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.IMTOPDataObject;

public class DynamicResponse extends BaseOutDo{
    public DynamicResponseData data;

    @Override
    public DynamicResponseData getData(){
        return data;
    }
    
    public static class DynamicResponseData implements IMTOPDataObject{
        public String page;
    }
    
}
