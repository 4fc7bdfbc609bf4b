// Stand-in for the pop-layer SDK's config manager base (outside code, not available). The adapter
// gives the config: getLayerName the list of item uuids (comma separated), resolveUrl(uuid) each
// item's JSON, getLayerUrl a comma-separated list of device models that never show layers, and
// getDuration the clock that items' start and end times are checked against.
package com.alibaba.poplayer;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.alibaba.poplayer.norm.IConfigItem;
import com.alibaba.poplayer.utils.PopLayerLog;
import com.alibaba.poplayer.view.PenetrateWebViewContainer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class AConfigManager<T extends IConfigItem> {
    private final Class<T> itemClass;
    private volatile List<T> items = new ArrayList<T>();
    private volatile boolean updating;
    private volatile boolean blocked;
    private Context context;
    private PopLayer popLayer;

    protected AConfigManager(Class<T> itemClass) {
        this.itemClass = itemClass;
    }

    void loadConfig(Context context, PopLayer popLayer) {
        this.context = context;
        this.popLayer = popLayer;
        updating = true;
        try {
            List<T> loaded = new ArrayList<T>();
            String list = popLayer.faceAdapter.getLayerName(context, popLayer);
            if (!TextUtils.isEmpty(list)) {
                for (String uuid : list.split(",")) {
                    uuid = uuid.trim();
                    if (uuid.isEmpty()) {
                        continue;
                    }
                    String json = popLayer.faceAdapter.resolveUrl(context, popLayer, uuid);
                    if (TextUtils.isEmpty(json)) {
                        continue;
                    }
                    try {
                        T item = parse(json);
                        loaded.add(item);
                    } catch (Exception e) {
                        PopLayerLog.logError("AConfigManager.loadConfig.parse.fail.uuid{" + uuid + "}", e);
                    }
                }
            }
            String blackList = popLayer.faceAdapter.getLayerUrl(context, popLayer);
            blocked = !TextUtils.isEmpty(blackList) && Arrays.asList(blackList.split(",")).contains(Build.MODEL);
            items = loaded;
            PopLayerLog.logFormat("AConfigManager.loadConfig.success{%s}", getCurrentConfigSet());
        } finally {
            updating = false;
        }
    }

    /**
     * Fills the item's public fields from the JSON keys of the same names.
     */
    private T parse(String json) throws Exception {
        JSONObject object = new JSONObject(json);
        T item = itemClass.newInstance();
        for (Field field : itemClass.getFields()) {
            if (Modifier.isStatic(field.getModifiers()) || !object.has(field.getName())) {
                continue;
            }
            String name = field.getName();
            Class<?> type = field.getType();
            if (type == String.class) {
                field.set(item, object.getString(name));
            } else if (type == boolean.class) {
                field.setBoolean(item, object.getBoolean(name));
            } else if (type == int.class) {
                field.setInt(item, object.getInt(name));
            } else if (type == long.class) {
                field.setLong(item, object.getLong(name));
            } else if (type == double.class) {
                field.setDouble(item, object.getDouble(name));
            } else if (type == String[].class) {
                JSONArray array = object.getJSONArray(name);
                String[] values = new String[array.length()];
                for (int i = 0; i < values.length; i++) {
                    values[i] = array.getString(i);
                }
                field.set(item, values);
            } else if (type == Object.class) {
                field.set(item, object.get(name).toString());
            }
        }
        item.setJsonString(json);
        return item;
    }

    public String getCurrentConfigSet() {
        StringBuilder builder = new StringBuilder();
        for (T item : items) {
            if (builder.length() > 0) {
                builder.append(',');
            }
            builder.append(item.getUuid());
        }
        return builder.toString();
    }

    public boolean isBlocked() {
        return blocked;
    }

    public boolean isUpdating() {
        return updating;
    }

    /**
     * The first item whose uri names the event's, that is in its time and passes the manager's
     * own checks.
     */
    public IConfigItem findConfigItem(PopLayer.Event event, Activity activity) {
        for (T item : items) {
            if (!matchesUri(item, event.uri)) {
                continue;
            }
            if (!item.ignoreTime()) {
                long now = popLayer.faceAdapter.getDuration(context, popLayer);
                try {
                    if (now < item.getStartTimeStamp() || now > item.getEndTimeStamp()) {
                        PopLayerLog.logFormat("AConfigManager.findConfigItem.outOfTime.uuid{%s}", item.getUuid());
                        continue;
                    }
                } catch (RuntimeException e) {
                    PopLayerLog.logError("AConfigManager.findConfigItem.badTime.uuid{" + item.getUuid() + "}", e);
                    continue;
                }
            }
            if (isValidConfigItem(event, item, activity, popLayer)) {
                return item;
            }
        }
        return null;
    }

    private static boolean matchesUri(IConfigItem item, String uri) {
        if (uri == null) {
            return false;
        }
        if (uri.equals(item.getUri())) {
            return true;
        }
        String[] uris = item.getUris();
        return uris != null && Arrays.asList(uris).contains(uri);
    }

    public void onWebViewAdded(Activity activity, IConfigItem configItem, PenetrateWebViewContainer container) {
        configureContainer(activity, configItem, container);
    }

    protected abstract void configureContainer(Activity activity, IConfigItem configItem, PenetrateWebViewContainer container);

    protected abstract boolean isValidConfigItem(PopLayer.Event event, T item, Activity activity, PopLayer popLayer);
}
