/*
 * Builds the current user's area info from the station held by the AccountService, which is looked
 * up through BundlePlatform. When a station exists, the result is a new map whose keys area, town
 * and village hold the station's area, town and village codes. When there is no station, the
 * method returns null rather than an empty map, so callers must check for null.
 */
package com.taobao.cun.bundle.community.announce;

import android.support.annotation.Keep;

import com.taobao.cun.bundle.account.cunmin.AccountService;
import com.taobao.cun.bundle.account.cunmin.CunAddress;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.user.UserInfoProxy;

import java.util.HashMap;
import java.util.Map;

@Keep
public class UserInfoProxyImpl implements UserInfoProxy{
    @Override
    public Map<String,String> getCurrentAreaInfo() {
        Map<String,String> mapzzz = null;
        String areacode = null;
        String towncode = null;
        String villagecode = null;
        AccountService accountService = (AccountService) BundlePlatform.getService((AccountService.class));
        CunAddress.Station stationzzz = accountService.getStation();
        if(stationzzz != null){
            areacode = stationzzz.areaCode;
            towncode = stationzzz.townCode;
            villagecode = stationzzz.villageCode;
            mapzzz = new HashMap<>();
            mapzzz.put("area", areacode);
            mapzzz.put("town", towncode);
            mapzzz.put("village", villagecode);
        }
        return mapzzz;
    }
}
