/*
 * Reply of the relative-tag query; the controller copies data.result into its tag cache when both
 * are present.
 */
package com.taobao.cun.family.mtop;

import java.util.List;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.IMTOPDataObject;

public class RoleTagResponse extends BaseOutDo {

    public Data data;
    
    @Override
    public Data getData() {
        return data;
    }

    public static class Data implements IMTOPDataObject {
        public List<String> result;
    }
}
