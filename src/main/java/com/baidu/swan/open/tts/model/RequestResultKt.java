/*
 * Turns a JSON array of strings into a new list of parsed Uri objects, dropping entries that come
 * back empty.
 */
package com.baidu.swan.open.tts.model;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.json.JSONArray;

public final class RequestResultKt {
    public static final List<Uri> toList(JSONArray tts) {
        ArrayList arrayList = new ArrayList();
        int length = tts.length();
        for (int i = 0; i < length; i++) {
            String item = tts.optString(i);
            // Empty strings are skipped, so ["a", ""] yields a single Uri.
            String value = item != null && item.length() > 0 ? item : null;
            if (value != null) {
                arrayList.add(Uri.parse(value));
            }
        }
        return CollectionsKt.toList(arrayList);
    }
}
