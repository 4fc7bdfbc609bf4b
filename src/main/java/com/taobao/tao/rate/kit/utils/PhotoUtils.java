package com.taobao.tao.rate.kit.utils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Applies the photo pages' changes to a list of photo paths.
 */
public class PhotoUtils {

    /**
     * A new list: the old paths less the deleted ones, each replaced path swapped for its new
     * path, then the added paths that are not in it yet.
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
