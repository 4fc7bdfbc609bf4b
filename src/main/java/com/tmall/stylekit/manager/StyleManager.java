/*
 * Loads style, key, alias and colour tables from JSON text, read from assets or external files or
 * passed in directly, into maps shared through one lazily created instance. Alias pairs should be
 * loaded before styles, because style parsing renames attribute keys through the alias map at
 * parse time. Style parsing builds a map from group name to component name to attribute map, where
 * each group is laid over a copy of the "common" group. init must run first, since every asset
 * read uses the stored application context.
 */
package com.tmall.stylekit.manager;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.LruCache;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tmall.stylekit.config.HackResourceConfig;
import com.tmall.stylekit.listener.ILoadImageListener;
import com.tmall.stylekit.listener.ILogAdapter;
import com.tmall.stylekit.listener.IParseStyleListener;
import com.tmall.stylekit.util.FileUtils;
import com.tmall.stylekit.util.LogUtils;
import com.tmall.stylekit.util.StyleKitDimenUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 需要从外部给HashMap中设置值，建议在StyleManager.getInstance().init(MainActivity.this);
 */
public class StyleManager {


    /**
     * Created lazily by the synchronized getInstance; the resource, key and alias maps are static,
     * so they are shared no matter which reference is used.
     */
    private static StyleManager instance;

    /**
     * Holds the application context rather than the caller's context; destroy sets it to null,
     * after which asset reads get a null context.
     */
    private static Context mContext;

    /**
     * Group name, then component name, then attribute name to raw JSON value; it is emptied at the
     * start of every style parse, so only the last style document is kept.
     */
    private static HashMap<String, HashMap<String, HashMap<String, Object>>> mResourceMap =
            new HashMap<String, HashMap<String, HashMap<String, Object>>>();
    /**
     * Holds flat key-to-string pairs, rebuilt from scratch by both key-parsing methods.
     */
    private static HashMap<String, String> mKeyMap = new HashMap<>();
    /**
     * Maps a short attribute name to its local field name, and is consulted by convert2Map and
     * convertJson2StyleMap as each attribute is read.
     */
    private static HashMap<String, String> mAliasMap = new HashMap<>();
    private static ILoadImageListener mListener = null;
    private static ILogAdapter mLogAdapter = null;

    /**
     * Holds at most 1024 entries, since LruCache counts each entry as size 1 unless sizeOf is
     * overridden; nothing in this class fills it.
     */
    private LruCache<String, Integer> colorCaches = new LruCache<>(1024);
    /**
     * Maps a colour name to its parsed ARGB int, filled by convertJsonStringColor2HashMap.
     */
    private HashMap<String, Integer> colorsMap = new HashMap<>();

    //虚拟分层标识数据
    private List<Object> mGroups = new ArrayList<>();
    /**
     * Set during convertJson2StyleMap and read by convertGroupStyle to decide whether each group
     * has an extra level of virtual groups to flatten.
     */
    private boolean need_virtual_group = false;


    private StyleManager() {
    }

    public synchronized static StyleManager getInstance() {
        if (null == instance) {
            instance = new StyleManager();
        }
        return instance;
    }

    /**
     * Initialises the dimension helper and the hack resource manager with the application context,
     * and asks the resource manager to load only when the configured skin is not the default one.
     */
    public static void init(Context context) {
        mContext = context.getApplicationContext();
        StyleKitDimenUtils.init(mContext);
        HackResourceManager.getInstance().init(mContext);
        if (!HackResourceConfig.isDefaultSkin(mContext)) {
            HackResourceManager.getInstance().load();
        }
    }
    /**
     * Drops the context and both listeners, but leaves every parsed map and the singleton in
     * place.
     */
    public static void destroy() {
        StyleManager.mContext = null;
        StyleManager.mListener = null;
        StyleManager.mLogAdapter = null;
    }

    public void renderStyle(String assetFilePath) {
        renderAssetsStyle(assetFilePath);
    }

    /**
     * 读取assets目录下的别名表
     */
    public void renderAssetsAliasStyle(String assetFilePath) {
        String styleContent = FileUtils.readAssetsFile(mContext, assetFilePath);
        convertJson2AliasHashMap(styleContent);
    }

    /**
     * 渲染平铺（虚拟分组）模式的key内容
     */
    public void renderAssetsKeyStyle(String assetFilePath, boolean isVirtaulGroup) {
        String styleContent = FileUtils.readAssetsFile(mContext, assetFilePath);
        if (isVirtaulGroup) {
            convertJson2KeyHashMapVirtualGroup(styleContent);
        } else {
            convertJson2KeyHashMap(styleContent);
        }
    }

