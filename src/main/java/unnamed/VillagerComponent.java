/*
 * Wraps the BIZ component tagged villager, reading the first entry of its villagers array into a
 * CTVillagerModel in the constructor. VillagerHolder takes that model in bindData and writes a new
 * one-entry array back when another villager is picked.
 */
package unnamed;

import android.util.Log;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.cun.bundle.purchase.expand.CTVillagerModel;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentType;

public class VillagerComponent  extends ComponentBase {


    public static final String TYPE = ComponentType.BIZ.r;

    /**
     * Never null; it keeps its default values when parsing finds no entry.
     */
    private CTVillagerModel villagerModel = new CTVillagerModel();

    public VillagerComponent(JSONObject jsonObject, ComponentContext componentContext) {
        super(jsonObject, componentContext);
        type = ComponentType.EXPAND;
        parseVillagers();
    }
    private void parseVillagers() {
        try {
            // A missing array makes size() throw, which the catch logs; the model then keeps its
            // defaults.
            JSONArray villagers = fields.getJSONArray("villagers");
            if (villagers.size() > 0) {
                // Only index 0 is read; any further entries are ignored.
                JSONObject villager = villagers.getJSONObject(0);
                // True only for the text "true", ignoring case.
                villagerModel.distributeToVillager = Boolean.parseBoolean(villager .getString("distributeToVillager"));
                villagerModel.villagerId = villager.getString("villagerId");
                villagerModel.villagerName = villager.getString("villagerName");
                villagerModel.villagerPhone = villager.getString("villagerPhone");
            }
        } catch (Exception e) {
            Log.e("SDK", "parse fields, exception=", e);
        }
    }

    public CTVillagerModel getVillagerModel() {
        return villagerModel;
    }

    public static boolean matchesTag(String type, String tag) {
        return TYPE.equals(type) && "villager".equals(tag);
    }

    @Override
    public String getTag() {
        return "villager";
    }

}
