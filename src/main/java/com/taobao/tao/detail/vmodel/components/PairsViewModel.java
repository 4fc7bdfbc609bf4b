/*
 * Builds a list of name/value string pairs from the component's dataPaths parameter, a JSON array
 * of objects. Each object's name and value entries are resolved against the bundle's root data
 * through DetailModelUtils.getStringFromExpr. The list is built once in the constructor and is
 * empty, never null, when the parameter is missing, empty or unparsable into elements.
 */
package com.taobao.tao.detail.vmodel.components;

import android.text.TextUtils;
import android.util.Pair;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.detail.domain.template.android.ComponentVO;
import com.taobao.tao.detail.node.NodeBundle;
import com.taobao.tao.detail.util.DetailModelUtils;
import com.taobao.tao.detail.vmodel.base.MainViewModel;

import java.util.ArrayList;
import java.util.Iterator;

public class PairsViewModel extends MainViewModel {
    public ArrayList<Pair<String, String>> pairs;

    public PairsViewModel(ComponentVO componentVO, NodeBundle nodeBundle) {
        super(componentVO, nodeBundle);

        pairs = initTipList();
    }

    private ArrayList<Pair<String, String>> initTipList() {
        ArrayList<Pair<String, String>> list = new ArrayList<Pair<String, String>>();

        String dataPaths = component.getParams("dataPaths");
        if (!TextUtils.isEmpty(dataPaths)) {
            // A blank parameter skips parsing entirely and the empty list is returned.
            JSONArray dataPathArray = JSON.parseArray(dataPaths);
            if (dataPathArray != null && !dataPathArray.isEmpty()) {
                Iterator<Object> it = dataPathArray.iterator();
                while (it.hasNext()) {
                    try {
                        // A non-object element fails this cast and is skipped by the catch, as is
                        // any failure resolving its entries. For example,
                        // [{"name":"a","value":"b"}, 5] yields one pair.
                        JSONObject obj = (JSONObject) it.next();

                        String name = obj.getString("name");

                        name = DetailModelUtils.getStringFromExpr(nodeBundle.root, name);

                        String value = obj.getString("value");

                        value = DetailModelUtils.getStringFromExpr(nodeBundle.root, value);

                        // Pairs follow the JSON array order, and duplicate names are kept as
                        // separate entries.
                        list.add(new Pair<String, String>(name, value));
                    } catch (Throwable e) {

                    }
                }
            }
        }

        return list;
    }

    @Override
    public int getViewModelType() {
        return 30022;
    }

}
