/*
 * Flattens a nested JSON object of product properties into an ordered list of name/value pairs.
 * propList is filled by its field initializer. That initializer runs after the DetailNode
 * constructor returns and before the PropsNode constructor body, so it sees root as the superclass
 * left it. The constructor body adds nothing of its own.
 */
package com.taobao.tao.detail.node;

import android.text.TextUtils;
import android.util.Pair;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * 商品属性节点
 */
public class PropsNode extends DetailNode {

    public ArrayList<Pair<String, String>> propList = initPropList();


    public PropsNode(JSONObject rootJSON){
        super(rootJSON);

    }

    /**
     * Treats each root value as an array of groups, each group's values as arrays of objects, and
     * each object's entries as name/value pairs, keeping them in iteration order.
     */
    private ArrayList<Pair<String, String>> initPropList(){
        ArrayList<Pair<String, String>> pList = new ArrayList<Pair<String, String>>();

        // A null root yields an empty list rather than null.
        if(root == null){
            return pList;
        }

        // A value of the wrong shape, such as one that is not a JSONArray, throws a
        // ClassCastException that the catch swallows, so the list keeps only the pairs gathered
        // before that point.
        try{

            Collection<Object> all =  null;

            //遍历每个大标签
            all = root.values();
            Iterator it =all.iterator();
            while(it.hasNext()){
                JSONArray keyArray = (JSONArray)it.next();
                //遍历每个小标签List
                Iterator keyArrayInter = keyArray.iterator();
                while(keyArrayInter.hasNext()){
                   JSONObject obj = (JSONObject)keyArrayInter.next();
                    Iterator valueArrayIter = obj.values().iterator();
                     while(valueArrayIter.hasNext()){

                        JSONArray valueArray = (JSONArray)valueArrayIter.next();
                        Iterator valueArrayInter = valueArray.iterator();
                        while(valueArrayInter.hasNext()){
                            //每个element下的kv
                            JSONObject jobj = (JSONObject)valueArrayInter.next();
                            
                            for(String s:jobj.keySet()){
                                String k = s;
                                String v = jobj.getString(s);
                                // Pairs with an empty name or an empty value are skipped.
                                if(!TextUtils.isEmpty(k) && !TextUtils.isEmpty(v))  
                                    pList.add(new Pair<String, String>(k, v));

                            }
                                 
                        }
                    }
                }
            }
        }
	catch(Throwable t){

        }

        return pList;

    }

}
