/*
 * Reply of the role query: data.result holds the listed roles, each with its role detail, and
 * totalResultSize a count from the server. Field names follow the server, so mobile and
 * preferences match the parameters saveRole sends under those names.
 */
package com.taobao.cun.family.mtop;

import java.util.List;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.IMTOPDataObject;

public class RoleListResponse extends BaseOutDo {

    public Data data;
    
    @Override
    public Data getData() {
        return data;
    }

    public static class Data implements IMTOPDataObject {
        public List<Role> result;
        public int totalResultSize;
    }
    
    public static class Role implements IMTOPDataObject {
        public String addressId;
        public String birthday;
        public List<String> preferences;
        public RoleDetail roleDetail;
        public String id;
        public String mobile;
        public String name;
        
        public String uicAddressId;
        public String userId;
        
        public String shoeSize;    // 鞋码  
        public String clothesSize; // 衣服尺码
        
        public String stationId;
    }
    
    public static class RoleDetail implements IMTOPDataObject {
        public int code; //角色信息
        public String title;
    }
}
