package com.taobao.detail.domain.component;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One extra input of the SKU panel besides the SKU itself (e.g. a choice the order needs), as the
 * item's SKU data gives it: its type, the order parameter it fills (key) and its content as JSON
 * (data): {"text": title, "elements": [{"text", "value", "selected", "changeable"}]}.
 */
public class BaseInputView implements Serializable {

    /** One choice only: a RadioBox. */
    public static final int TYPE_RADIO = 1;
    /** Any number of choices: a CheckBox. */
    public static final int TYPE_CHECK = 2;

    public int type;
    public String key;
    public String data;
    /** The title shown above the choices; "" when there is none. */
    public String text = "";

    /** One choice: its label, the value it puts into the order parameter, and its state. */
    public static class Element implements Serializable {
        public String text;
        public String value;
        public boolean selected;
        /** False: the choice stays as the server set it. */
        public boolean changeable = true;
    }

    /** The typed input that type names, filled from data; this one when the type is unknown. */
    public BaseInputView parse() {
        JSONObject json = null;
        try {
            json = data == null ? null : JSON.parseObject(data);
        } catch (Exception e) {
            json = null;
        }
        List<Element> elements = readElements(json);
        BaseInputView parsed;
        if (type == TYPE_RADIO) {
            RadioBox radioBox = new RadioBox();
            radioBox.elements = elements;
            parsed = radioBox;
        } else if (type == TYPE_CHECK) {
            CheckBox checkBox = new CheckBox();
            checkBox.elements = elements;
            parsed = checkBox;
        } else {
            parsed = this;
        }
        parsed.type = type;
        parsed.key = key;
        parsed.data = data;
        String title = json != null ? json.getString("text") : null;
        parsed.text = title != null ? title : "";
        return parsed;
    }

    private static List<Element> readElements(JSONObject json) {
        List<Element> elements = new ArrayList<Element>();
        JSONArray array = json != null ? json.getJSONArray("elements") : null;
        if (array == null) {
            return elements;
        }
        for (int i = 0; i < array.size(); i++) {
            JSONObject item = array.getJSONObject(i);
            if (item == null) {
                continue;
            }
            Element element = new Element();
            element.text = item.getString("text");
            element.value = item.getString("value");
            element.selected = item.getBooleanValue("selected");
            element.changeable = !item.containsKey("changeable") || item.getBooleanValue("changeable");
            elements.add(element);
        }
        return elements;
    }
}