    /**
     * 读取assets目录下的文件，并初始化所有资源
     */
    public void renderAssetsStyle(String assetFilePath) {
        String styleContent = FileUtils.readAssetsFile(mContext, assetFilePath);
        convertJson2StyleMap(styleContent);
    }

    /**
     * 读取外部文件来解析出数据
     */
    public void renderExternalStyle(String filePath) {
        String content = FileUtils.readExternalFile(filePath);
        convertJson2StyleMap(content);
    }

    /**
     * 渲染assets中的色值配置文件
     */
    public void renderAssetsColor(String fileName) {
        String content = FileUtils.readAssetsFile(mContext, fileName);
        convertJsonStringColor2HashMap(content);
    }

    /**
     * 渲染外部系统中的色值配置文件
     */
    public void renderExternalColor(String fileName) {
        String content = FileUtils.readExternalFile(fileName);
        convertJsonStringColor2HashMap(content);
    }

    /**
     * Same as renderAssetsColor.
     */
    public void renderColor(String fileName) {
        renderAssetsColor(fileName);
    }

    /**
     * 将文件内容转化为key-value形式的HashMap集合
     */
    public void convertJson2StyleMap(String fileContent) {
        // Uses "common" as the skin group to convert first.
        convertJson2StyleMap(fileContent, "common");
    }

    /**
     * Any failure, including a null result from parsing, is logged and swallowed, leaving whatever
     * groups were already stored before the error.
     */
    public void convertJson2StyleMap(String fileContent, String skinName) {
        try {
            if (mResourceMap != null && mResourceMap.size() > 0) {
                mResourceMap.clear();
            }
            JSONObject jsonObject = JSON.parseObject(fileContent);
            //解析groups标识的group,分层数据
            need_virtual_group = false;
            if (jsonObject.containsKey("groups")) {
                JSONArray jsonGroups = jsonObject.getJSONArray("groups");
                if (jsonGroups != null && jsonGroups.size() > 0) {
                    // This flag is reset on every parse, so only a file with a non-empty
                    // "groups" array has its groups treated as virtual.
                    need_virtual_group = true;
                    // Keeps a view of the full array; mGroups is only written here.
                    mGroups = jsonGroups.subList(0, jsonGroups.size());
                }
            }
            //先转化指定的皮肤group
            if (!TextUtils.isEmpty(skinName) && jsonObject.containsKey(skinName)) {
                // Converting the skin group first lets "common" be stored directly, before other
                // groups try to merge over it. A group reached before "common" is stored gets no
                // common entries from that call.
                convert2GroupMap(skinName, jsonObject.getJSONObject(skinName));
            }
            Set<Map.Entry<String, Object>> entries = jsonObject.entrySet();
            // The skin group is visited again here, so "common" passes through the merge branch a
            // second time and ends up as a copy of itself with its own entries laid over it.
            for (Map.Entry<String, Object> entry : entries) {
                String groupName = entry.getKey().toString();
                if (!"groups".equals(groupName) && entry.getValue() instanceof JSONObject) {
                    convert2GroupMap(groupName, (JSONObject) entry.getValue());
                }
            }
        } catch (Throwable throwable) {
            LogUtils.printStackTrace(throwable);
        }
    }

    /**
     * 生成平铺模式的key，进行转化（虚拟分层）
     */
    public void convertJson2KeyHashMapVirtualGroup(String fileContent) {
        // Flattens one level: for {"a":{"x":"1"},"b":"2"} the map becomes x→"1" and b→"2". The
        // name of the enclosing object is dropped, and a later duplicate key overwrites an earlier
        // one.
        try {
            if (mKeyMap != null && mKeyMap.size() > 0) {
                mKeyMap.clear();
            }
            JSONObject jsonObject = JSON.parseObject(fileContent);
            Set<Map.Entry<String, Object>> entries = jsonObject.entrySet();
            for (Map.Entry<String, Object> entry : entries) {
                if (entry.getValue() instanceof JSONObject){
                    JSONObject objects = JSON.parseObject(entry.getValue().toString());
                    Set<Map.Entry<String, Object>> otherEntries = objects.entrySet();
                    for (Map.Entry<String, Object> sub : otherEntries) {
                        mKeyMap.put(sub.getKey().toString(), sub.getValue().toString());
                    }
                }else{
                    mKeyMap.put(entry.getKey().toString(), entry.getValue().toString());
                }
            }
        } catch (Throwable throwable) {
            LogUtils.printStackTrace(throwable);
        }
    }

