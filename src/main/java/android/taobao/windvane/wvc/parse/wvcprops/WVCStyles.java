/*
 * Stores style properties as strings from a JSON object and reads them back as typed values. parse
 * and update copy each key over existing entries. The typed getters treat a missing key and a null
 * value alike and return the caller's default then; numeric getters lowercase the value and strip
 * "px" before parsing.
 */
package android.taobao.windvane.wvc.parse.wvcprops;

import android.taobao.windvane.wvc.parse.IWVCNodeDataParser;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Set;

public class WVCStyles implements IWVCNodeDataParser{

    public HashMap<String,String> styles;

    public WVCStyles(){
        styles = new HashMap<String, String>();
    }

    /**
     * A null json throws inside the try and returns false.
     */
    public  boolean parse(JSONObject json){
        try {
            Set<String> keyset = json.keySet();
            for (String key : keyset) {
                styles.put(key, json.getString(key));
            }
        }catch (Exception e){
            return false;
        }
        return true;
    }

    public boolean update(JSONObject json) {
        if(json == null){
            return false;
        }
        try {
            Set<String> keyset = json.keySet();
            for (String key : keyset) {
                styles.put(key, json.getString(key));
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    public boolean hasKey(String key){
        if(styles != null && styles.containsKey(key)){
            return true;
        }
        return false;
    }

    /**
     * True both for an absent key and for a key mapped to null.
     */
    public boolean isNull(String key){
        if(styles != null && styles.get(key) == null){
            return true;
        }
        return false;
    }

    public boolean getBoolean(String key,boolean defaultValue){
        // Boolean.parseBoolean yields true only for "true" in any case, so any other text gives
        // false, not the default.
        return !isNull(key) ? Boolean.parseBoolean(styles.get(key)) : defaultValue;
    }

    public double getDouble(String key, double defaultValue){
        // "12PX" becomes "12px", then "12", then 12.0; malformed text throws NumberFormatException
        // to the caller.
        return !isNull(key) ?Double.parseDouble(styles.get(key).toLowerCase().replace("px", "")):defaultValue;
    }

    /**
     * Unlike getDouble and getInt, a malformed value such as "abc" gives NaN instead of throwing
     * or returning the default.
     */
    public float getFloat(String key, float defaultValue){
        float retF = defaultValue;
        try{

            if (!isNull(key)) {
                retF = Float.parseFloat(styles.get(key).toLowerCase().replace("px", ""));
            }
        }
        catch (Exception e){
            retF = Float.NaN;
        }
        return retF;
    }

    public int getInt(String key,int defaultValue){
        // A decimal value such as "1.5px" becomes "1.5", which parseInt rejects with an exception.
        return !isNull(key) ? Integer.parseInt(styles.get(key).toLowerCase().replace("px", "")):defaultValue;
    }

    public String getString(String key){
        return styles != null ? styles.get(key) : null;
    }

    public String toString(){
        return "{ "+getClass().getSimpleName()+": "+styles.toString()+" }";
    }
}
