/*
 * Parses a JSON category tree into nested ConvenienceCategory objects. listFromJson walks
 * model.subCats and calls the recursive fromJson on each entry; fromJson fills the id, name and
 * icon, then descends into that entry's own subCats. Any failure while parsing is logged and
 * reported to the trace service, and the list built so far is still returned.
 */
package com.taobao.cun.business.service.data;

import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.trace.TraceService;
import com.taobao.cun.util.Logger;

import java.util.ArrayList;
import java.util.List;

import mtopsdk.mtop.domain.IMTOPDataObject;

import org.json.JSONArray;
import org.json.JSONObject;

public class ConvenienceCategory implements IMTOPDataObject {

    public String catId;
    public String catName;
    public String iconId;
    public List<ConvenienceCategory> subCats;

    public static List<ConvenienceCategory> listFromJson(String jsonStr) {
        List<ConvenienceCategory> list = new ArrayList<>();
        try {
            // root
            JSONObject rootObject = new JSONObject(jsonStr);

            // model
            JSONObject modelObject = rootObject.optJSONObject("model");

            // subCats
            JSONArray categories = modelObject.optJSONArray("subCats");
            // A missing subCats array yields an empty list, and array entries that are not objects
            // come back null and are skipped. For example,
            // {"model":{"subCats":[{"catId":"1","subCats":[{"catId":"2"}]},5]}} gives one category
            // "1" holding one child "2", and the 5 is dropped.
            if (categories != null) {
                for (int i = 0; i < categories.length(); i++) {
                    ConvenienceCategory category = fromJson(categories.optJSONObject(i));
                    if (category != null) {
                        list.add(category);
                    }
                }
            }
            BundlePlatform.getService(TraceService.class).setGlobalProperty("CUN_BUNDLE_SERVICECENTER", "LoadConvenience");
        } catch (Exception e) {
            // A missing model object makes the optJSONArray call above throw, so it ends here as
            // well, and the list is returned empty.
            Logger.logException(e);
            BundlePlatform.getService(TraceService.class).sendFullEvent("CUN_BUNDLE_SERVICECENTER", "LoadConvenience", null, "102", null);
        }
        return list;
    }

    /**
     * subCats is never left null, so a leaf node gets an empty list. Missing keys become empty
     * strings through optString.
     */
    private static ConvenienceCategory fromJson(JSONObject object) {
        if (object == null) {
            return null;
        }

        ConvenienceCategory category = new ConvenienceCategory();
        category.catId = object.optString("catId");
        category.catName = object.optString("catName");
        category.iconId = object.optString("iconId");
        category.subCats = new ArrayList<>();

        JSONArray subCats = object.optJSONArray("subCats");
        if (subCats != null) {
            for (int j = 0; j < subCats.length(); j++) {
                ConvenienceCategory subCategory = fromJson(subCats.optJSONObject(j));
                if (subCategory != null) {
                    category.subCats.add(subCategory);
                }
            }
        }

        return category;
    }
}
