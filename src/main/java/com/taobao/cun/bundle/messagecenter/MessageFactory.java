package com.taobao.cun.bundle.messagecenter;

import com.alibaba.fastjson.JSONObject;
import com.taobao.cun.bundle.profile.VillagerMessage;

/**
 * Messages written as JSON, for a page that sends them later on the bus (a web page sends its
 * "cancelMsg" as its ExitMessage when it closes): {"messageClass": class name, "type": ...}.
 */
public class MessageFactory {

    /**
     * A VillagerMessage of this type; type 1 tells that the villager picker closed with no choice.
     */
    public static JSONObject createVillagerSelectedJson(int type) {
        JSONObject json = new JSONObject();
        json.put("messageClass", VillagerMessage.class.getName());
        json.put("type", type);
        return json;
    }
}
