/*
 * Wraps native component data for the dynamic UI and picks a holder model from the ext type
 * string. The wrapper holds the data together with its template type. Ext types "1" to "4" attach
 * a weather, info scroll, top community or top seller model, built from the ext value's id, and
 * the community model also takes the ext value's name as its title. Any other type returns the
 * wrapper with no model, and null data returns null.
 */
package com.taobao.cun.bundle.agriculture.util;

import com.taobao.cun.bundle.agriculture.ui.dynamic.model.AgricultureInfoScrollModel;
import com.taobao.cun.bundle.agriculture.ui.dynamic.model.AgricultureTopCommunityModel;
import com.taobao.cun.bundle.agriculture.ui.dynamic.model.AgricultureTopSellerHolderModel;
import com.taobao.cun.bundle.agriculture.ui.dynamic.model.WeatherHolderModel;
import com.taobao.cun.bundle.agriculture.ui.dynamic.parser.DynamicNativeComponentData;
import com.taobao.cun.bundle.community.helper.ModelHelper;
import com.taobao.cun.ui.dynamic.data.ComponentDataWrapper;

public class NativeWrapperUtil {

    public static ComponentDataWrapper wrap(DynamicNativeComponentData data) {
        if (data == null) {
            return null;
        }
        ComponentDataWrapper dataWrapper = new ComponentDataWrapper(data, data.getTemplateType());
        if (data != null) {
            // getExt() and getExtType() must be non-null, because switching on a null String
            // throws NullPointerException. Cases "2" to "4" also need getExtValue() to be
            // non-null.
            switch (data.getExt().getExtType()) {
                case "1":
                    ModelHelper.refreshWrapper(dataWrapper, new WeatherHolderModel());
                    break;
                case "2":
                    // The ext value's id becomes the keyword of the scroll model.
                    AgricultureInfoScrollModel scrollModel = new AgricultureInfoScrollModel();
                    scrollModel.setKeyword(data.getExt().getExtValue().id);
                    ModelHelper.refreshWrapper(dataWrapper, scrollModel);
                    break;
                case "3":
                    AgricultureTopCommunityModel communityModel = new AgricultureTopCommunityModel(
                        data.getExt().getExtValue().id);
                    communityModel.setTitle(data.getExt().getExtValue().name);
                    ModelHelper.refreshWrapper(dataWrapper, communityModel);
                    break;
                case "4":
                    ModelHelper.refreshWrapper(dataWrapper, new AgricultureTopSellerHolderModel(data.getExt()
                        .getExtValue().id));
                    break;
                default:break;
            }
        }
        return dataWrapper;
    }
}
