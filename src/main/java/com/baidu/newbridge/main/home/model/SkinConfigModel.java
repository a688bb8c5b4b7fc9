package com.baidu.newbridge.main.home.model;

import com.baidu.newbridge.utils.KeepAttr;
import java.util.List;

/**
 * 首页皮肤配置：置灰、背景图（bgFilePath 为本地缓存的已下载文件路径）
 */
public class SkinConfigModel implements KeepAttr {
    private int lookStyle;
    private int isMockDebug;
    private List<String> mockUrl;
    private String unNormalScreenPicUrl;
    private String bgFilePath;
    private String topColor;
    private String topSmallPicUrl;

    public int getLookStyle() {
        return lookStyle;
    }

    public int getIsMockDebug() {
        return isMockDebug;
    }

    public List<String> getMockUrl() {
        return mockUrl;
    }

    public String getUnNormalScreenPicUrl() {
        return unNormalScreenPicUrl;
    }

    public String getTopSmallPicUrl() {
        return topSmallPicUrl;
    }

    public String getTopColor() {
        return topColor;
    }

    public String getBgFilePath() {
        return bgFilePath;
    }

    public void setBgFilePath(String bgFilePath) {
        this.bgFilePath = bgFilePath;
    }
}
