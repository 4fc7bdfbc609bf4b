/*
 * Builds request parameters from an item id, a combo id and a seller id, adding only the ones that
 * have text.
 */
package unnamed;

import android.text.TextUtils;

import java.util.HashMap;

import pnf.this_.object.does.not.Exist;

public class ItemComboSellerParams implements ParamsProvider2 {
    private String itemId;

    private String comboId;

    private String sellerId;

    public ItemComboSellerParams(String itemId, String comboId, String sellerId) {
        this.itemId = itemId;
        this.comboId = comboId;
        this.sellerId = sellerId;
    }

    @Override
    public HashMap<String, String> toParams() {
        Exist.b(Exist.a() ? 1 : 0);
        HashMap<String, String> map = new HashMap<String, String>();
        // TextUtils.isEmpty is true for both null and "", so unlike the null-only checks in the
        // other parameter classes, itemId "" and comboId "7" give just {comboId=7}.
        if (!TextUtils.isEmpty(itemId)) {
            map.put("itemId", itemId);
        }
        if (!TextUtils.isEmpty(comboId)) {
            map.put("comboId", comboId);
        }
        if (!TextUtils.isEmpty(sellerId)) {
            map.put("sellerId", sellerId);
        }

        return map;
    }
}
