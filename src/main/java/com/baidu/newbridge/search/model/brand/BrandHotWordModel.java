/*
 * Hot-word entry holding a word and a URL. As a HotWordViewModel subtype it can feed any list that
 * shows HotWordViewModel content, and the word itself is the shown text.
 */
package com.baidu.newbridge.search.model.brand;

import com.baidu.newbridge.search.normal.model.HotWordViewModel;
import com.baidu.newbridge.utils.KeepAttr;

/**
 * Its hot word is also the content that HotWordViewModel lists display.
 */
public class BrandHotWordModel extends HotWordViewModel implements KeepAttr {
    private String hotword;
    private String url;

    public String getHotword() {
        return hotword;
    }

    @Override
    public String getContent() {
        return hotword;
    }

    public void setHotword(String hotword) {
        this.hotword = hotword;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
