/*
 * Keeps a most-recent-first history of location suggestions, unique by name and capped at ten.
 * addData is the only method that applies both rules, while setList swaps in any list without
 * checking either.
 */
package com.baidu.newbridge.location.model;

import android.text.TextUtils;

import com.baidu.newbridge.utils.KeepAttr;

import java.util.ArrayList;
import java.util.List;

public class LocationSearchHistoryModel implements KeepAttr {
    public List<MapSuggestModel> list;

    public LocationSearchHistoryModel() {
        list = new ArrayList<>();
    }

    public void addData(MapSuggestModel mapSuggestModel) {
        if (mapSuggestModel == null) {
            return;
        }

        // Drop an earlier entry with the same name so the new one moves to the front
        for (MapSuggestModel data : list) {
            if (data == null) {
                continue;
            }
            // TextUtils.equals treats two null names as equal, so a nameless entry replaces an
            // earlier nameless one.
            if (TextUtils.equals(data.getName(), mapSuggestModel.getName())) {
                // The break right after remove is required, since continuing the for-each after a
                // structural change would throw ConcurrentModificationException.
                list.remove(data);
                break;
            }
        }
        list.add(0, mapSuggestModel);
        // Keep at most ten entries
        if (list.size() == 11) {
            list.remove(list.size() - 1);
        }
    }

    public List<MapSuggestModel> getList() {
        return list;
    }

    public void setList(List<MapSuggestModel> list) {
        this.list = list;
    }
}
