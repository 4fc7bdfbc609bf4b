/*
 * Loads the agriculture category list into public static fields once, when the class is first
 * initialized. The static block asks ConfigCenterService for the agriculture_category_array
 * config, passing a built-in JSON string as the default, and parses the result. If anything in
 * that lookup or parse throws, it logs and parses the same built-in string instead. parseConfig
 * fills the category table, the joined id list and the three community and info ids from one JSON
 * object.
 */
package com.taobao.cun.bundle.agriculture;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.configcenter.ConfigCenterService;
import com.taobao.cun.util.Logger;

public class AgricultureConstants {

    /**
     * Row i is {itemName, itemId} for the i-th entry of itemArray, in config order.
     */
    public static String[][] categoryItems;
    public static String plantId;
    public static String breedId;
    public static String infoId;

    /**
     * Item ids joined with commas and no trailing comma; the built-in default has 12 items, giving
     * 12 ids and 11 commas.
     */
    public static String categoryIds;

    static {
        try {
            String ret = BundlePlatform.getService(ConfigCenterService.class)
                    .getConfig("agriculture_category_array", "{\"itemArray\":[{\"itemId\":\"56676004\",\"itemName\":\"种子种苗\"},{\"itemId\":\"56702004\",\"itemName\":\"生产化肥\"},{\"itemId\":\"56674006\",\"itemName\":\"农药植保\"},{\"itemId\":\"56724003\",\"itemName\":\"种植机械\"},{\"itemId\":\"56694004\",\"itemName\":\"种植器具\"},{\"itemId\":\"56704005\",\"itemName\":\"农膜大棚\"},{\"itemId\":\"56676005\",\"itemName\":\"养殖饲料\"},{\"itemId\":\"57196002\",\"itemName\":\"养殖设备\"},{\"itemId\":\"56732002\",\"itemName\":\"动保兽药\"},{\"itemId\":\"57216002\",\"itemName\":\"动物幼苗\"},{\"itemId\":\"57234001\",\"itemName\":\"运输车辆\"},{\"itemId\":\"57196003\",\"itemName\":\"企业金融\"}],\"agricultureInfoId\":\"2\", \"agriculturePlantId\":\"种植交流\",\"agricultureBreedId\":\"养殖交流\", \"hotProductCatId\":\"\"}");
            parseConfig(ret);
        } catch (Throwable t) {
            // Catches Throwable, so a missing service, malformed JSON or an absent itemArray all
            // fall back to the built-in string.
            Logger.e("AgricultureConfig", "init config error");
            parseConfig("{\"itemArray\":[{\"itemId\":\"56676004\",\"itemName\":\"种子种苗\"},{\"itemId\":\"56702004\",\"itemName\":\"生产化肥\"},{\"itemId\":\"56674006\",\"itemName\":\"农药植保\"},{\"itemId\":\"56724003\",\"itemName\":\"种植机械\"},{\"itemId\":\"56694004\",\"itemName\":\"种植器具\"},{\"itemId\":\"56704005\",\"itemName\":\"农膜大棚\"},{\"itemId\":\"56676005\",\"itemName\":\"养殖饲料\"},{\"itemId\":\"57196002\",\"itemName\":\"养殖设备\"},{\"itemId\":\"56732002\",\"itemName\":\"动保兽药\"},{\"itemId\":\"57216002\",\"itemName\":\"动物幼苗\"},{\"itemId\":\"57234001\",\"itemName\":\"运输车辆\"},{\"itemId\":\"57196003\",\"itemName\":\"企业金融\"}],\"agricultureInfoId\":\"2\", \"agriculturePlantId\":\"种植交流\",\"agricultureBreedId\":\"养殖交流\", \"hotProductCatId\":\"\"}");
        }
    }

    private static void parseConfig(String json) {
        JSONObject data = JSONObject.parseObject(json);
        JSONArray itemArray = data.getJSONArray("itemArray");
        StringBuffer buffer = new StringBuffer();
        int size = itemArray.size();
        // Sized from the array, so a config with an empty itemArray yields a zero-row table and an
        // empty categoryIds.
        categoryItems = new String[size][2];
        for (int i = 0; i < size; i++) {
            String name = itemArray.getJSONObject(i).getString("itemName");
            String id = itemArray.getJSONObject(i).getString("itemId");
            buffer.append(id);
            if(i<(size-1)){
                buffer.append(",");
            }
            categoryItems[i][0] = name;
            categoryItems[i][1] = id;
        }
        categoryIds = buffer.toString();
        plantId = data.getString("agriculturePlantId");
        breedId = data.getString("agricultureBreedId");
        infoId = data.getString("agricultureInfoId");
    }

}
