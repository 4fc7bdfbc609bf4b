/*
 * Wraps a purchase component whose fields carry a villagers array, reading the first entry into a
 * CTVillagerModel when it is built and exposing that same model for the view holder to show and
 * edit. isVillagerComponent decides from a biz type and tag whether a raw component belongs to
 * this class, and the constructor then retypes it as EXPAND.
 */
package com.taobao.cun.bundle.purchase.expand;

import android.util.Log;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentType;
import com.taobao.wireless.trade.mbuy.sdk.engine.BuyEngine;

public class CTVillagerAddressComponent extends Component {
    /**
     * Compared against the raw component's biz type in isVillagerComponent; both it and the tag
     * "villager" must match.
     */
    public static final String bizType = ComponentType.BIZ.value;
    private CTVillagerModel villagerModel = new CTVillagerModel();

    public static boolean isVillagerComponent(String componentBizType, String componentTag) {
        return bizType.equals(componentBizType) && "villager".equals(componentTag);
    }

    public CTVillagerAddressComponent(JSONObject component, BuyEngine buyEngine) {
        super(component, buyEngine);
        this.type = ComponentType.EXPAND;

        parseVillagerFields();
    }

    private void parseVillagerFields() {
        try {
            // If fields has no villagers array, getJSONArray gives null and size() throws; the
            // catch logs it and the model keeps its defaults of false and nulls.
            JSONArray villagers = fields.getJSONArray("villagers");
            if (villagers.size() > 0) {
                // Only the first entry is read; any further villagers are ignored.
                JSONObject villager = villagers.getJSONObject(0);
                // Boolean.parseBoolean yields true only for the text "true" in any case, so a
                // missing or other value gives false.
                villagerModel.distributeToVillager = Boolean.parseBoolean(villager.getString("distributeToVillager"));
                villagerModel.villagerId = villager.getString("villagerId");
                villagerModel.villagerName = villager.getString("villagerName");
                villagerModel.villagerPhone = villager.getString("villagerPhone");
            }
        } catch (Exception e) {
            Log.e("SDK", "parse fields, exception=", e);
        }
    }

    /**
     * Returns the held instance itself, so changes made by the view holder are changes to this
     * component's model.
     */
    public CTVillagerModel getVillagerModel() {
        return villagerModel;
    }

    @Override
    public String getTag() {
        return "villager";
    }
}
