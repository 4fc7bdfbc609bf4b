/*
 * Keeps a static map from string keys to item-holder classes and builds holders from it by
 * reflection. A static block registers the single-text holder before any other call; createHolder
 * returns a new instance per call, or null for an unknown key or a failed instantiation.
 */
package com.taobao.cun.ui.dialog;

import com.taobao.cun.ui.dialog.holder.IDialogItemHolder;
import com.taobao.cun.ui.dialog.holder.SingleTextItemHolder;
import com.taobao.cun.ui.dialog.model.SingleTextItemModel;
import com.taobao.cun.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DialogEngine {
    private static Map<String,Class<? extends IDialogItemHolder>> holderClasses = new HashMap<>();

    static {
        registerDefaults();
    }

    private static void registerDefaults(){
        register(SingleTextItemModel.getSimpleClassName(), SingleTextItemHolder.class);
    }

    /**
     * Registering an existing key replaces its earlier class.
     */
    public static void register(String key,Class<? extends IDialogItemHolder> holderClass){
        holderClasses.put(key,holderClass);
    }

    public static int getRegisteredCount(){
        return holderClasses.size();
    }

    public static List<String> getRegisteredKeys(){
        // Keys come in HashMap order, not registration order; the copy keeps callers from changing
        // the registry.
        return new ArrayList<>(holderClasses.keySet());
    }

    public static IDialogItemHolder createHolder(String key){
        IDialogItemHolder holder = null;
        Class<? extends IDialogItemHolder> holderClass = holderClasses.get(key);
        if (holderClass!=null){
            try {
                // Requires an accessible no-argument constructor; any failure is logged and null
                // is returned.
                holder = holderClass.newInstance();
            } catch (Exception e) {
                Logger.logException(e);
            }
        }
        return holder;
    }
}
