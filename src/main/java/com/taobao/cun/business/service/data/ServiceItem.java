/*
 * Display model for one service entry, built from a plugin model. setIcon sorts the icon value
 * into either a bundled drawable id, stored as its decimal string in iconResId, or a raw reference
 * kept in iconUri. section is read from the plugin's ext JSON.
 */
package com.taobao.cun.business.service.data;

import android.net.Uri;

import com.taobao.cun.bundle.plugin.PluginModel;
import com.taobao.cun.business.service.R;
import com.taobao.cun.util.Logger;
import com.taobao.cun.util.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class ServiceItem {
    public String id;

    public String section;

    public String name;//名称

    public String introduction;//介绍

    public String uri;

    public String iconUri;

    public String iconResId;//ICONID


    public void setIcon(String icon) {
        // A blank icon falls back to the placeholder drawable.
        if (StringUtil.isEmptyOrWhitespace(icon)) {
            iconResId = "" + R.drawable.service_icon_place_holder;
            return;
        }
        Uri u = Uri.parse(icon);
        if ("resname".equals(u.getScheme())) {
            String iconUriStr = u.getHost();
            if ("service_icon_city_facilitator".equals(iconUriStr)) {
                iconResId = "" + R.drawable.service_icon_city_facilitator;
            } else if ("service_icon_life_payment".equals(iconUriStr)) {
                iconResId = "" + R.drawable.service_icon_life_payment;
            } else if ("service_icon_bus_ticket".equals(iconUriStr)) {
                iconResId = "" + R.drawable.service_icon_bus_ticket;
            } else if ("service_icon_fly_ticket".equals(iconUriStr)) {
                iconResId = "" + R.drawable.service_icon_fly_ticket;
            } else if ("service_icon_loan_farmer".equals(iconUriStr)) {
                iconResId = "" + R.drawable.service_icon_loan_farmer;
            } else if ("service_icon_phone_recharge".equals(iconUriStr)) {
                iconResId = "" + R.drawable.service_icon_phone_recharge;
            } else if ("service_icon_yeb".equals(iconUriStr)) {
                iconResId = "" + R.drawable.service_icon_yeb;
            }
        } else {
            // Any other scheme, or no scheme at all, keeps the raw string in iconUri.
            iconUri = icon;
        }
    }

    public static ServiceItem fromPluginModel(PluginModel model) {
        if (model == null) {
            return null;
        }
        
        ServiceItem item = new ServiceItem();
        item.name = model.getName();
        item.introduction = model.getIntroduction();
        item.setIcon(model.getIconUri());
        item.uri = model.getUri();
        item.id = model.getId();
        String ext = model.getExt();
        // If ext does not parse as a JSON object, the error is logged, section stays null and the
        // item is still returned; a parsed object without section gives an empty string.
        try {
            JSONObject extJson = new JSONObject(ext);
            item.section = extJson.optString("section");
        } catch (JSONException e) {
            Logger.logErrorWithThrowable("ServiceItem", "ext error", e);
            e.printStackTrace();
        }
        return item;
    }

}
