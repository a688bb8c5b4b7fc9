package com.baidu.newbridge.debug.apk;

import com.baidu.crm.customui.listview.page.IPageModel;
import com.baidu.newbridge.utils.KeepAttr;

import java.util.List;

/**
 * 调试：测试包列表的一页
 */
public class DownLoadApkModel implements IPageModel<DownLoadApkModel.DownLoadApkItemModel>, KeepAttr {

    private int page;

    private int total;

    private List<DownLoadApkItemModel> list;

    @Override
    public int getCurrentPage() {
        return page;
    }

    @Override
    public int getAllListCount() {
        return total;
    }

    @Override
    public List<DownLoadApkItemModel> getPageDataList() {
        return list;
    }

    @Override
    public boolean isPageLoadAll() {
        return list == null || list.isEmpty();
    }

    public static class DownLoadApkItemModel implements KeepAttr {
        private String buildTime;
        private String version;
        private List<URLModel> urls;

        public String getBuildTime() {
            return buildTime;
        }

        public String getVersion() {
            return version;
        }

        public List<URLModel> getUrls() {
            return urls;
        }
    }

    public static class URLModel implements KeepAttr {
        private String downUrl;
        private String qrcodeUrl;

        public String getDownUrl() {
            return downUrl;
        }

        public String getQrcodeUrl() {
            return qrcodeUrl;
        }
    }
}
