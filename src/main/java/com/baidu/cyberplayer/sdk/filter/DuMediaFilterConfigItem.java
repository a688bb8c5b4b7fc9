/*
 * Collects filter configs through its Builder and serializes them into one JSON object. Each key
 * is a config's filter type name, and each value is that config's own JSON content string. The
 * builder's list is kept by reference, so getFilterConfigs and removeFilterConfig both work on
 * that same list.
 */
package com.baidu.cyberplayer.sdk.filter;

import com.baidu.cyberplayer.sdk.DuMediaPlayConstants;
import com.baidu.cyberplayer.sdk.Keep;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@Keep
public class DuMediaFilterConfigItem {

    public static final String TAG = "DuMediaFilterConfigItem";

    public List<FilterConfig> filterConfigs;


    private DuMediaFilterConfigItem(List<FilterConfig> configs) {
        filterConfigs = configs;
    }


    public String getContent() {
        if (filterConfigs == null) {
            // A null list yields null, while an empty list yields "{}".
            return null;
        }

        JSONObject jsonObject = new JSONObject();
        for (FilterConfig config : filterConfigs) {
            if (config == null) {
                continue;
            }
            try {
                String type = config.type().toString();
                String content = config.content();
                // Null entries and null type or content are skipped; a later config of the same
                // type overwrites the earlier key.
                if (type == null || content == null) {
                    continue;
                }
                // The value is put as a string, so each config's JSON appears nested as escaped
                // text rather than as an object.
                jsonObject.put(config.type().toString(), config.content());
            } catch (JSONException e) {
                // A failed put is only printed, and the remaining configs are still serialized.
                e.printStackTrace();
            }
        }
        return jsonObject.toString();
    }

    public List<FilterConfig> getFilterConfigs() {
        return filterConfigs;
    }

    public void removeFilterConfig(final DuMediaPlayConstants.DuMediaEffectFilter effectFilter) {
        if (filterConfigs == null || filterConfigs.isEmpty()) {
            return;
        }
        Iterator<FilterConfig> iterator = filterConfigs.iterator();
        if (iterator == null) {
            return;
        }
        // Removes every config of the given type, not just the first, and leaves null entries in
        // place.
        while (iterator.hasNext()) {
            FilterConfig filterConfig = iterator.next();
            if (filterConfig == null) {
                continue;
            }
            if (effectFilter == filterConfig.type()) {
                iterator.remove();
            }
        }
    }

    public static class Builder {

        public List<FilterConfig> filterConfigs;

        public Builder() {
            this.filterConfigs = new ArrayList<FilterConfig>();
        }

        public Builder addConfig(FilterConfig config) {
            // Null configs are accepted here; getContent and removeFilterConfig skip them later.
            filterConfigs.add(config);
            return this;
        }

        public DuMediaFilterConfigItem build() {
            return new DuMediaFilterConfigItem(filterConfigs);
        }
    }
}
