/*
 * Wraps a ModuleInfo with a string-keyed map of values; callers put objects and read them back as
 * text or as a float.
 */
package unnamed;

import android.taobao.promotion.exception.ModuleException;

import java.util.HashMap;
import java.util.Map;

/**
 * 数据返回包装类
 */
public class EventData {

    private Map<String, Object> data = new HashMap<String, Object>();
    private ModuleInfo info;

    /**
     * 构造函数，以模块元信息为参数
     * @param info 模块元信息
     */
    public EventData(ModuleInfo info) {
        // A null info is rejected at construction, so getInfo never returns null.
        if (info == null) {
            throw new ModuleException("模块构造错误，必须给模块提供元信息");
        }
        this.info = info;
    }

    /**
     * 取字符串
     * @param key KEY名称
     * @return 值
     */
    public String getString(String key){
        // Missing keys and null values both give "", and anything else gives String.valueOf of the
        // stored object.
        Object obj = data.get(key);
        String value = "";
        if (obj!=null){
            value = String.valueOf(obj);
        }
        return value;
    }

    /**
     * 取浮点数字
     * @param key KEY名称
     * @return 值
     */
    public float getFloat(String key){
        String v = getString(key);
        float value = 0f;
        // Blank text gives 0. Unparseable text such as "abc" is logged and also gives 0, so 0
        // comes back in both cases.
        if (!StringChecks.isBlank(v)) {
            try {
                value = Float.valueOf(v);
            } catch (Exception e) {
                Logger2.error("EventData", "获取浮点参数失败，KEY:" + key + "; VALUE:" + v , e);
            }
        }
        return value;
    }

    /**
     * 填充数据
     * @param key  KEY名称
     * @param value 值
     */
    public void put(String key, Object value){
        // Putting an existing key replaces its value.
        data.put(key, value);
    }

    /**
     * 获取模块信息
     * @return  模块元信息
     */
    public ModuleInfo getInfo() {
        return info;
    }
}
