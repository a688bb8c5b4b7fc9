/*
 * Keeps one static list of form entries. Each entry is a map that can hold a ServerViewModel under
 * formTemplate and a SerializableCacheFormData, whose cache data is a JSON string, under
 * formCache. setmFormMultipleData stores a copy of the list, getmFormMultipleData returns it and
 * releaseResourceCache drops it. clearAppointValue finds the entries whose template tag matches an
 * AppointModel, parses their cached JSON, has clearJsonPointData empty the chosen item and writes
 * the JSON back as a string.
 */
package com.baidu.crm.customui.formmanager.manager;

import com.baidu.crm.customui.formmanager.servermodel.ServerViewModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FormCache {
    public static Interceptable $ic;
    //存储表单的缓存数据
    public static List<Map<String, Object>> mFormMultipleData;
    public transient FieldHolder $fh;

    public static void clearAppointValue(AppointModel vo) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(65537, null, vo) == null) {
            if (mFormMultipleData != null && mFormMultipleData.size() > 0) {
                for (int i = 0; i < mFormMultipleData.size(); i++) {
                    Map itemMap = mFormMultipleData.get(i);
                    // Entries that lack either key are skipped.
                    if (itemMap.containsKey("formTemplate") && itemMap.containsKey("formCache")) {
                        ServerViewModel server = (ServerViewModel) itemMap.get("formTemplate");
                        SerializableCacheFormData cache = (SerializableCacheFormData) itemMap.get("formCache");
                        if (server.getFromTag().equals(vo.getTemplateTag())) {
                            JSONObject cacheJson = null;
                            try {
                                cacheJson = new JSONObject(cache.getCacheData());
                                clearJsonPointData(cacheJson, vo);
                                cache.setCacheData(cacheJson.toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Finds the object stored under the template tag and replaces its item-tag value with an empty
     * array. When the tag is not at this level, it searches nested objects and arrays. With
     * templateTag t and itemTag i, {"a":[{"t":{"i":[1,2]}}]} becomes {"a":[{"t":{"i":[]}}]}.
     */
    public static void clearJsonPointData(JSONObject sourceJson, AppointModel vo) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(65538, null, sourceJson, vo) == null) {
            if (sourceJson != null && sourceJson.has(vo.getTemplateTag())) {
                JSONObject jsonObject = sourceJson;
                for (Iterator<String> iterator = jsonObject.keys(); iterator.hasNext(); ) {
                    String key = iterator.next();
                    if (key.equals(vo.getTemplateTag())) {
                        try {
                            JSONObject objData = (JSONObject) jsonObject.get(key);
                            // The item is replaced only when it already exists, so no new key is
                            // ever added.
                            if (objData.has(vo.getItemTag())) {
                                objData.put(vo.getItemTag(), new JSONArray());
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else if (sourceJson != null) {
                for (Iterator<String> iterator = sourceJson.keys(); iterator.hasNext(); ) {
                    String key = iterator.next();
                    try {
                        Object value = sourceJson.get(key);
                        if (value instanceof JSONArray) {
                            for (int j = 0; j < ((JSONArray) value).length(); j++) {
                                JSONObject objectItem = null;
                                try {
                                    // When an array element is not an object, the cast fails and
                                    // its ClassCastException is caught, so the rest of the array
                                    // is still walked.
                                    objectItem = (JSONObject) ((JSONArray) value).get(j);
                                    clearJsonPointData(objectItem, vo);
                                } catch (ClassCastException e) {
                                    e.printStackTrace();
                                }
                            }
                        } else if (value instanceof JSONObject) {
                            clearJsonPointData((JSONObject) value, vo);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    public static void releaseResourceCache() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65540, null) == null) {
            // After this, getmFormMultipleData returns null until setmFormMultipleData runs again.
            mFormMultipleData = null;
        }
    }

    public static List<Map<String, Object>> getmFormMultipleData() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(65539, null)) != null) {
            return (List) invokeV.objValue;
        }
        return mFormMultipleData;
    }

    public static void setmFormMultipleData(List<Map<String, Object>> formMultipleData) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(65541, null, formMultipleData) == null) {
            // A new list and a new HashMap per entry mean later adds or removes on the caller's
            // list or maps don't reach the cache. The values are shared, though, so the cache
            // objects that clearAppointValue changes are the caller's own.
            mFormMultipleData = new ArrayList<>();
            for (int i = 0; i < formMultipleData.size(); i++) {
                Map<String, Object> itemMap = formMultipleData.get(i);
                Map<String, Object> tempMap = new HashMap<>();
                for (Map.Entry<String, Object> entry : itemMap.entrySet()) {
                    tempMap.put(entry.getKey(), entry.getValue());
                }
                mFormMultipleData.add(tempMap);
            }
        }
    }
}
