package com.taobao.cun.family.mtop;

import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.network.ApiExecutor;
import com.taobao.cun.bundle.foundation.network.ApiService;
import com.taobao.cun.bundle.foundation.network.BaseRequest;
import com.taobao.cun.bundle.foundation.network.callback.ApiCallback;
import com.taobao.cun.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the server calls for family roles. Each method fetches ApiService from BundlePlatform,
 * fills a BaseRequest with the API name and version, puts the parameters into a map and runs the
 * request, naming the class the reply is parsed into. The callback and request code are handed
 * through so the caller can tell replies apart, and the returned ApiExecutor is what callers pass
 * to their progress dialog.
 */
public class FamilyProxy {
    
    public static ApiExecutor queryRoles(int requestCode, ApiCallback callback) {
        ApiService service = BundlePlatform.getService(ApiService.class);
        
        BaseRequest baseRequest = new BaseRequest();
        baseRequest.API_NAME = "mtop.cuntaoar.FamilyRoleService.query";
        baseRequest.VERSION = "1.0";
        
        Map<String, Object> param = new HashMap<String, Object>();
        // Always asks for page 1 of size 20, so this call returns at most 20 roles.
        param.put("pageId", 1);
        param.put("pageSize", 20);
        return service.executeRequestWithParams(requestCode, baseRequest, callback, param, RoleListResponse.class);
    }
    
    public static ApiExecutor deleteRole(int requestCode, ApiCallback callback, String id) {
        ApiService service = BundlePlatform.getService(ApiService.class);
        
        BaseRequest baseRequest = new BaseRequest();
        baseRequest.API_NAME = "mtop.cuntaoar.FamilyRoleService.delete";
        baseRequest.VERSION = "1.0";
        
        Map<String, Object> param = new HashMap<String, Object>();
        // Delete and save both parse into RoleModifyResponse, whose errorCode tells the outcome.
        param.put("id", id);
        return service.executeRequestWithParams(requestCode, baseRequest, callback, param, RoleModifyResponse.class);
    }
    
    public static ApiExecutor saveRole(int requestCode, ApiCallback callback, FamilyRoleRequest role) {
        ApiService service = BundlePlatform.getService(ApiService.class);
        
        BaseRequest baseRequest = new BaseRequest();
        // A blank id selects add and any other id selects update; both send the same parameter
        // set, id included.
        if (StringUtil.isEmptyOrWhitespace(role.id)) {
            baseRequest.API_NAME = "mtop.cuntaoar.FamilyRoleService.add";
            baseRequest.VERSION = "1.0";
        } else {
            baseRequest.API_NAME = "mtop.cuntaoar.FamilyRoleService.update";
            baseRequest.VERSION = "1.0";
        }
        
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("id", role.id);
        param.put("name", role.name);
        param.put("mobile", role.phoneNumber);
        param.put("addressId", role.addressId);
        param.put("role", role.roleTypeId);
        param.put("preferences", role.tags);
        param.put("birthday", role.birthday);
        param.put("clothesSize", role.clothesSize);
        // The server's pantsSize field is fed from the request's reserved field.
        param.put("pantsSize", role.reserved);
        param.put("shoeSize", role.shoeSize);
        return service.executeRequestWithParams(requestCode, baseRequest, callback, param, RoleModifyResponse.class);
    }
    
    /**
     * data is passed through untouched and comes back to the callback's onSuccess, where the
     * controller reads it as its cache key.
     */
    public static ApiExecutor getRelativeTags(int requestCode, ApiCallback callback, int type, String birthday, Object... data) {
        ApiService service = BundlePlatform.getService(ApiService.class);

        Map<String, Object> param = new HashMap<String, Object>();
        param.put("role", type);
        param.put("birthday", birthday);
        
        BaseRequest baseRequest = new BaseRequest();
        baseRequest.API_NAME = "mtop.cuntao.searchAPPRemoteService.getRelativesTag";
        baseRequest.VERSION = "1.0";
        
        return service.executeRequestWithParams(requestCode, baseRequest, callback, param,
            RoleTagResponse.class, data);
    }
}