    /**
     * 生成key的协议，进行转化
     */
    public void convertJson2KeyHashMap(String fileContent) {
        // Keeps keys one level deep; an object value is stored as its JSON text, unlike the
        // virtual-group variant, which expands it.
        try {
            if (mKeyMap != null && mKeyMap.size() > 0) {
                mKeyMap.clear();
            }
            JSONObject jsonObject = JSON.parseObject(fileContent);
            Set<Map.Entry<String, Object>> entries = jsonObject.entrySet();
            for (Map.Entry<String, Object> entry : entries) {
                mKeyMap.put(entry.getKey().toString(), entry.getValue().toString());
            }
        } catch (Throwable throwable) {
            LogUtils.printStackTrace(throwable);
        }
    }

    /**
     * 转化尺寸、样式相关的协议，将key的值转化为本地的属性字段，
     * 比如w-->width，static-xxx-->fontSize
     */
    public void convertJson2AliasHashMap(String fileContent) {
        // Needs to run before any style parse, since convert2Map applies aliases while building
        // component maps, and maps built earlier are not renamed afterwards.
        try {
            if (mAliasMap != null && mAliasMap.size() > 0) {
                mAliasMap.clear();
            }
            JSONObject jsonObject = JSON.parseObject(fileContent);
            Set<Map.Entry<String, Object>> entries = jsonObject.entrySet();
            for (Map.Entry<String, Object> entry : entries) {
                mAliasMap.put(entry.getKey().toString(), entry.getValue().toString());
            }
        } catch (Throwable throwable) {
            LogUtils.printStackTrace(throwable);
        }
    }

    /**
     * 返回转化结果
     */
    public HashMap<String, HashMap<String, Object>> convertJsonString2HashMap(String fileContent) {
        // Returns null if parsing throws before the map is created; otherwise it returns only the
        // top-level entries whose values are objects, without alias renaming.
        HashMap<String, HashMap<String, Object>> result = null;
        try {
            JSONObject jsonObject = JSON.parseObject(fileContent);
            if (result == null) {
                result = new HashMap<>();
            }
            Set<Map.Entry<String, Object>> entries = jsonObject.entrySet();
            for (Map.Entry<String, Object> entry : entries) {
                if (entry.getValue() instanceof JSONObject) {
                    HashMap<String, Object> linkedHashMap =  fromJson2Map1(entry.getKey().toString(), (JSONObject) entry.getValue());
                    result.put(entry.getKey().toString(), linkedHashMap);
                }
            }
        } catch (Throwable throwable) {
            LogUtils.printStackTrace(throwable);
        }
        return result;
    }

    /**
     * 解析key:ffffff格式的色值配置数据
     */
    private void convertJsonStringColor2HashMap(String fileContent) {
        // Only string values beginning with "#" are kept. A malformed colour makes
        // Color.parseColor throw, which ends the loop, keeping entries already added and skipping
        // the rest.
        try {
            if (colorsMap != null && colorsMap.size() > 0) {
                colorsMap.clear();
            }
            JSONObject jsonObject = JSON.parseObject(fileContent);
            Set<Map.Entry<String, Object>> entries = jsonObject.entrySet();

            for (Map.Entry<String, Object> entry : entries) {
                if (entry.getValue() instanceof String) {
                    String value = String.valueOf(entry.getValue());
                    if (value.startsWith("#")) {
                        colorsMap.put(String.valueOf(entry.getKey()), Color.parseColor(value));
                    }
                }
            }
        } catch (Throwable throwable) {
            LogUtils.printStackTrace(throwable);
        }
    }

