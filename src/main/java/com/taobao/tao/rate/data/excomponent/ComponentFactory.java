/*
 * Turns JSON component descriptions into Component objects. make reads "type" and "tag" and maps
 * the tag to a dedicated class for size, address, grade or POI data, giving each a related id
 * parsed from "id". Other tags get a CommonComponent. isRecognizableComponent makes the same null
 * checks but accepts the object when either the type or the tag is known.
 */
package com.taobao.tao.rate.data.excomponent;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.trade.component.data.Component;
import com.taobao.android.trade.component.data.ComponentEngine;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ComponentFactory {

    public static Component make(JSONObject dataObject, ComponentEngine engine) {
        if (dataObject == null) {
            return null;
        }

        String type = dataObject.getString("type");
        String tag = dataObject.getString("tag");

        // Both keys must be present; if one is missing, the result is null rather than a
        // CommonComponent.
        if (type == null || tag == null) {
            return null;
        }

        ExComponentTag componentTag = ExComponentTag.getTagByDesc(tag);
        String id;
        // Tags that match none of the four cases fall through to the CommonComponent at the end.
        switch (componentTag) {
            case INDIVIDUATION_COMPONENT:
                JSONObject fields = dataObject.getJSONObject("fields");
                id = getRelatedId(dataObject);
                SizeComponent sizeComponent = new SizeComponent(dataObject,engine,id);
                return sizeComponent;
            case ADDR_COMPONENT:
                id = getRelatedId(dataObject);
                return new AddressComponent(dataObject, engine, id);
            case GRADE_COMPONENT:
                id = getRelatedId(dataObject);
                return new GradeComponent(dataObject, engine, id);
            case POI_COMPONENT:
                id = getRelatedId(dataObject);
                return new POIComponent(dataObject, engine, id);
            default:

                break;
        }

        return new CommonComponent(dataObject, engine);
    }

    /**
     * Returns the leading run of digits in "id", so "123abc" gives "123". An id that does not
     * start with a digit gives null.
     */
    public static String getRelatedId(JSONObject dataObject){
        String id = dataObject.getString("id");
        // The ^ anchor ties the match to the start of the string, so digits later in the id are
        // ignored.
        Pattern pattern = Pattern.compile("^(\\d+).*+");
        Matcher matcher = pattern.matcher(id);
        String relatedId = "";
        if(matcher.find()){
            relatedId = matcher.group(1);
        }else{
            return null;
        }
        return relatedId;
    }

    public static boolean isRecognizableComponent(JSONObject dataObject) {
        if (dataObject == null) {
            return false;
        }

        String type = dataObject.getString("type");
        String tag = dataObject.getString("tag");

        if (type == null || tag == null) {
            return false;
        }

        ExComponentType componentType = ExComponentType.getTypeByDesc(type);
        ExComponentTag componentTag = ExComponentTag.getTagByDesc(tag);

        // The object is rejected only when both type and tag are unknown; one recognized value is
        // enough.
        if (componentType == ExComponentType.UNKNOWN
                && componentTag == ExComponentTag.UNKNOWN) {
            return false;
        }

        return true;
    }
}
