package com.taobao.order.template;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.order.OrderSdk;
import com.taobao.order.template.event.BaseEvent;
import com.taobao.order.template.event.EventTemplate;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The order templates: the buttons of each section (tabs, orderop, suborderop, outterurl, batchop)
 * keyed by code, and the events they start. They are read from the asset order_templates.json the
 * first time they are needed after OrderSdk.init.
 */
public class TemplateManager {

    public static final String TEMPLATE_FILE = "order_templates.json";
    public static final String[] TEMPALTE_KEY = {"outterurl", "event", "suborderop", "orderop", "batchop", "tabs"};
    private static final String EVENT = "event";

    private static TemplateManager mTemplateManager;

    private final Map<String, List<BasicInfo>> mViewTemplates = new HashMap<String, List<BasicInfo>>();
    private final Map<String, Map<String, BasicInfo>> mViewTemplateMaps = new HashMap<String, Map<String, BasicInfo>>();
    private EventTemplate mEventTemplate;

    public static synchronized TemplateManager getTemplateManager() {
        if (mTemplateManager == null) {
            mTemplateManager = new TemplateManager();
        }
        if (!mTemplateManager.isValidInstance()) {
            mTemplateManager.load();
        }
        return mTemplateManager;
    }

    public static synchronized void free() {
        mTemplateManager = null;
    }

    /**
     * True once the event section and the tabs are read.
     */
    public boolean isValidInstance() {
        return mEventTemplate != null && mViewTemplates.containsKey("tabs");
    }

    public ArrayList<BasicInfo> getViewTemplate(String viewKey) {
        List<BasicInfo> list = TextUtils.isEmpty(viewKey) ? null : mViewTemplates.get(viewKey);
        return list != null ? new ArrayList<BasicInfo>(list) : null;
    }

    public Map<String, BasicInfo> getViewTemplateMap(String viewKey) {
        return TextUtils.isEmpty(viewKey) ? null : mViewTemplateMaps.get(viewKey);
    }

    public BaseEvent getEventByEventId(String eventId) {
        return mEventTemplate != null && eventId != null ? mEventTemplate.getEvent(eventId) : null;
    }

    private void load() {
        Context context = OrderSdk.getAppContext();
        if (context == null) {
            return;
        }
        try {
            InputStream in = context.getAssets().open(TEMPLATE_FILE);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            in.close();
            updateTemplates(JSON.parseObject(new String(out.toByteArray(), "UTF-8")));
        } catch (Exception e) {
            mEventTemplate = null;
        }
    }

    /**
     * Reads each section: the event section into events, the others into their buttons.
     */
    void updateTemplates(JSONObject json) {
        if (json == null) {
            return;
        }
        for (String key : TEMPALTE_KEY) {
            JSONObject section = json.getJSONObject(key);
            if (section == null) {
                continue;
            }
            if (EVENT.equals(key)) {
                Templates templates = EventTemplate.parseTemplate(section);
                if (templates instanceof EventTemplate) {
                    mEventTemplate = (EventTemplate) templates;
                }
                continue;
            }
            JSONArray array = section.getJSONArray("templates");
            List<BasicInfo> list = new ArrayList<BasicInfo>();
            Map<String, BasicInfo> map = new HashMap<String, BasicInfo>();
            for (int i = 0; array != null && i < array.size(); i++) {
                JSONObject item = array.getJSONObject(i);
                BasicInfo info = new BasicInfo();
                info.text = item.getString("text");
                info.eventId = item.getString("eventId");
                info.nextEventId = item.getString("nextEventId");
                info.code = item.getString("code");
                info.highlight = "true".equals(item.getString("highlight"));
                list.add(info);
                if (!TextUtils.isEmpty(info.code)) {
                    map.put(info.code, info);
                }
            }
            mViewTemplates.put(key, list);
            mViewTemplateMaps.put(key, map);
        }
    }
}
