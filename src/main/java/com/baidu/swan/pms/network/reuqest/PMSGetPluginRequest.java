/*
 * Carries the plugin name, version name and version code for a plugin info request. The name and
 * version-name setters return this for chaining, but setPluginVersionCode returns void.
 */
package com.baidu.swan.pms.network.reuqest;

/**
 * 获取插件包信息
 */
public class PMSGetPluginRequest extends PMSRequest {

    public String mPluginName;
    public String mPluginVersionName;
    public long mPluginVersionCode;

    /**
     * All three values are set here, so none of the setters has to be called before use.
     */
    public PMSGetPluginRequest(String pluginName, String pluginVersionName, long pluginVersionCode, int source) {
        super(source);
        mPluginName = pluginName;
        mPluginVersionName = pluginVersionName;
        mPluginVersionCode = pluginVersionCode;
    }

    public String getPluginName() {
        return mPluginName;
    }

    public PMSGetPluginRequest setPluginName(String pluginName) {
        mPluginName = pluginName;
        return this;
    }

    public String getPluginVersionName() {
        return mPluginVersionName;
    }

    public PMSGetPluginRequest setPluginVersionName(String pluginVersionName) {
        mPluginVersionName = pluginVersionName;
        return this;
    }

    public long getPluginVersionCode() {
        return mPluginVersionCode;
    }

    public void setPluginVersionCode(long pluginVersionCode) {
        mPluginVersionCode = pluginVersionCode;
    }
}