    /**
     * With aliases loaded, builds a new object in which keys are renamed and every value becomes
     * its string form, and entries with an empty key or value are dropped; with no aliases the
     * source object is converted as is. Returns null for a null source or when conversion fails.
     */
    public <T> T convertJsonString2Object(JSONObject sourceObject, Class<T> clazz) {
        T result = null;
        if (null != sourceObject) {
            JSONObject jsonObject = new JSONObject();
            if (null != mAliasMap && mAliasMap.size() > 0) {
                Set<Map.Entry<String, Object>> entries = sourceObject.entrySet();
                for (Map.Entry<String, Object> entry : entries) {
                    String key = entry.getKey().toString();
                    String value = entry.getValue().toString();
                    if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                        if (mAliasMap.containsKey(key)) {
                            jsonObject.put(mAliasMap.get(key), value);
                        } else {
                            jsonObject.put(key, value);
                        }
                    }
                }
            } else {
                jsonObject = sourceObject;
            }
            try {
                result = JSONObject.toJavaObject(jsonObject, clazz);
            } catch (Throwable e) {
                LogUtils.printStackTrace(e);
            }
        }
        return result;
    }

    //将最新属性放入resourceMap
    private void convert2GroupMap(String groupName, JSONObject jsonObject) {
        convert2GroupMap(groupName, jsonObject, "common");
    }

    /**
     * The group named by mergeGroupName is stored directly only the first time, while it is absent
     * or empty. Every other group becomes a shallow copy of that group, overlaid with its own
     * components.
     */
    private void convert2GroupMap(String groupName, JSONObject jsonObject, String mergeGroupName) {
        if (!TextUtils.isEmpty(groupName) && jsonObject != null) {
            if (TextUtils.isEmpty(mergeGroupName)) {
                mergeGroupName = "common";
            }
            if (mergeGroupName.equals(groupName) &&
                    (mResourceMap.get(mergeGroupName) == null || mResourceMap.get(mergeGroupName).size() == 0)) {
                HashMap<String, HashMap<String, Object>> styleGroup = convertGroupStyle(mergeGroupName, jsonObject);
                mResourceMap.put(mergeGroupName, styleGroup);
            } else {
                HashMap<String, HashMap<String, Object>> mergeMap;
                if (mResourceMap.get(mergeGroupName) != null) {
                    //如果不加以区分，会导致对common赋值并改变引用的值，导致common的更改，后续skinGroup应用的都是不对的
                    mergeMap = (HashMap<String, HashMap<String, Object>>) getGroupResourceMap(mergeGroupName).clone();
                } else {
                    mergeMap = null;
                }
                if (mergeMap == null) {
                    mergeMap = new HashMap<>();
                }
                mergeMap.putAll(convertGroupStyle(groupName, jsonObject));
                mResourceMap.put(groupName, mergeMap);
            }
        }
    }

    /**
     * Entries whose value is not an object, or whose key is empty, are skipped.
     */
    private HashMap<String, HashMap<String, Object>> convertGroupStyle(String groupName, JSONObject jsonObject) {
        HashMap<String, HashMap<String, Object>> styleGroup = new HashMap<String, HashMap<String, Object>>();
        Set<Map.Entry<String, Object>> entries = jsonObject.entrySet();
        for (Map.Entry<String, Object> entry : entries) {
            if (entry.getValue() instanceof JSONObject) {
                String outerKey = entry.getKey().toString();

                if (!TextUtils.isEmpty(outerKey)) {
                    if (need_virtual_group) {
                        HashMap<String, HashMap<String, Object>> groupMap =
                                convert2VirtualGroupMap(groupName, (JSONObject) entry.getValue());
                        styleGroup.putAll(groupMap);
                    } else {
                        HashMap<String, Object> innerMap = convert2Map(outerKey, (JSONObject) entry.getValue());
                        styleGroup.put(outerKey, innerMap);
                    }
                }
            }
        }
        return styleGroup;
    }

    /**
     * Returns null for an empty group name or a null object; each child value is cast to an object
     * before being converted.
     */
    private HashMap<String, HashMap<String, Object>> convert2VirtualGroupMap(String groupName, JSONObject jsonObject) {
        if (TextUtils.isEmpty(groupName) || jsonObject == null) {
            return null;
        }
        HashMap<String, HashMap<String, Object>> groupMap = new HashMap<String, HashMap<String, Object>>();
        Set<Map.Entry<String, Object>> entries = jsonObject.entrySet();
        for (Map.Entry<String, Object> entry : entries) {
            if (entry != null){
                String key = entry.getKey().toString();
                HashMap<String, Object> componetMap = convert2Map(key,(JSONObject) entry.getValue());
                groupMap.put(key,componetMap );
            }
        }
        return groupMap;
    }

    /**
     * Renames each attribute through the alias map as it is read; with alias w→width, {"w":10}
     * becomes {"width":10}. Values are stored unconverted.
     */
    private HashMap<String, Object> convert2Map(String componentName, JSONObject jsonObject) {
        if (TextUtils.isEmpty(componentName) || jsonObject == null) {
            return null;
        }
        HashMap<String, Object> componentMap = new HashMap<String, Object>();
        Set<Map.Entry<String, Object>> entries = jsonObject.entrySet();
        for (Map.Entry<String, Object> entry : entries) {
            if (entry != null) {
                String key = entry.getKey().toString();

                if (null != mAliasMap && mAliasMap.containsKey(key)) {
                    key = mAliasMap.get(key);
                }
                componentMap.put(key, entry.getValue());
            }
        }

        return componentMap;
    }

    public ILogAdapter getLogAdapter() {
        return mLogAdapter;
    }

    /**
     * Copies the attributes without alias renaming, unlike convert2Map.
     */
    private HashMap<String, Object> fromJson2Map1(String componentName, JSONObject jsonObject) {
        if (TextUtils.isEmpty(componentName) || jsonObject == null) {
            return null;
        }

        HashMap<String, Object> kvHashMap = null;
        Set<Map.Entry<String, Object>> entries = jsonObject.entrySet();

        if (kvHashMap == null) {
            kvHashMap = new HashMap<>();
        }

        for (Map.Entry<String, Object> entry : entries) {
            if (entry != null) {
                kvHashMap.put(entry.getKey().toString(), entry.getValue());
            }
        }

        return kvHashMap;
    }

    public void setLoadImageListener(ILoadImageListener listener) {
        mListener = listener;
    }

    public void setLogAdapter(ILogAdapter logAdapter) {
        mLogAdapter = logAdapter;
    }

    public ILoadImageListener getListener() {
        return mListener;
    }

    /**
     * Returns the live static map itself, so callers' changes affect every later lookup.
     */
    public HashMap<String, HashMap<String, HashMap<String, Object>>> getResourceMap() {
        return mResourceMap;
    }

    /**
     * An empty name means "common"; an unknown group yields a new empty map that is not stored, so
     * writing into it has no effect.
     */
    public HashMap<String, HashMap<String, Object>> getGroupResourceMap(String groupName) {
        if(TextUtils.isEmpty(groupName)){
            groupName = "common";
        }
        return mResourceMap.containsKey(groupName) ? mResourceMap.get(groupName) : new HashMap<String, HashMap<String, Object>>();
    }

    /**
     * Parses keys before styles. The convert methods catch and log their own errors, so
     * parseStyleFail fires only for errors raised here, such as a missing or non-object value
     * under either name. A null object triggers neither callback.
     */
    public void parseVirtualGroupKeyAndStyle(JSONObject object, String keyName, String styleName, IParseStyleListener listener) {
        try {
            if (object != null) {
                if (object.containsKey(keyName)) {
                    convertJson2KeyHashMapVirtualGroup(object.getJSONObject(keyName).toJSONString());
                }
                if (object.containsKey(styleName)) {
                    // Whether the virtual grouping applies depends on the "groups" array inside
                    // this style object, not on this method having been chosen.
                    convertJson2StyleMap(object.getJSONObject(styleName).toJSONString(), "common");
                }
                if (listener != null){
                    listener.parseStyleSucc();
                }
            }
        } catch (Throwable e) {
            if (listener != null){
                listener.parseStyleFail();
            }
            LogUtils.printStackTrace(e);
        }
    }

    /**
     * Same flow as the virtual-group variant, except that keys go through convertJson2KeyHashMap
     * and are not expanded.
     */
    public void parseKeyAndStyle(JSONObject object, String keyName, String styleName, IParseStyleListener listener){
        try {
            if (object != null) {
                if (object.containsKey(keyName)) {
                    convertJson2KeyHashMap(object.getJSONObject(keyName).toJSONString());
                }
                if (object.containsKey(styleName)) {
                    convertJson2StyleMap(object.getJSONObject(styleName).toJSONString());
                }
                if (listener != null){
                    listener.parseStyleSucc();
                }
            }
        } catch (Throwable e) {
            if (listener != null){
                listener.parseStyleFail();
            }
            LogUtils.printStackTrace(e);
        }
    }

    /**
     * Returns the live map, which each colour parse clears and refills.
     */
    public HashMap<String, Integer> getColorsMap() {
        return colorsMap;
    }

    public LruCache<String, Integer> getColorCaches() {
        return colorCaches;
    }

    /**
     * Returns the live key map, cleared and refilled by each key parse.
     */
    public HashMap<String, String> getKeyMap() {
        return mKeyMap;
    }

    /**
     * Returns the live alias map; changes to it only affect styles parsed later.
     */
    public HashMap<String, String> getAliasMap() {
        return mAliasMap;
    }
}
