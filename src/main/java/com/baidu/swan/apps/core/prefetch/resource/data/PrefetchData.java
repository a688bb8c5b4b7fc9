/*
 * Holds one prefetch request's id, resource type, URL and parameter map, filled in through the
 * nested Builder, whose values the private constructor copies field by field. The getters and
 * toString only read these fields back.
 */
package com.baidu.swan.apps.core.prefetch.resource.data;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.baidu.swan.apps.core.prefetch.resource.task.ResType;

import java.util.Map;
import java.util.UUID;

/**
 * 资源预取数据模型类
 */
public class PrefetchData {

    public String mId;

    public ResType mType;

    public String mUrl;

    public Map<String, String> mParams;

    public String getDataId() {
        return mId;
    }

    public Map<String, String> getParams() {
        return mParams;
    }

    public ResType getType() {
        return mType;
    }

    public String getUrl() {
        return mUrl;
    }

    @NonNull
    @Override
    public String toString() {
        return "id-" + mId +
                ",type-" +
                mType +
                ",url-" +
                mUrl;
    }

    private PrefetchData(Builder builder) {
        mId = builder.mId;
        mType = builder.mType;
        mUrl = builder.mUrl;
        // The map reference is shared with the builder, not copied, so later changes to the map
        // passed to params() show through getParams().
        mParams = builder.mParams;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public final static class Builder {

        public String mId;
        public ResType mType;
        public String mUrl;
        public Map<String, String> mParams;

        public Builder() {

        }

        public PrefetchData build() {
            return new PrefetchData(this);
        }

        public Builder id(String id) {
            // A null or empty id is replaced by a random UUID string; if id() is never called, mId
            // stays null.
            mId = TextUtils.isEmpty(id) ? UUID.randomUUID().toString() : id;
            return this;
        }

        public Builder params(Map<String, String> params) {
            mParams = params;
            return this;
        }

        public Builder type(ResType type) {
            mType = type;
            return this;
        }

        public Builder url(String url) {
            mUrl = url;
            return this;
        }

        public Builder type(String type) {
            // Converts the string through ResType.typeOf; whichever type overload is called last
            // wins.
            mType = ResType.typeOf(type);
            return this;
        }
    }
}
