/*
 * One reply shape shared by the add, update and delete calls; the controller reads errorCode for
 * the outcome and result only after a save.
 */
package com.taobao.cun.family.mtop;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.IMTOPDataObject;

public class RoleModifyResponse extends BaseOutDo {

    public Data data;
    
    @Override
    public Data getData() {
        return data;
    }

    public static class Data implements IMTOPDataObject {
        /**
         * 错误码, 为空表示成功
         */
        public String errorCode;
        
        /**
         * 创建新角色成功时返回角色ID
         */
        public String result;
    }
}
