/*
 * Resolves type names from hook descriptions to Class objects, loading them through the app class
 * loader or through an Atlas bundle's own loader. When a named bundle is not installed, the
 * requesting MethodManager is recorded by bundle name in the shared bundles map. A
 * BundleHookHandler listener is then registered with Atlas once, and the lookup returns null.
 * Array types are built by resolving the element type and taking the class of a zero-length array
 * of it.
 */
package com.taobao.tao.log.aop;

import android.content.Context;
import android.taobao.atlas.framework.Atlas;
import android.taobao.atlas.framework.BundleImpl;
import android.taobao.atlas.runtime.BundleLifecycleHandler;
import android.text.TextUtils;
import android.util.Log;

import java.lang.reflect.Array;
import java.util.HashMap;
import java.util.Map;

import pnf.this_.object.does.not.Exist;

import unnamed.BundleHookHandler;

public class ClassLoaderHelper {
    private static final String TAG = "aop_online.ClassLoaderHelper";
    /**
     * Set after the first registration, so later missing bundles only add map entries.
     */
    private static boolean isBundleMonitor = false;
    static BundleLifecycleHandler mBundleLifecycleHandler;
    /**
     * Holds one manager per bundle name; a second manager waiting on the same bundle replaces the
     * first.
     */
    public static Map<String, MethodManager> bundles = new HashMap<String,MethodManager>();

    /**
     * Returns null for a null param; only ARRAYTYPE wraps the resolved class in an array type, and
     * the other kinds resolve the name directly.
     */
    public static Class<?> getClass(Context context, MethodManager.MethodParam param, MethodManager manager){
        Exist.b(Exist.a() ? 1 : 0);
        Class<?> clazz = null;
        if (param!=null){
            switch (param.paramsType){
                case BASICTYPE:
                    clazz = getClass(context, param.className, param.bundleName, manager);
                    break;
                case ARRAYTYPE:
                    clazz = getArrayClass(context, param.className, param.bundleName, manager);
                    break;
                case COLLECTIONTYPE:
                case OBJECTTYPE:
                    clazz = getClass(context, param.className, param.bundleName, manager);
                    break;
            }
        }
        return clazz;
    }

    public static Class<?> getClass(Context context,String className, String bundleName, MethodManager manager){
        Exist.b(Exist.a() ? 1 : 0);
        Class<?> clazz = null;
        // short is matched by the spelling shot, the same spelling as the SHOT constant.
        if("boolean".equals(className)){ //基本类型
            clazz = boolean.class;
        }else if("byte".equals(className)){
            clazz = byte.class;
        }else if("char".equals(className)){
            clazz = char.class;
        }else if("shot".equals(className)){
            clazz = short.class;
        }else if("int".equals(className)){
            clazz = int.class;
        }else if("long".equals(className)){
            clazz = long.class;
        }else if("float".equals(className)){
            clazz = float.class;
        }else if("double".equals(className)){
            clazz = double.class;
        } else {
            if(TextUtils.isEmpty(bundleName)){
                try {
                    // A class that cannot be found is printed and null is returned.
                    clazz =  context.getClassLoader().loadClass(className);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }else{
                BundleImpl bundle = (BundleImpl) Atlas.getInstance().getBundle(bundleName);
                if(bundle == null){
                    // Recording the manager links it to this bundle name while no class can be
                    // returned.
                    bundles.put(bundleName,manager);
                    Log.d(TAG, bundleName + " is not installed");
                    if(!isBundleMonitor){
                        if(mBundleLifecycleHandler == null){
                            mBundleLifecycleHandler = new BundleHookHandler();
                        }
                        Atlas.getInstance().addBundleListener(mBundleLifecycleHandler);
                        isBundleMonitor = true;
                    }
                    clazz = null;
                }else{
                    try {
                        clazz =  bundle.getClassLoader().loadClass(className);
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return clazz;
    }

    public static Class<?> getArrayClass(Context context,String className, String bundleName, MethodManager manager){
        Exist.b(Exist.a() ? 1 : 0);
        Class<?> clazz = getClass(context, className, bundleName, manager);
        return getArrayClass(clazz);
    }

    /**
     * int.class gives int[].class, and String[].class gives String[][].class.
     */
    public static Class<?> getArrayClass(Class<?> cs){
        Exist.b(Exist.a() ? 1 : 0);
        if(cs == null){
            return null;
        }
        // A zero-length instance is enough, because only its class is used.
        Object o = Array.newInstance(cs, 0);
        return o.getClass();
    }

}
