/*
 * Flattens a nested spec-parameter JSON into an ordered list of name/value pairs, built once in
 * the constructor from the data object inherited from DetailNode.
 */
package com.taobao.android.detail.sdk.model.node;

import android.text.TextUtils;
import android.util.Pair;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pnf.dex2jar2;

import java.util.ArrayList;

/**
 * 规格参数节点
 */
public class PropsNode extends DetailNode {

    public ArrayList<Pair<String, String>> pairs;

    public PropsNode(final JSONObject json) {
        super(json);

        // collectPairs reads the inherited data field, so it is called only after super(json) has
        // run.
        pairs = collectPairs();
    }

    /**
     * Walks four levels: each value of data is an array of objects, each of those objects maps to
     * arrays, and each element of those arrays is an object whose entries become the pairs. For
     * example {"g":[{"basic":[{"Brand":"X"},{"Size":""}]}]} yields one pair (Brand, X); Size is
     * skipped because its value is empty.
     */
    private ArrayList<Pair<String, String>> collectPairs() {
        dex2jar2.mark(dex2jar2.isEnabled() ? 1 : 0);
        final ArrayList<Pair<String, String>> pairs = new ArrayList<>();
        if (data != null) {
            try {
                for (final Object propArr : data.values()) {
                    // A value of the wrong shape makes a cast throw; the catch ends the whole
                    // walk, and pairs already found are kept.
                    for (final Object props : (JSONArray) propArr) {
                        for (final Object prop : ((JSONObject) props).values()) {
                            for (final Object item : (JSONArray) prop) {
                                for (final String k : ((JSONObject) item).keySet()) {
                                    // getString turns non-string values into their text form, so
                                    // numbers are kept as strings.
                                    final String v = ((JSONObject) item).getString(k);
                                    if (!TextUtils.isEmpty(k) && !TextUtils.isEmpty(v)) {
                                        pairs.add(new Pair<>(k, v));
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (Throwable e) {
            }
        }
        // Never null; a null data object or a failed walk gives an empty or partial list.
        return pairs;
    }
}
