package com.taobao.tao.rate.kit.utils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Applies the photo pages' changes to a list of photo paths.
 */
public class PhotoUtils {

    /**
     * Changes the given list in place, which is the component's own list that the rate sends: the
     * deleted paths leave it, each replaced path is swapped for its new path, then the added paths
     * that are not in it yet join it. A null list gives a new one.
     */
    public static ArrayList<String> modifyList(ArrayList<String> list, ArrayList<String> addPaths,
                                               ArrayList<String> deletePaths, HashMap<String, String> replacedPaths) {
        ArrayList<String> result = new ArrayList<String>();
        if (list != null) {
            for (String path : list) {
                if (deletePaths != null && deletePaths.contains(path)) {
                    continue;
                }
                if (replacedPaths != null && replacedPaths.containsKey(path)) {
                    path = replacedPaths.get(path);
                }
                result.add(path);
            }
            list.clear();
            list.addAll(result);
            result = list;
        }
        if (addPaths != null) {
            for (String path : addPaths) {
                if (path != null && !result.contains(path)) {
                    result.add(path);
                }
            }
        }
        return result;
    }
}
