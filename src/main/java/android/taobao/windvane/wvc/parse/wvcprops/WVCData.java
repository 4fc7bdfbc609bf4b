/*
 * Holds list data parsed from JSON: string maps for "header" and "footer", and one string map per
 * object in the "rows" array. rowsSize is a cached count that only refreshRowsSize sets, and parse
 * calls it at the end. combineData and clear do not refresh it, so getRowsSize can differ from
 * rows.size() until refreshRowsSize runs again. getRowByIndex reads the live list.
 */
package android.taobao.windvane.wvc.parse.wvcprops;

import android.taobao.windvane.wvc.parse.IWVCNodeDataParser;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class WVCData implements IWVCNodeDataParser{

    public ArrayList<HashMap<String,String>> rows;
    private Map<String,String> header;
    private Map<String,String> footer;

    /**
     * Cached row count, refreshed only by refreshRowsSize.
     */
    int rowsSize = 0;

    public WVCData(){
        //数据部分做初始化
        rows = new ArrayList<HashMap<String, String>>();
        header = new HashMap<String,String>();
        footer = new HashMap<String,String>();
    }

    /**
     * 按下标获取行数据，下标不小于行数时返回null
     * @param i 行下标
     * @return 行数据
     */
    public HashMap<String,String> getRowByIndex(int i){
        // A negative index is not checked and reaches rows.get, which throws.
        if(i < rows.size()){
            return rows.get(i);
        }else {
            return null;
        }
    }

    public int getRowsSize() {
        return rowsSize;
    }

    public void refreshRowsSize(){
        rowsSize = rows.size();
    }

    /**
     * 添加WVCData
     * @param dst 要合并进来的数据
     */
    public void combineData(WVCData dst){
        // Appends the same HashMap objects, so edits through either instance show in both; header,
        // footer and rowsSize are left unchanged.
        for(int i=0;i<dst.rows.size();i++){
            rows.add(dst.rows.get(i));
        }
    }

    public boolean parse(JSONObject json){
        try {
            //header
            JSONObject headerjson = json.getJSONObject("header");
            if(headerjson != null){
                Set<String> keyset = headerjson.keySet();
                for (String key : keyset) {
                    header.put(key, headerjson.getString(key));
                }
            }

            //footer
            JSONObject footerjson = json.getJSONObject("footer");
            if(footerjson != null){
                Set<String> keyset = footerjson.keySet();
                for (String key : keyset) {
                    footer.put(key, footerjson.getString(key));
                }
            }

            JSONArray list = json.getJSONArray("rows");
            // A missing "rows" array adds nothing, and entries that come back null are skipped.
            for (int i = 0; list != null && i < list.size(); i++) {
                JSONObject item = list.getJSONObject(i);
                if (item == null) {
                    continue;
                }
                HashMap<String, String> hash = new HashMap<String, String>();
                Set<String> keyset = item.keySet();
                for (String key : keyset) {
                    hash.put(key, item.getString(key));
                }
                rows.add(hash);
            }
            // parse appends to any rows already held, so the count covers old rows plus new ones.
            refreshRowsSize();

        }catch (Exception e){
            return false;
        }

        return true;
    }

    public void clear(){
        if(rows != null){
            rows.clear();
        }
        if(header != null){
            header.clear();
        }
        if(footer != null){
            footer.clear();
        }
    }

    @Override
    public boolean update(JSONObject json) {
        // Does nothing and always reports failure.
        return false;
    }
}
