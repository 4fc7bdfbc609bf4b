/*
 * Parses a CSV asset into a table of rows keyed by an id column. The file is opened twice, once
 * for the header and once for the data rows. Each row is then stored under its _key value and
 * again under its _AndroidKey value, with the other columns as its settings. An invalid path, a
 * null context, null header or data, or any row whose length differs from the header makes the
 * whole load return null.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConfigMapLoader {
    /**
     * 加载configs
     * @param context 上下文
     * @param configFile csv文件
     * @return configs
     */
    @SuppressWarnings("all")
    public Map<String,Map<String,String>> loadConfigs(Context context,String configFile){
        return parseConfigMap(context,configFile);
    }

    /**
     * 将csv文件转化为map
     */
    @SuppressWarnings("all")
    private Map<String, Map<String,String>> parseConfigMap(Context context, String filePath) {
        if(AssetCsvReader.isValidFile(filePath)){
            Map<String, Map<String,String>> result = new HashMap<String, Map<String,String>>();
            // Starts as an empty array, so a null context leaves it non-null; the data read that
            // follows then stays null and ends the load with null.
            String[] head = new String[0];
            try {
                if(context!=null){
                    head = AssetCsvReader.readHeader(context.getAssets().open(filePath));
                }
            } catch (IOException e) {
                e.printStackTrace();
            }finally{
                // An IOException is only printed and head keeps its empty default, so only a null
                // from readHeader stops the load at this point.
                if(head==null){
                    return null;
                }
            }
            List<String[]> data = null;
            try {
                if(context!=null){
                    data = AssetCsvReader.readRows(context.getAssets().open(filePath));
                }
            } catch (IOException e) {
                e.printStackTrace();
            }finally{
                // A failed or skipped data read leaves data null, and the method returns null.
                if(data==null){
                    return null;
                }
            }

            // One row with a column count different from the header discards every row parsed so
            // far.
            for (String[] row : data) {
                if(head.length==row.length){
                    // A later row with the same key value replaces the earlier entry in result.
                    addRow(result,head,row,"_key");
                    addRow(result,head,row,"_AndroidKey");
                } else{
                    return null;
                }

            }
            return result;
        }
        return null;
    }

    /**
     * Builds one entry: the first column named key supplies the map key, and every other column
     * goes into the settings. For head [_key,_AndroidKey,color] and row [[home],h2,red], the _key
     * pass stores home -> {_AndroidKey=h2, color=red}, and the _AndroidKey pass stores h2 ->
     * {_key=[home], color=red}.
     */
    @SuppressWarnings("all")

    private void addRow(Map<String, Map<String, String>> result, String[] head, String[] row, String key) {
        String k = null;
        Map<String,String> rowMaps = new HashMap<String,String>();
        for (int i = 0; i < head.length; i++) {
            if(key.equals(head[i])){
                // Only the first column named key is used, and later columns with the same name
                // are dropped rather than put in the settings.
                if(k==null){
                   k = row[i];
                }
            } else{
                rowMaps.put(head[i],row[i]);
            }
        }

        // A row with an empty or null key value, or with no such column, adds nothing. A bracketed
        // key such as "[home]" is stored as "home".
        if(!TextUtils.isEmpty(k)){
            if(k.startsWith("[")&&k.endsWith("]")){
                k = k.substring(1,k.length()-1);
            }
            result.put(k,rowMaps);
        }
    }

}
