/*
 * Picks the handler for an image URI string. Each manager builds a fixed list of j models once,
 * and findModel asks each in turn through g, returning the first that accepts.
 */
package com.baidu.newbridge;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.LinkedList;
import java.util.List;

import me.panpf.sketch.uri.d;
import me.panpf.sketch.uri.e;
import me.panpf.sketch.uri.f;
import me.panpf.sketch.uri.g;
import me.panpf.sketch.uri.h;
import me.panpf.sketch.uri.i;
import me.panpf.sketch.uri.j;

public class UriModelManager {
    @NonNull
    public List<j> uriModels = new LinkedList<>();

    /**
     * The order of these adds is the matching priority. For a URI that two models accept, the one
     * added earlier wins, so inserting a model changes which handler such URIs get.
     */
    public UriModelManager() {
        this.uriModels.add(new i());
        this.uriModels.add(new SecureUriChecker());
        this.uriModels.add(new CustomUriModel());
        this.uriModels.add(new CustomFileUriModel());
        this.uriModels.add(new f());
        this.uriModels.add(new h());
        this.uriModels.add(new ExtraUriModel());
        this.uriModels.add(new AndroidResourceUriLoader());
        this.uriModels.add(new d());
        this.uriModels.add(new e());
        this.uriModels.add(new g());
        this.uriModels.add(new DataImageUriFetcher());
    }

    @Nullable
    public j findModel(@NonNull String uri) {
        // An empty or null string returns null at once without asking any model. A non-empty
        // string that no model accepts also yields null.
        if (!TextUtils.isEmpty(uri)) {
            for (j uriModel : uriModels) {
                if (uriModel.g(uri)) {
                    return uriModel;
                }
            }
            return null;
        }
        return null;
    }

    @Override
    @NonNull
    public String toString() {
        return "UriModelManager";
    }
}
