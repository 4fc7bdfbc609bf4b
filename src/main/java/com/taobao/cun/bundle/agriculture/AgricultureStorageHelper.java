/*
 * Stores agriculture page data in one virtual file system storage opened with the option
 * "agriculture". Post lists are written as serializable ArrayList copies and read back directly.
 * Component lists are written as a fastjson string instead, because the wrapped data lose their
 * concrete types. On load they are parsed back into wrappers holding plain JSONObjects, and
 * parseComponentDataList turns each one back into its typed model.
 */
package com.taobao.cun.bundle.agriculture;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.cun.bundle.agriculture.ui.dynamic.model.AgricultureTopCommunityModel;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.community.model.PostDetailModel;
import com.taobao.cun.bundle.foundation.storage.IVFSStorage;
import com.taobao.cun.bundle.foundation.storage.StorageOption;
import com.taobao.cun.bundle.foundation.storage.StorageService;
import com.taobao.cun.ui.dynamic.ComponentEngine;
import com.taobao.cun.ui.dynamic.data.ComponentDataWrapper;
import com.taobao.cun.ui.dynamic.data.DynamicComponentData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AgricultureStorageHelper {

    /**
     * Does nothing for an empty key or a null list. The list is copied into an ArrayList so the
     * stored object is serializable whatever list type the caller passed.
     */
    public static void savePostList(String key, List<PostDetailModel> postList) {
        if(!TextUtils.isEmpty(key) && postList != null) {
            saveSerializable(key, (Serializable) new ArrayList<PostDetailModel>(postList));
        }
    }

    /**
     * Stores the list as a JSON string, so it must be read back through loadComponentDataList to
     * restore the typed data.
     */
    public static void saveComponentDataList(String key, List<ComponentDataWrapper> animalList) {
        if(!TextUtils.isEmpty(key) && animalList != null) {
            saveSerializable(key, JSON.toJSONString(animalList));
        }
    }

    /**
     * Returns null for an empty key or when nothing is stored under it. Otherwise the raw
     * ArrayList read back is returned unchecked as a post list.
     */
    public static List<PostDetailModel> loadPostList(String key) {
        List<PostDetailModel> posts = null;
        if(!TextUtils.isEmpty(key)) {
            posts = loadSerializable(key, ArrayList.class);
        }
        return posts != null ? posts : null;
    }

    /**
     * Returns null when the key is empty, nothing is stored, the array is empty or parsing throws.
     * Otherwise it returns the re-typed list, which may itself be empty.
     */
    public static List<ComponentDataWrapper> loadComponentDataList(String key) {
        if(!TextUtils.isEmpty(key)) {
            String clazzJSONString = loadSerializable(key, String.class);
            if(clazzJSONString != null) {
                try {
                    List<ComponentDataWrapper> list = JSON.parseArray(clazzJSONString, ComponentDataWrapper.class);
                    if(list != null && list.size() != 0) {
                        return parseComponentDataList(list);
                    }
                } catch(Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * Rebuilds each wrapper with typed data and keeps its type and scene. An item is dropped if
     * its data is not a JSONObject, its type is empty, its type has no provider, or parsing
     * throws. A null or empty input gives an empty list, never null.
     */
    public static List<ComponentDataWrapper> parseComponentDataList(List<ComponentDataWrapper> clazzList) {
        List<ComponentDataWrapper> list = new ArrayList<ComponentDataWrapper>();
        if(clazzList != null && clazzList.size() != 0) {
            for (ComponentDataWrapper item : clazzList) {
                if(item.getData() != null && item.getData() instanceof JSONObject) {
                    JSONObject json = (JSONObject) item.getData();
                    if(!TextUtils.isEmpty(item.getType())) {
                        // type "9" holds generic dynamic component data; other types name the model class
                        if(item.getType().equals("9")) {
                            try {
                                DynamicComponentData data = JSON.parseObject(json.toJSONString(), DynamicComponentData.class);
                                list.add(new ComponentDataWrapper(data, item.getType(), item.getScene()));
                            } catch(Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            Object providerClass = ComponentEngine.getProviderClass(item.getType());
                            if(providerClass != null) {
                                try {
                                    // For any type other than "9", the type string itself is
                                    // loaded as a class name and the JSON is bound to that class.
                                    Class<?> clazz = Class.forName(item.getType());
                                    Object object = JSON.parseObject(json.toJSONString(), clazz);
                                    if(object instanceof AgricultureTopCommunityModel) {
                                        AgricultureTopCommunityModel model = (AgricultureTopCommunityModel) object;
                                        // The community model carries its own nested wrapper list,
                                        // which fastjson leaves untyped, so that list is re-typed
                                        // recursively.
                                        model.dataList = parseComponentDataList(model.dataList);
                                    }
                                    list.add(new ComponentDataWrapper(object, item.getType(), item.getScene()));
                                } catch(Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
            }
        }
        return list;
    }

    public static  <T extends Serializable> void saveSerializable(String key, T ser) {
        getStorage().saveObjectAsync(key, ser, null);
    }

    public static  <T extends Serializable> T loadSerializable(String key, Class<T> clazz) {
        return getStorage().getObject(key, clazz);
    }

    /**
     * A new handle is requested on every save and load, and all keys share the "agriculture"
     * storage option.
     */
    private static IVFSStorage getStorage() {
        return BundlePlatform.getService(StorageService.class).getVFSStorage(new StorageOption("agriculture"));
    }
}
