/*
 * Holds an offline-package configuration: int open and preWebView values, a version, an md5, a
 * download url, a string whitelist and a list of prefetch configs. Each prefetch config pairs a
 * page path with request entries that each carry a url and a method. The only logic is
 * getFetchConfigModel, which parses a url and returns the first prefetch config whose page equals
 * that url's path.
 */
package com.baidu.offline.model;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;
import com.baidu.crm.utils.ListUtil;

import java.util.List;

public final class OfflineDataModel {
    public int open;
    public Long version;
    public String md5;
    public String downloadUrl;
    public List<String> whiteList;
    public int preWebView;
    public List<FetchConfigModel> preFetchConfig;

    // Finds the prefetch config whose page matches the path of the given url
    public final FetchConfigModel getFetchConfigModel(String url) {
        // A null url throws here before any lookup.
        Intrinsics.checkNotNullParameter(url, "url");
        FetchConfigModel model = null;
        // A null or empty prefetch list skips parsing entirely and yields null.
        if (!ListUtil.isEmpty(preFetchConfig)) {
            String path = null;
            Uri uri = Uri.parse(url);
            if (uri != null) {
                path = uri.getPath();
            }
            Intrinsics.checkNotNull(preFetchConfig);
            for (FetchConfigModel configModel : preFetchConfig) {
                // Entries with a null page are skipped, so a null path never matches anything.
                if (configModel.getPage() != null) {
                    if (Intrinsics.areEqual(path, configModel.getPage())) {
                        // The comparison is exact and case-sensitive; with duplicate pages the
                        // earliest entry wins because the loop stops here.
                        model = configModel;
                        break;
                    }
                }
            }
        }
        return model;
    }

    public final int getOpen() {
        return open;
    }

    public final void setOpen(int open) {
        this.open = open;
    }

    public final Long getVersion() {
        return version;
    }

    public final void setVersion(Long version) {
        this.version = version;
    }

    public final String getMd5() {
        return md5;
    }

    public final void setMd5(String md5) {
        this.md5 = md5;
    }

    public final String getDownloadUrl() {
        return downloadUrl;
    }

    public final void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public final List<String> getWhiteList() {
        return whiteList;
    }

    public final void setWhiteList(List<String> whiteList) {
        this.whiteList = whiteList;
    }

    public final int getPreWebView() {
        return preWebView;
    }

    public final void setPreWebView(int preWebView) {
        this.preWebView = preWebView;
    }

    public final List<FetchConfigModel> getPreFetchConfig() {
        return preFetchConfig;
    }

    public final void setPreFetchConfig(List<FetchConfigModel> preFetchConfig) {
        this.preFetchConfig = preFetchConfig;
    }


    /**
     * Being a non-static inner class, each instance is tied to an enclosing OfflineDataModel and
     * cannot be created without one.
     */
    public final class FetchConfigModel {
        public String page;
        public List<FetchModel> fetchList;

        public final String getPage() {
            return page;
        }

        public final void setPage(String page) {
            this.page = page;
        }

        public final List<FetchModel> getFetchList() {
            return fetchList;
        }

        public final void setFetchList(List<FetchModel> fetchList) {
            this.fetchList = fetchList;
        }
    }

    public final class FetchModel {
        public String url;
        public String method;

        public final String getUrl() {
            return url;
        }

        public final void setUrl(String url) {
            this.url = url;
        }

        public final String getMethod() {
            return method;
        }

        public final void setMethod(String method) {
            this.method = method;
        }
    }
}
