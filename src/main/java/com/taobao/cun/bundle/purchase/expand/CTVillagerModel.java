/*
 * Holds one villager's delivery flag, id, name and phone, and turns them into a JSON object whose
 * keys match the ones CTVillagerAddressComponent reads back.
 */
package com.taobao.cun.bundle.purchase.expand;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

public class CTVillagerModel implements Serializable {
    public boolean distributeToVillager;
    public String villagerId;
    public String villagerName;
    public String villagerPhone;

    public JSONObject toJson() {
        JSONObject villager = new JSONObject();
        villager.put("distributeToVillager", distributeToVillager);
        villager.put("villagerId", villagerId);
        villager.put("villagerName", villagerName);
        villager.put("villagerPhone", villagerPhone);
        return villager;
    }
}
