/*
 * Converts a list of strings to JSON text for storage and back again, using GsonHelper, with null
 * mapping to null both ways.
 */
package com.baidu.newbridge.businesscard.db;

import com.baidu.commonkit.httprequester.internal.GsonHelper;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class StringConverter {

    public String convertToDatabaseValue(List<String> strings) {
        if (strings == null) {
            return null;
        } else {
            return GsonHelper.toJson(strings);
        }
    }

    public List<String> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        } else {
            // The TypeToken gives Gson the full generic type, so the JSON array is read back as an
            // ArrayList of String rather than untyped elements.
            return (List<String>) GsonHelper.fromJson(databaseValue, new TypeToken<ArrayList<String>>() {
            }.getType());
        }
    }


}
