package com.baidu.crm.okhttp.mock;

/**
 * 一个接口路径的 mock 开关
 */
public class MockConfig {

    private String moduleName;

    private String urlPath;

    private boolean mock;

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public String getUrlPath() {
        return urlPath;
    }

    public void setUrlPath(String urlPath) {
        this.urlPath = urlPath;
    }

    public boolean isMock() {
        return mock;
    }

    public void setMock(boolean mock) {
        this.mock = mock;
    }
}
